// Stand-in for the minified name of Google Mobile Ads' RequestConfiguration:
// (tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds).
package h5;

import java.util.List;

public class m_2 {
    public m_2(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
               String maxAdContentRating, List<String> testDeviceIds) {}
}
