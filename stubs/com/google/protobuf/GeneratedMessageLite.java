// Stand-in for protobuf-lite's GeneratedMessageLite under the minified member names of its
// Builder: q the message being built, s() copy-on-write, q() build.
package com.google.protobuf;

public abstract class GeneratedMessageLite {
    public static class Builder {
        public GeneratedMessageLite q;

        public Builder(GeneratedMessageLite message) {
            this.q = message;
        }

        /** The message is never shared before it is built, so there is nothing to copy. */
        public void s() {}

        public GeneratedMessageLite q() {
            return q;
        }
    }
}
