// Stand-in for the minified step of FirebaseFunctions.call that gets the caller's context.
package s4;

import com.google.android.gms.tasks.Task;

public class c_2 implements h7.a_2<Void, Task<String>> {
    private final ab.e_2 functions;

    public c_2(ab.e_2 functions) {
        this.functions = functions;
    }

    @Override
    public Task<String> i(h7.g_2<Void> providerInstalled) {
        return functions.context();
    }
}
