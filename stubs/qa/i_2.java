// Stand-in for the minified name of Firestore's FieldValue: a = arrayUnion, c = increment, and
// the nested a_2(List) = arrayRemove's value. A write applies each one to the field's value.
package qa;

import com.google.firebase.firestore.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class i_2 {
    i_2() {}

    /** arrayUnion: adds each element the array does not hold yet. */
    public static i_2 a(Object... elements) {
        return new ArrayUnion(Arrays.asList(elements));
    }

    /** increment by a whole number. */
    public static i_2 c(long l) {
        return new Increment(l);
    }

    /**
     * The value this transform leaves in a field that held {@code previous} (null when the field
     * is missing).
     */
    public abstract Object transform(Object previous);

    /** arrayRemove: removes every element equal to one of these. */
    public static final class a_2 extends i_2 {
        final List<Object> elements;

        public a_2(List<?> elements) {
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

    static final class ArrayUnion extends i_2 {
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

    static final class Increment extends i_2 {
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
