// Stand-in for Firebase Performance's NetworkRequestMetricBuilder: keeps what it is told;
// build() marks the metric complete (it is sent nowhere).
package metrics;

public class RequestMetrics {
    public String url, httpMethod, responseContentType;
    public long requestStartTime, timeToResponseInitiated, timeToResponseCompleted;
    public long requestPayloadBytes = -1, responsePayloadBytes = -1;
    public int responseCode = -1;
    public boolean failed, built;

    public void setUrl(String url) { this.url = url; }
    public void setHttpMethod(String method) { this.httpMethod = method; }
    public void setRequestStartTime(long time) { this.requestStartTime = time; }
    public void setTimeToResponseInitiated(long time) { this.timeToResponseInitiated = time; }
    public void setTimeToResponseCompleted(long time) { this.timeToResponseCompleted = time; }
    public void setResponseCode(int code) { this.responseCode = code; }
    public void setResponseContentType(String type) { this.responseContentType = type; }
    public void setRequestPayloadBytes(long bytes) { this.requestPayloadBytes = bytes; }
    public void setResponsePayloadBytes(long bytes) { this.responsePayloadBytes = bytes; }

    public RequestMetrics build() {
        built = true;
        return this;
    }
}
