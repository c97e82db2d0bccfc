// Stand-in for Crashlytics' MiddleOutStrategy: keeps the first and last frames of a trace, at
// most maxFrames in all (the second int only picks the constructor).
package com.google.firebase.crashlytics.internal.stacktrace;

public class MiddleOutStrategy {
    private final int maxFrames;

    public MiddleOutStrategy(int maxFrames, int kind) {
        this.maxFrames = maxFrames;
    }

    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= maxFrames) {
            return elements;
        }
        int head = maxFrames / 2, tail = maxFrames - head;
        StackTraceElement[] trimmed = new StackTraceElement[maxFrames];
        System.arraycopy(elements, 0, trimmed, 0, head);
        System.arraycopy(elements, elements.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
