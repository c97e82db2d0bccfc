// Stand-in for Firebase Performance's AndroidMemoryReading message: a time and the used heap.
package proto;

import com.google.protobuf.GeneratedMessageLite;

public final class MemoryReading extends GeneratedMessageLite {
    public long clientTimeUs;
    public int usedAppJavaHeapMemoryKb;

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new MemoryReading());
    }

    public static void setTimestamp(MemoryReading reading, long value) {
        reading.clientTimeUs = value;
    }

    public static void setUsedMemory(MemoryReading reading, int value) {
        reading.usedAppJavaHeapMemoryKb = value;
    }
}
