// Stand-in for Firebase Performance's network request helpers: a failed request's metric, and
// an Apache response's Content-Length and Content-Type.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class NetworkRequestMetricBuilderUtil {
    private NetworkRequestMetricBuilderUtil() {}

    public static void reportFailure(NetworkRequestMetricBuilder metrics) {
        // Only builds the metric; the library first sets a client error reason when no response
        // code was recorded.
        metrics.build();
    }

    public static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        try {
            return header == null ? null : Long.valueOf(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}
