// Stand-in for a shared Random holder.
package random;

import java.util.Random;

public final class RandomHolder {
    public static final Random random = new Random();

    private RandomHolder() {}
}
