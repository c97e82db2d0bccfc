package app.auth.ui;

import com.telvevel.wassafatdz.Chefs.SignUpActivity;

/**
 * Casts the finished task's result field to String. The activity argument is ignored.
 */
public class ResultStringContinuation implements h7.a_2 {
    public ResultStringContinuation(SignUpActivity signUpActivity) {
    }

    @Override
    public Object i(h7.g_2 task) {
        return (String) ((ab.j_2) task.o()).a;
    }
}
