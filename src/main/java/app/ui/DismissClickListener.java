/*
 * Closes the given ad dialog when the view it is set on is clicked.
 */
package app.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final AdDialog dialog;

    public DismissClickListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
