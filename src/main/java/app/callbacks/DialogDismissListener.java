/*
 * Dialog button listener that dismisses the dialog whose button was clicked; kind 0, kind 1 and
 * every other value lead to the same dismiss call, and the clicked button index is not used.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int kind;
    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();

            }
        }
    }
}
