package compat;

import android.graphics.Color;
import android.view.View;

import com.torlenex.android.telegraph.TelegraphActivity;

/**
 * A tap-rate option: it moves the red mark to itself and records itself on the save button, whose
 * dismiss listener stores the choice.
 */
public final class TapSpeedOptionListener implements View.OnClickListener {

    public final TelegraphActivity activity;
    public final View option;
    public final View saveButton;
    public final View[] options;

    public TapSpeedOptionListener(TelegraphActivity activity, View option, View saveButton, View[] options) {
        this.activity = activity;
        this.option = option;
        this.saveButton = saveButton;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        for (View v : options) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
        option.setBackgroundColor(Color.RED);
        saveButton.setTag(option);
    }
}
