package app.auth.ui;

import android.content.DialogInterface;

import com.telvevel.wassafatdz.Chefs.LoginActivity;

/**
 * Negative-button handler for the password-reset dialog; the constructor argument is not stored.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(LoginActivity loginActivity) {
    }

    // The dialog closes itself when the button is pressed.
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
