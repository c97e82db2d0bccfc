package app.net;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.InstrHttpInputStream;
import com.google.firebase.perf.network.InstrHttpOutputStream;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;
import java.util.Objects;

/**
 * An annotated {@link HttpURLConnection} wrapper. This class forwards all methods to an
 * underlying {@link HttpURLConnection}. Streams returned by the underlying implementation are
 * wrapped in a {@link InstrHttpInputStream} or {@link InstrHttpOutputStream} that performs the
 * monitoring operation. All monitored data is logged to a {@link NetworkRequestMetricBuilder} instance using
 * the {@link Timer} provided at construction time.
 */
public class MonitoredConnection {

    /**
     * Shared logger instance. Only getErrorStream() reads it, and only when a response-code read
     * fails.
     */
    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public final HttpURLConnection connection;
    public final NetworkRequestMetricBuilder metrics;
    public final Timer timer;

    /**
     * The time of connection (when connect() or a method that records the request method was
     * first called), and the time of response (when getResponseCode() or getResponseMessage()
     * was first called).
     */
    public long connectTime = -1;
    /**
     * -1 means "not yet recorded". connectTime is set once, by whichever of connect() or
     * recordRequestMethod() runs first. responseTime is set once, by the first of
     * getResponseCode() or getResponseMessage().
     */
    public long responseTime = -1;

    /**
     * Creates a new, annotated {@link HttpURLConnection} wrapper.
     *
     * @param connection The {@link HttpURLConnection} that all data will be forwarded to.
     * @param timer The {@link Timer} used to time the request.
     * @param metrics The {@link NetworkRequestMetricBuilder} instance that receives the data for this
     * annotated {@link HttpURLConnection}.
     */
    public MonitoredConnection(HttpURLConnection connection, Timer timer, NetworkRequestMetricBuilder metrics) {
        // The connection must be non-null and have a URL, because the constructor reads
        // connection.getURL() straight away to record it.
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;

        // Set URL connection that was opened
        metrics.setUrl(connection.getURL().toString());
    }

