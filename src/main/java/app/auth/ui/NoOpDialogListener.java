/*
 * Dialog button listener with an empty onClick, so pressing its button only closes the dialog; the
 * constructor keeps nothing.
 */
package app.auth.ui;

import android.content.DialogInterface;

import com.telvevel.wassafatdz.Chefs.UploadIxnoroActivity;

public class NoOpDialogListener implements DialogInterface.OnClickListener{

    public NoOpDialogListener(UploadIxnoroActivity ixnoroActivity){
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
