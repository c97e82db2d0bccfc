// Stand-in for Play Core's AppUpdateOptions: ofType(update type).
package appupdate;

public final class UpdateOptions {
    private UpdateOptions() {}

    public static UpdateOptions ofType(int appUpdateType) {
        return new UpdateOptions();
    }
}
