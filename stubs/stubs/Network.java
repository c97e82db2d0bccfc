// The stand-in servers' network (no counterpart in the real SDKs): while a test sets offline,
// every call to a stand-in server (Firestore, Auth, Functions, Messaging, Dynamic Links, Remote
// Config, Algolia) fails on the main looper as with no network. Each new process (each test's
// application) starts online, and FirebaseFirestore.reset(), Index.reset() and AuthApi.reset()
// put it back online.
package stubs;

public final class Network {
    public static volatile boolean offline;

    private Network() {}

    /** The error a call gets while offline. */
    public static java.io.IOException error() {
        return new java.io.IOException("no network");
    }
}
