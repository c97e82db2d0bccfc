// Stand-in for the minified step of FirebaseFunctions.call that calls the function with the
// caller's context (the call options hold nothing here); a failed context fails the call.
package b5;

import com.google.android.gms.tasks.Task;

public class s_2 implements h7.a_2<String, Task<ab.j_2>> {
    private final ab.e_2 functions;
    private final String name;
    private final Object data;

    public s_2(ab.e_2 functions, String name, Object data, ab.h_2 options) {
        this.functions = functions;
        this.name = name;
        this.data = data;
    }

    @Override
    public Task<ab.j_2> i(h7.g_2<String> context) {
        return functions.call(name, data, context.o());
    }
}
