// Stand-in for the ad SDK's client switch (off unless set).
package ads;

public class ClientUtil {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
