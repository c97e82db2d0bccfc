// Stand-in for the minified name of Firebase Auth's API: a = execute. A thin subclass of api.AuthApi.
package v6;

public class xa_2 extends api.AuthApi {
    public <R> h7.t_2<R> a(zc_2<R> request) {
        return execute(request);
    }
}
