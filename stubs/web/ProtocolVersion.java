// Stand-in for an HTTP protocol version enum under a second name.
package web;

public enum ProtocolVersion {
    HTTP_1_0, HTTP_1_1
}
