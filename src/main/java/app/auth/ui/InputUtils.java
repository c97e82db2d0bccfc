/*
 * Returns the current text of a TextInputLayout's inner EditText as a String.
 */
package app.auth.ui;

import com.google.android.material.textfield.TextInputLayout;

public final class InputUtils {

    public static String readText(TextInputLayout textInputLayout) {
        return textInputLayout.getEditText().getText().toString();
    }
}
