/*
 * Handles touches on the telegraph key. A press and a release each give feedback (key scale, an
 * icon, tone, vibration, torch) according to the activity's toggles. While the report fragment is
 * visible, presses and releases also feed a shared TapDecoder held in activity.tapState. It is
 * built on the first press, each release stores its time, and each later press measures the
 * silence since then to decide on letter or word spacing.
 */
package app.callbacks;

import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TelegraphActivity;

import app.telegraph.ui.ReportFragment;
import torch.TorchControl;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MorseKeyTouchListener implements View.OnTouchListener
{
    public final TelegraphActivity activity;
    /**
     * Scales the key down on press and back on release.
     */
    public final ViewPropertyAnimator animator;
    /**
     * Shown while the key is held and hidden on release.
     */
    public final ImageView icon;

    public MorseKeyTouchListener(TelegraphActivity activity, final ViewPropertyAnimator animator, final ImageView icon) {
        this.activity = activity;
        this.animator = animator;
        this.icon = icon;
    }

    /**
     * Returns true for every event so the view keeps receiving the rest of the gesture, including
     * the release.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Looks up whichever fragment currently occupies fragment_holder; decoding happens
            // only when it is a visible ReportFragment.
            Fragment fg = activity.fragmentHost.getFragmentManager().findFragmentById(R.id.fragment_holder);
            // Decode the taps while the report fragment is shown
            if (fg != null && fg instanceof ReportFragment && fg.isVisible()) {
                // The decoder is created once per activity and reused; later presses skip straight
                // to the gap check.
                if (activity.tapState == null) {
                    Handler handler = new Handler();
                    TapDecoder decoder = new TapDecoder();
                    // Casting positive infinity to long gives Long.MAX_VALUE, so the first gap is
                    // hugely negative and lands in the no-spacing branch.
                    decoder.tapEventTime = (long) Double.POSITIVE_INFINITY;
                    decoder.compactSpacing = false;
                    decoder.extraSpacing = false;
                    decoder.activityRef = new WeakReference<>(activity);
                    decoder.handler = handler;
                    decoder.fragmentManager = activity.fragmentHost.getFragmentManager();
                    // Maps each character to its Morse pattern, with 0 for a dot and 1 for a dash:
                    // A is "01" and T is "1".
                    decoder.morseTable = new HashMap<>();
                    decoder.morseTable.put('A', "01");
                    decoder.morseTable.put('B', "1000");
                    decoder.morseTable.put('C', "1010");
                    decoder.morseTable.put('D', "100");
                    decoder.morseTable.put('E', "0");
                    decoder.morseTable.put('F', "0010");
                    decoder.morseTable.put('G', "110");
                    decoder.morseTable.put('H', "0000");
                    decoder.morseTable.put('I', "00");
                    decoder.morseTable.put('J', "0111");
                    decoder.morseTable.put('K', "101");
                    decoder.morseTable.put('L', "0100");
                    decoder.morseTable.put('M', "11");
                    decoder.morseTable.put('N', "10");
                    decoder.morseTable.put('O', "111");
                    decoder.morseTable.put('P', "0110");
                    decoder.morseTable.put('Q', "1101");
                    decoder.morseTable.put('R', "010");
                    decoder.morseTable.put('S', "000");
                    decoder.morseTable.put('T', "1");
                    decoder.morseTable.put('U', "001");
                    decoder.morseTable.put('V', "0001");
                    decoder.morseTable.put('W', "011");
                    decoder.morseTable.put('X', "1001");
                    decoder.morseTable.put('Y', "1011");
                    decoder.morseTable.put('Z', "1100");

                    // Each digit is five symbols, from "01111" for 1 to "11111" for 0.
                    decoder.morseTable.put('1', "01111");
                    decoder.morseTable.put('2', "00111");
                    decoder.morseTable.put('3', "00011");
                    decoder.morseTable.put('4', "00001");
                    decoder.morseTable.put('5', "00000");
                    decoder.morseTable.put('6', "10000");
                    decoder.morseTable.put('7', "11000");
                    decoder.morseTable.put('8', "11100");
                    decoder.morseTable.put('9', "11110");
                    decoder.morseTable.put('0', "11111");

                    // Other symbols and punctuation
                    decoder.morseTable.put('.', "010101");
                    decoder.morseTable.put(',', "110011");
                    decoder.morseTable.put('?', "001100");
                    decoder.morseTable.put('\'', "011110");
                    decoder.morseTable.put('/', "10010");
                    decoder.morseTable.put('(', "10110");
                    decoder.morseTable.put(')', "101101");
                    decoder.morseTable.put(':', "111000");
                    decoder.morseTable.put(';', "101010");
                    decoder.morseTable.put('=', "10001");
                    decoder.morseTable.put('+', "01010");
                    decoder.morseTable.put('-', "100001");
                    decoder.morseTable.put('_', "001101");
                    decoder.morseTable.put('*', "000111000");
                    decoder.morseTable.put('-' + "1", ' '); // Space
                    decoder.symbolBuffer = new StringBuilder("");
                    decoder.outputText = new StringBuilder("");
                    decoder.decodedWord = new StringBuilder("");
                    // Called once here and again from RatingDismissListener whenever tap_rate is
                    // saved.
                    decoder.updateTapRate();
                    activity.tapState = decoder;
                    // Stored on the activity so later presses and releases find it; the decoder
                    // itself is posted to run on this handler.
                    handler.post(decoder);
                }
                TapDecoder decoder = activity.tapState;
                // pressStart is set on each press; the gap below uses the release time recorded
                // before this press.
                decoder.pressStart = SystemClock.elapsedRealtime();
                // The gap is measured from the last release, which ACTION_UP or ACTION_CANCEL
                // stores in tapEventTime.
                final long gap = decoder.pressStart - decoder.tapEventTime;
                //If there is a long enough time between key presses, append a space to the output
                final long unit = decoder.unitMillis;
                final StringBuilder sb = decoder.symbolBuffer;
                // With a 200 ms unit, a 500 ms gap counts as a word break (space appended, buffers
                // cleared), 300 ms as a letter break, and 150 ms as part of the same letter.
                if (gap > unit * 2) {
                    decoder.extraSpacing = true;
                    decoder.compactSpacing = false;
                    sb.setLength(0);
                    decoder.outputText.append(" ");
                    decoder.decodedWord.setLength(0);
                } else if (gap > unit && gap <= unit * 2)  { //If there is a time gap between 1 and 2 units, signal compact spacing
                    sb.setLength(0);
                    decoder.extraSpacing = false;
                    decoder.compactSpacing = true;
                } else {
                    decoder.extraSpacing = false;
                    decoder.compactSpacing = false;
                }
            }

            //Visual feedback
            animator.scaleX(0.9f);
            // Feedback runs on every press, whether or not the report fragment is visible.
            animator.scaleY(0.9f);
            icon.setVisibility(View.VISIBLE);

            if (activity.soundOn) {
                activity.toneGenerator.playTone();
            }

            if (activity.vibrationOn && activity.vibrator != null) {
                // Gives a 50 ms pulse per press, and only when a vibrator object exists.
                activity.vibrator.vibrate(50);
            }

            if (activity.lightOn) {
                // From API 23 the torch goes through the camera manager and camera id; older
                // versions set torch flash mode on the legacy Camera. Errors are ignored so a
                // torch failure does not end touch handling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.cameraManager != null && activity.cameraId != null) {
                        try {
                            TorchControl.turnOn(activity.cameraManager, activity.cameraId);
                        } catch (Exception ignored) {}
                    }
                } else {
                    // Without a legacy camera or its parameters this returns early, which only
                    // skips the torch step.
                    if (activity.camera == null || activity.cameraParameters == null) {
                        return true;
                    }
                    //This turns on the camera flashlight
                    try {
                        activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        activity.camera.setParameters(activity.cameraParameters);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // ACTION_CANCEL is treated as a release, so an interrupted gesture still stops the
            // tone and torch.
            Fragment fg = activity.fragmentHost.getFragmentManager().findFragmentById(R.id.fragment_holder);
            // Record the release time while the report fragment is shown
            if (fg != null && fg instanceof ReportFragment && fg.isVisible() && activity.tapState != null) {
                // Saved as the reference point for the next press's gap.
                activity.tapState.tapEventTime = SystemClock.elapsedRealtime();
            }

            animator.scaleX(1f);
            animator.scaleY(1f);
            icon.setVisibility(View.INVISIBLE);

            if (activity.soundOn) {
                activity.toneGenerator.stopTone();
            }

            // The torch is switched off on every release regardless of lightOn, so turning the
            // light toggle off while the key is held does not leave it lit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.cameraManager != null && activity.cameraId != null) {
                    try {
                        TorchControl.turnOff(activity.cameraManager, activity.cameraId);
                    } catch (Exception ignored) {}
                }
            } else {
                if (activity.camera == null || activity.cameraParameters == null) {
                    return true;
                }
                //This turns off the camera flashlight
                try {
                    activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    activity.camera.setParameters(activity.cameraParameters);
                } catch (Exception ignored) {}
            }
        }
        return true;
    }
}