    /** See {@link HttpURLConnection#connect()}. */
    public void connect() throws IOException{
        // If the first operation performed on this connection was connect(), then set the
        // connect time and reset the timer.
        if(connectTime == -1) {
            // The timer is reset before startTime is read, so connectTime and the recorded request
            // start equal the timer's new origin. Later calls skip this block, so elapsed times
            // keep counting from the first call.
            timer.reset();
            connectTime = timer.startTime;
            metrics.setRequestStartTime(connectTime);
        }
        try{
            connection.connect();
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            // The failure is recorded and reported, then the same exception is rethrown unchanged
            // to the caller.
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
    }

    /**
     * Because of certain API idiosyncrasies, this returns either a {@link InstrHttpInputStream} or
     * the raw object, depending on its Java type.
     * @see HttpURLConnection#getContent().
     */
    public Object getContent() throws IOException{
        // Record the method of this request
        recordRequestMethod();

        // Call getResponseCode() and record the status code. This does *not* set the execution time.
        metrics.setResponseCode(connection.getResponseCode());
        // The response code is read before the try block, so an IOException from getResponseCode()
        // propagates without reportFailure() being called.
        Object content;
        try{
            content = connection.getContent();
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }

        if(content instanceof InputStream){
            // Grab and record the Content-Type.
            metrics.setResponseContentType(connection.getContentType());
            // The stream path returns here. Neither setTimeToResponseCompleted() nor build() is
            // called for it in this method, and the payload size is recorded only for non-stream
            // content.
            return new InstrHttpInputStream((InputStream) content, metrics, timer);

        } else{
            // Not a stream: the content is returned as is, so record what is known about it now.
            metrics.setResponseContentType(connection.getContentType());

            // Record the Content-Length field.
            metrics.setResponsePayloadBytes(connection.getContentLength());
        }

        // Record the time the response completed.
        metrics.setTimeToResponseCompleted(timer.getElapsedTime());

        // Finish the metrics for this request.
        metrics.build();

        // Return the Object that is returned by the unwrapped getContent() method
        return content;
    }

    /**
     * Because of certain API idiosyncrasies, this returns either a {@link InstrHttpInputStream} or
     * the raw object, depending on its Java type.
     * @see HttpURLConnection#getContent(Class[]).
     */
    public Object getContentOfTypes(Class[] classes) throws IOException{
        // Record the method of this request
        recordRequestMethod();
        // Call getResponseCode() and record the status code. This does *not* set the execution time.
        metrics.setResponseCode(connection.getResponseCode());
        // Same recording order as getContent(); only the underlying call takes the requested
        // classes.
        Object content;
        try{
            content = connection.getContent(classes);
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
        if(content instanceof InputStream){
            // Grab and record the Content-Type.
            metrics.setResponseContentType(connection.getContentType());
            return new InstrHttpInputStream((InputStream) content, metrics, timer);

        } else{
            // Not a stream: the content is returned as is, so record what is known about it now.
            metrics.setResponseContentType(connection.getContentType());

            // Record the Content-Length field.
            metrics.setResponsePayloadBytes(connection.getContentLength());
        }
        // Record the time the response completed.
        metrics.setTimeToResponseCompleted(timer.getElapsedTime());
        // Finish the metrics for this request.
        metrics.build();

        // Return the Object that is returned by the unwrapped getContent(Class[]) method
        return content;
    }

    /** See {@link HttpURLConnection#getDoOutput()}. */
    public boolean isDoOutput() {
        return connection.getDoOutput();
    }

    /** See {@link HttpURLConnection#getErrorStream()}. */
    public InputStream getErrorStream() {
        // The request method and start time are recorded even though the error stream may be null.
        recordRequestMethod();
        try {
            // Record the status code before returning the error stream
            metrics.setResponseCode(connection.getResponseCode());
        } catch (IOException e) {
            // A failure to read the status code is ignored here
            if (logger.enabled) {
                Objects.requireNonNull(logger.delegate);
            }
        }
        // Get the error stream
        final InputStream errorStream = connection.getErrorStream();
        // When the connection has no error body, null is returned as is rather than wrapped.
        if (errorStream != null) {

            return new InstrHttpInputStream(errorStream, metrics, timer);
        } else {
            return errorStream;
        }
    }

    /** See {@link Object#equals(Object)}. */
    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when they wrap equal connections. Equality and hash code both
        // come from the wrapped connection, so they stay consistent with each other.
        return o instanceof MonitoredConnection && connection.equals(((MonitoredConnection) o).connection);
    }

    /** See {@link HttpURLConnection#getInputStream()}. */
    public InputStream getInputStream() throws IOException{
        // Record the method of this request
        recordRequestMethod();
        // Call getResponseCode() and record the status code. This does *not* set the execution time.
        metrics.setResponseCode(connection.getResponseCode());
        // Record the response's content-type
        metrics.setResponseContentType(connection.getContentType());
        // The content type is recorded before the stream is opened, so it is set even when
        // getInputStream() fails.
        try{
            InputStream in = connection.getInputStream();
            return new InstrHttpInputStream(in, metrics, timer);
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
    }

    /** See {@link HttpURLConnection#getOutputStream()}. */
    public OutputStream getOutputStream() throws IOException {

        // Unlike the reading methods, this does not call recordRequestMethod(). Opening the output
        // stream first therefore leaves connectTime at -1 and the timer unreset.
        try{
            return new InstrHttpOutputStream(connection.getOutputStream(), metrics, timer);

        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
    }

    /** See {@link HttpURLConnection#getPermission()}. */
    public Permission getPermission() throws IOException{
        try{
            return connection.getPermission();
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
    }

    /** See {@link Object#hashCode()}. */
    @Override
    public int hashCode() {
        return connection.hashCode();
    }

    /** See {@link HttpURLConnection#getRequestMethod()}. */
    public String getRequestMethod(){
        return connection.getRequestMethod();
    }

    /** See {@link HttpURLConnection#getResponseCode()}. */
    public int getResponseCode() throws IOException{
        recordRequestMethod();
        // If this is the first call that indicates the HTTP response has been received, record the
        // response time before calling the method.
        if(responseTime == -1) {
            responseTime = timer.getElapsedTime();
            metrics.setTimeToResponseInitiated(responseTime);
        }
        try{
            int responseCode = connection.getResponseCode();
            // Record the status code.
            metrics.setResponseCode(responseCode);

            // Return the status code of the underlying implementation
            return responseCode;
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
    }

    /** See {@link HttpURLConnection#getResponseMessage()}. */
    public String getResponseMessage() throws IOException {
        recordRequestMethod();
        // If this is the first call that indicates the HTTP response has been received, record the
        // response time before calling the method.
        if(responseTime == -1) {
            responseTime = timer.getElapsedTime();
            metrics.setTimeToResponseInitiated(responseTime);
        }
        try{
            // Grab response message
            String msg =  connection.getResponseMessage();

            // Record the status code.
            metrics.setResponseCode(connection.getResponseCode());

            // Return the status message of the underlying implementation
            return msg;
        } catch (IOException e) {
            // On failure, record the elapsed time and report the failure.
            metrics.setTimeToResponseCompleted(timer.getElapsedTime());
            NetworkRequestMetricBuilderUtil.reportFailure(metrics);
            throw e;
        }
    }

    /**
     * Records the request method of the HTTP transaction. If none is set, POST is recorded when
     * the connection writes output and GET otherwise.
     */
    public final void recordRequestMethod(){
        // If this is the first operation performed on this connection, then set the
        // connect time and reset the timer.
        if(connectTime == -1) {
            timer.reset();
            connectTime = timer.startTime;
            metrics.setRequestStartTime(connectTime);
        }

        // HttpURLConnection defaults its method to GET, so the fallback below runs only when the
        // wrapped connection returns null.
        String method = getRequestMethod();
        if(method != null){
            metrics.setHttpMethod(method);
        } else{
            // In the case of an unset request method, look up whether or not the request
            // writes output.
            boolean doOutput  = isDoOutput();

            // A request that writes output is taken to be a POST.
            if(doOutput){
                metrics.setHttpMethod("POST");
            } else{
                metrics.setHttpMethod("GET");
            }
        }
    }

    /** See {@link Object#toString()}. */
    @Override
    public String toString() {
        return connection.toString();
    }
}
