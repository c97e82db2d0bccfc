// Stand-in for Firebase Functions' HttpsCallOptions (minified): no options apply here.
package ab;

public class h_2 {
}
