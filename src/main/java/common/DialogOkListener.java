package common;

import android.content.DialogInterface;

/**
 * The OK button of an alert: it closes the dialog.
 */
public final class DialogOkListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogOkListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
