// Stand-in for Firebase Performance's NetworkRequestMetricBuilder: build() marks the metric
// complete (it is sent nowhere, and what it is told is not kept).
package com.google.firebase.perf.metrics;

public class NetworkRequestMetricBuilder {
    public boolean built;

    public void setUrl(String url) {}
    public void setHttpMethod(String method) {}
    public void setRequestStartTime(long time) {}
    public void setTimeToResponseInitiated(long time) {}
    public void setTimeToResponseCompleted(long time) {}
    public void setResponseCode(int code) {}
    public void setResponseContentType(String type) {}
    public void setRequestPayloadBytes(long bytes) {}
    public void setResponsePayloadBytes(long bytes) {}

    public NetworkRequestMetricBuilder build() {
        built = true;
        return this;
    }
}
