/*
 * Forwards a click to one of two activity methods chosen by the int fixed at construction: 0
 * recycles the stored view, and any other value toggles sound for it.
 */
package app.callbacks;

import android.view.View;

import com.torlenex.android.telegraph.TextToMorseActivity;

public final class ButtonActionListener implements View.OnClickListener {

    public final int action;
    public final View view;
    public final TextToMorseActivity activity;

    public ButtonActionListener(TextToMorseActivity activity, View view, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.recycle(view);
                return;
            default:
                activity.toggleSound(view);
        }
    }
}
