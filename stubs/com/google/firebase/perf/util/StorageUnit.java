// Stand-in for Firebase Performance's StorageUnit: BYTES.convert gives kilobytes.
package com.google.firebase.perf.util;

public enum StorageUnit {
    BYTES;

    public long convert(long bytes) {
        return bytes / 1024;
    }
}
