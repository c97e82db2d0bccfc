package app.net;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * An annotated {@link ResponseHandler} wrapper. This class forwards a
 * {@link ResponseHandler} implementation to an underlying delegate, monitoring the response data
 * and logging it via a {@link NetworkRequestMetricBuilder} object provided at construction time.
 *
 * @param <T> the return type of the handler.
 */
public class MonitoredResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final Timer timer;
    public final NetworkRequestMetricBuilder metrics;

    /**
     * Creates a new, annotated {@link ResponseHandler} wrapper.
     *
     * @param delegate the {@link ResponseHandler} implementation that will be wrapped by this object.
     * @param timer    the {@link Timer} used in concert with {@code delegate} to time the
     *                 request and response.
     * @param metrics    a {@link NetworkRequestMetricBuilder} object that will receive data about the request
     *                 and response.
     */
    public MonitoredResponseHandler(ResponseHandler<? extends T> delegate, Timer timer, NetworkRequestMetricBuilder metrics) {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    /**
     * Timing, status, size and type are recorded, and build() is called, before the delegate runs.
     * The completion time therefore excludes the delegate's work, and metrics are built even if
     * the delegate throws.
     */
    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // Record the response time and status code
        metrics.setTimeToResponseCompleted(timer.getElapsedTime());
        metrics.setResponseCode(response.getStatusLine().getStatusCode());

        // Get the size of the response payload
        Long responseSize = NetworkRequestMetricBuilderUtil.getContentLength(response);
        // Size and content type are recorded only when present; absent values leave the metrics
        // unchanged.
        if (responseSize != null) {
            metrics.setResponsePayloadBytes(responseSize);
        }

        // Get the response content-type
        String responseDataType = NetworkRequestMetricBuilderUtil.getContentType(response);
        if (responseDataType != null) {
            metrics.setResponseContentType(responseDataType);
        }

        // Finish the metrics for this request
        metrics.build();

        return delegate.handleResponse(response);
    }
}
