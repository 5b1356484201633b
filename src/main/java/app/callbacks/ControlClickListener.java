/*
 * Handles three control buttons of the text-to-Morse screen, chosen by the action code given at
 * construction. Action 0 flips the stored light preference and updates its icon. Action 1 stops
 * any running transmission, switches the torch off and clears both texts. Any other action hides
 * the keyboard, turns the activity's per-character patterns into a list of durations, and starts a
 * new MorseFlasher on a fresh Handler. The flasher, the camera handles and the patterns are shared
 * through the activity, and MorseTextWatcher fills the patterns as the user types.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import torch.TorchControl;

import common.DialogOkListener;
import prefs.PreferencesHelper;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TextToMorseActivity;
import com.google.android.gms.internal.play_billing.n1_2;

import java.util.ArrayList;

public final class ControlClickListener implements View.OnClickListener {

    public final TextToMorseActivity activity;
    public final int action;

    public ControlClickListener(TextToMorseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextToMorseActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Preferences are loaded on first use, so the toggle still works if the activity
                // has not set them yet.
                if (activity.preferences == null) {
                    activity.preferences = PreferencesHelper.getDefaultPreferences(activity.getApplicationContext());
                }
                // The field is first brought in line with the stored value, which defaults to on,
                // and then flipped.
                activity.lightEnabled = activity.preferences.getBoolean("light_pref", true);
                if (activity.lightEnabled) {
                    // commit() writes synchronously, so a later read of light_pref sees the new
                    // value.
                    activity.preferences.edit().putBoolean("light_pref", false).commit();
                    activity.lightEnabled = false;
                } else {
                    activity.preferences.edit().putBoolean("light_pref", true).commit();
                    activity.lightEnabled = true;
                }

                ((ImageView)activity.findViewById(R.id.lightIcon)).setImageResource(
                        activity.lightEnabled ? R.drawable.light_on : R.drawable.light_off);
                return;
            }
            case 1: {
                // With recycle off, a flasher that reaches the end of its list stops instead of
                // starting over.
                activity.recycleActive = false;
                ((ImageView)activity.findViewById(R.id.recycle)).setImageResource(R.drawable.recycle);
                activity.findViewById(R.id.recycle).setTag("off");
                if (activity.transmitter != null) {
                    // Removing pending posts keeps the flasher from being scheduled again, and
                    // clearing active makes any run that is still queued return without acting.
                    activity.transmitter.handler.removeCallbacks(activity.transmitter, null);
                    activity.transmitter.active = false;
                }

                // From API 23 the torch goes off through the camera manager,
                // below that through the legacy Camera parameters; failures are ignored so the
                // texts are still cleared.
                activity.findViewById(R.id.light).setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.cameraManager != null && activity.cameraId != null) {
                        try {
                            TorchControl.turnOff(activity.cameraManager, activity.cameraId);
                        }
                        catch (Exception ignored) {
                        }
                    }
                } else if (activity.camera != null && activity.cameraParameters != null) {
                    try {
                        activity.cameraParameters.setFlashMode("off");
                        activity.camera.setParameters(activity.cameraParameters);
                    }
                    catch (Exception e) {
                    }
                }

                ((TextView)activity.findViewById(R.id.morse_report)).setText("");
                ((EditText)activity.findViewById(R.id.text_entry)).setText("");
                return;
            }
            default: {
                int inputMethodManagerFlags = 0;
                View focused = activity.getCurrentFocus();
                if (focused != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), inputMethodManagerFlags);
                }

                // Nothing is sent when no text has been encoded.
                if (activity.morseSequences != null && activity.morseSequences.length != 0) {
                    // unit is the gap placed between the elements of one character. Its value of
                    // 100 is one of the pause lengths MorseFlasher recognises, so the gap never
                    // lights the torch.
                    int unit = 100;
                    ArrayList signals = new ArrayList();

                    // Durations: 101 dot, 303 dash, 100 gap between elements, 300 for any other element,
                    // 400 after each character and 700 at the end of the text.
                    for(int i = 0; i < activity.morseSequences.length; ++i) {
                        int[] readback = activity.morseSequences[i];
                        // MorseTextWatcher stores null for a character that is not in the table,
                        // so a null or empty pattern means the text cannot be sent.
                        if (readback != null && readback.length != 0) {
                            for(int j = 0; j < readback.length; ++j) {
                                Integer next;
                                if (readback[j] == 0) {
                                    next = 101;
                                    signals.add(next);
                                    if (j != readback.length - 1) {
                                        signals.add(unit);
                                    }
                                } else if (readback[j] == 1) {
                                    next = 303;
                                    signals.add(next);
                                    if (j != readback.length - 1) {
                                        signals.add(unit);
                                    }
                                } else {
                                    // Unlike dots and dashes, such an element gets no following
                                    // gap.
                                    signals.add(300);
                                }

                                if (j == readback.length - 1) {
                                    signals.add(400);
                                }
                            }

                            if (i == activity.morseSequences.length - 1) {
                                signals.add(700);
                            }
                        } else {
                            // The previous transmission is unscheduled before the dialog appears.
                            if (activity.transmitter != null) {
                                activity.transmitter.handler.removeCallbacks(activity.transmitter, null);
                            }

                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                            alertBuilder.setTitle(R.string.app_name);
                            alertBuilder.setIcon(R.mipmap.ic_launcher);
                            String message = activity.getString(R.string.invalid_morse_character);
                            // The dialog lists each unknown character that MorseTextWatcher
                            // collected, in typing order.
                            if (activity.pendingElements != null) {
                                for(int p = 0; p < activity.pendingElements.size(); ++p) {
                                    message = message + activity.pendingElements.get(p);
                                    if (activity.pendingElements.size() > 1 && p < activity.pendingElements.size() - 1) {
                                        message = n1_2.g(message, ", ");
                                    }
                                }
                            }

                            message = message + "\n\n" + activity.getString(R.string.please_reform_message);
                            alertBuilder.setMessage(message);
                            alertBuilder.setPositiveButton(R.string.ok, new DialogOkListener(1, activity));
                            alertBuilder.show();
                            // Returning here starts no new flasher, even when the characters
                            // before the bad one were valid.
                            return;
                        }
                    }

                    // The old flasher's posts are removed so that it does not keep flashing next
                    // to the new one.
                    if (activity.transmitter != null) {
                        activity.transmitter.handler.removeCallbacks(activity.transmitter, null);
                    }

                    // A Handler built with no arguments uses the calling thread's looper, which
                    // here is the UI thread that delivered the click.
                    Handler handler = new Handler();
                    activity.transmitter = new MorseFlasher(activity, handler, signals);
                    int progress = ((SeekBar)activity.findViewById(R.id.seekbar)).getProgress();
                    // The seek bar sets the speed, and higher progress gives shorter signals.
                    // Progress 130 gives a scale of 1.0, so a dot lasts 101 ms. Progress 30 gives
                    // 2.0, so a dot lasts 202 ms.
                    activity.transmitter.unitScale = ((double)(230 - progress)) * 0.01;
                    // The first step runs on the next pass of the looper, and after that the
                    // flasher reposts itself.
                    handler.post(activity.transmitter);
                }
            }
        }

    }
}
