package support;

import android.widget.SeekBar;

import com.torlenex.android.telegraph.TextToMorseActivity;

/**
 * The text-to-Morse speed slider: a running transmission takes the new duration multiplier at once,
 * the same (230 - progress) * 0.01 that Send uses.
 */
public final class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int kind;
    public final Object target;

    public SpeedSeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextToMorseActivity activity = (TextToMorseActivity) target;
        if (activity.transmitter != null) {
            activity.transmitter.unitScale = (230 - progress) * 0.01;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
