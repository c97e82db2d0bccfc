// Stand-in for an HTTP protocol version enum (the status-line parser's).
package http;

public enum HttpVersion {
    HTTP_1_0, HTTP_1_1
}
