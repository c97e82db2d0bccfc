// Stand-in for protobuf-lite's GeneratedMessageLite and its Builder.
package com.google.protobuf;

public abstract class GeneratedMessageLite {
    public static class Builder {
        public GeneratedMessageLite instance;

        public Builder(GeneratedMessageLite message) {
            this.instance = message;
        }

        /** The message is never shared before it is built, so there is nothing to copy. */
        public void copyOnWrite() {}

        public GeneratedMessageLite build() {
            return instance;
        }
    }
}
