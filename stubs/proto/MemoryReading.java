// Stand-in for Firebase Performance's AndroidMemoryReading message (its values are not kept).
package proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MemoryReading extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new MemoryReading());
    }

    public static void setTimestamp(MemoryReading reading, long value) {}

    public static void setUsedMemory(MemoryReading reading, int value) {}
}
