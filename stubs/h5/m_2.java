// Stand-in for the minified name of Google Mobile Ads' RequestConfiguration:
// (tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds).
package h5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class m_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public m_2(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
               String maxAdContentRating, List<String> testDeviceIds) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.c = maxAdContentRating;
        this.d = Collections.unmodifiableList(
                testDeviceIds != null ? new ArrayList<>(testDeviceIds) : new ArrayList<String>());
    }
}
