package app.telegraph.ui;

import android.view.View;

import com.torlenex.android.telegraph.TelegraphActivity;

/**
 * Click handler for a ReportFragment's buttons: Clear empties the decode display, and the
 * hourglass button forwards to the host.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ReportFragment owner;

    public ButtonClickListener(ReportFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Action 0 is the Clear button; every other value is treated as the hourglass.
        switch (action) {
            case 0:
                // The visible text and the backing buffers are cleared together, so new characters
                // never append to old content.
                owner.morseText.setText("");
                owner.latinText.setText("");
                owner.morseBuffer.setLength(0);
                owner.latinBuffer.setLength(0);
                ((TelegraphActivity) owner.activity).resetTapState();
                break;
            default:
                ((TelegraphActivity) owner.activity).showTapRateDialog();
                break;
        }
    }
}
