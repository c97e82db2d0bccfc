// Stand-in for Firestore's FieldValue: arrayUnion, increment, and ArrayRemove (arrayRemove's
// value). A write applies each one to the field's value.
package com.google.firebase.firestore;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {}

    /** arrayUnion: adds each element the array does not hold yet. */
    public static FieldValue arrayUnion(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }

    /** increment by a whole number. */
    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    /**
     * The value this transform leaves in a field that held {@code previous} (null when the field
     * is missing).
     */
    public abstract Object transform(Object previous);

    /** arrayRemove: removes every element equal to one of these. */
    public static final class ArrayRemove extends FieldValue {
        final List<Object> elements;

        public ArrayRemove(List<?> elements) {
            this.elements = normalized(elements);
        }

        @Override
        public Object transform(Object previous) {
            ArrayList<Object> out = previous instanceof List
                    ? new ArrayList<>((List<?>) Values.copy(previous)) : new ArrayList<>();
            out.removeIf(v -> contains(elements, v));
            return out;
        }
    }

    static final class ArrayUnion extends FieldValue {
        final List<Object> elements;

        ArrayUnion(List<?> elements) {
            this.elements = normalized(elements);
        }

        @Override
        public Object transform(Object previous) {
            ArrayList<Object> out = previous instanceof List
                    ? new ArrayList<>((List<?>) Values.copy(previous)) : new ArrayList<>();
            for (Object e : elements) {
                if (!contains(out, e)) {
                    out.add(Values.copy(e));
                }
            }
            return out;
        }
    }

    static final class Increment extends FieldValue {
        final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }

        @Override
        public Object transform(Object previous) {
            if (!(previous instanceof Number)) {
                return operand;
            }
            Number p = (Number) previous;
            if (p instanceof Long && operand instanceof Long) {
                // A long sum wraps on overflow here, while Firestore's increment saturates at
                // Long.MAX_VALUE or Long.MIN_VALUE.
                return p.longValue() + operand.longValue();
            }
            return p.doubleValue() + operand.doubleValue();
        }
    }

    static List<Object> normalized(List<?> elements) {
        List<Object> out = new ArrayList<>();
        for (Object e : elements) {
            out.add(Values.normalize(e));
        }
        return out;
    }

    static boolean contains(List<Object> list, Object v) {
        for (Object o : list) {
            if (Values.equal(o, v)) {
                return true;
            }
        }
        return false;
    }
}
