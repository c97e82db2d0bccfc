// Stand-in for Firebase Performance's AndroidMemoryReading message (its values are not kept).
package com.google.firebase.perf.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class AndroidMemoryReading extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new AndroidMemoryReading());
    }

    public static void setTimestamp(AndroidMemoryReading reading, long value) {}

    public static void setUsedMemory(AndroidMemoryReading reading, int value) {}
}
