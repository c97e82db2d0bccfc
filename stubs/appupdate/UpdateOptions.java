// Stand-in for Play Core's AppUpdateOptions: ofType(0 FLEXIBLE / 1 IMMEDIATE).
package appupdate;

public final class UpdateOptions {
    public final int appUpdateType;

    private UpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public static UpdateOptions ofType(int appUpdateType) {
        return new UpdateOptions(appUpdateType);
    }
}
