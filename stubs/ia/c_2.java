// Stand-in for the minified name of PendingDynamicLinkData: a = the link's data.
package ia;

public class c_2 {
    public final ja.a_2 a;

    c_2(ja.a_2 data) {
        a = data;
    }
}
