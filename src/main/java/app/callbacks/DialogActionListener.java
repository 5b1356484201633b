/*
 * Click listener that dismisses the Dialog passed to its constructor, so each instance belongs to
 * one dialog's button and shares no state with others.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's button that closes the dialog.
 */
public final class DialogActionListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    public DialogActionListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
