// Stand-in for Firestore's FieldValue under the renamed package the code uses: increment.
package fieldvalues;

import qa.i_2;

public final class FieldValues {
    private FieldValues() {}

    public static i_2 increment(long l) {
        return i_2.c(l);
    }
}
