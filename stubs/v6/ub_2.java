// Stand-in for Firebase Auth's update-profile request (minified): changes the name and photo of
// the account of the request's user, and that user object with it.
package v6;

public class ub_2 extends zc_2<Void> {
    private final p9.t_2 change;

    public ub_2(p9.t_2 change) {
        this.change = change;
    }

    @Override
    public Void run(api.AuthApi server) throws Exception {
        server.updateProfile(user, change);
        return null;
    }
}
