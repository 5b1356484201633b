/*
 * Click listener that closes the dialog it was given and, only when finishOnDismiss is true, also
 * finishes the about screen activity it holds.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.torlenex.android.telegraph.AboutScreen;

public final class AboutDismissListener implements View.OnClickListener {

    public final AboutScreen activity;
    public final Dialog dialog;
    public final boolean finishOnDismiss = false;

    public AboutDismissListener(AboutScreen activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before any finish, so it is closed before its activity goes
        // away.
        dialog.dismiss();
        if (finishOnDismiss) {
            activity.finish();
        }
    }
}
