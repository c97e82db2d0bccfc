// Stand-in for the minified name of DynamicLinkData: q = the deep link.
package ja;

public class a_2 {
    public final String q;

    public a_2(String deepLink) {
        q = deepLink;
    }
}
