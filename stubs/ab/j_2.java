// Stand-in for Firebase Functions' HttpsCallableResult (minified): a = the data the function returned.
package ab;

public class j_2 {
    public final Object a;

    public j_2(Object data) {
        a = data;
    }
}
