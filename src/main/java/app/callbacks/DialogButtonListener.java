/*
 * Handles a button in a dialog owned by the telegraph activity, choosing what to do from the
 * action code fixed at construction; every branch dismisses the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlenex.android.telegraph.TelegraphActivity;

public final class DialogButtonListener implements View.OnClickListener
{
    public final int action;
    public final TelegraphActivity activity;
    public final Dialog dialog;

    public DialogButtonListener(TelegraphActivity activity, final Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Records the rated flag with a synchronous commit before opening the store listing,
            // so the flag is already written when the store opens.
            case 0: {
                // Let the user rate the app via the Play Store
                activity.prefs.edit().putBoolean("app_rated", true).commit();
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.android.telegraph")));
                dialog.dismiss();
                break;
            }
            // Action 1 also closes the whole activity; any code other than 0 or 1 only dismisses.
            case 1: {
                dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
