// Stand-in for the minified name-to-resource-name helper: b(name) gives the name's resource key.
package wd;

import utils.StringUtils;

public final class k1_2 {
    public static String b(String name) {
        return StringUtils.builderOf(name).toString();
    }
}
