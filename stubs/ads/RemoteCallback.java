// Stand-in for the ad SDK's remote callback taking two binder objects and a code.
package ads;

public interface RemoteCallback {
    void deliver(RemoteObject first, RemoteObject second, int code);
}
