/*
 * Saves the tap rate picked in a dialog when that dialog closes. The save button's tag holds the
 * option view that was picked, and that view's tag holds the rate as a decimal string such as "2".
 * The value is stored as tap_rate and any existing decoder is refreshed.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;

public final class RatingDismissListener implements DialogInterface.OnDismissListener
{
    public final TelegraphActivity activity;
    public final Dialog dialog;

    public RatingDismissListener(TelegraphActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        View button = this.dialog.findViewById(R.id.save_button);
        View clickedButton = (View) button.getTag();
        String value;
        if (clickedButton != null) {
            value = (String) clickedButton.getTag(); // The string representation of an integer index
        } else {
            // With no option picked, dismissal saves nothing.
            return;
        }
        activity.prefs.edit().putInt("tap_rate", Integer.valueOf(value)).commit();
        TapDecoder decoder = activity.tapState;
        if (decoder != null) {
            decoder.updateTapRate();
        }
    }
}
