/*
 * Plays a list of durations as Morse light and sound, one entry per step, and reposts itself on
 * its Handler after each entry's scaled length. The activity and the on-screen light view are held
 * through weak references, and a step ends the sequence silently if either is gone. Each step
 * reads the camera handles, the light and sound switches, the tone generator and the recycle flag
 * from the activity. Clearing active, or removing its callbacks from the handler, ends the
 * sequence.
 */
package app.callbacks;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import torch.TorchControl;

import com.torlenex.android.telegraph.R;
import com.torlenex.android.telegraph.TextToMorseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MorseFlasher implements Runnable {

    /**
     * A weak reference does not keep the view reachable while a post is still pending.
     */
    public final WeakReference lightRef;
    public final Handler handler;
    public WeakReference activityRef;
    public final java.util.ArrayList signalList;
    /**
     * Index of the next entry in signalList; it returns to 0 only when the activity's recycle flag
     * is set.
     */
    public int index;
    public boolean active;
    /**
     * Multiplier applied to every duration, set by the caller from the speed seek bar; at 1.0 the
     * durations play as milliseconds.
     */
    public double unitScale;

    public MorseFlasher(TextToMorseActivity activity, Handler handler, ArrayList signals) {
        super();
        this.active = false;
        this.index = 0;
        this.unitScale = 1.0;
        this.activityRef = new WeakReference(activity);
        this.handler = handler;
        this.signalList = signals;
        this.activityRef = new WeakReference(activity);
        this.lightRef = new WeakReference((ImageView)activity.findViewById(R.id.light));
        // Starting active lets run() act as soon as it is posted.
        this.active = true;
    }

    // Durations of 100, 300, 400 and 700 units are pauses; all others switch the light on.
    @Override
    public void run() {
        if (this.active) {
            TextToMorseActivity activity = (TextToMorseActivity)this.activityRef.get();
            if (activity == null) {
                return;
            }

            ImageView light = (ImageView)this.lightRef.get();
            if (light == null) {
                return;
            }

            double length;
            // API 23 and later drive the torch through the camera manager; older versions set the
            // flash mode on the legacy Camera.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.cameraId == null || activity.cameraManager == null) {
                    // Returning without reposting ends the sequence.
                    return;
                }

                length = ((Integer)this.signalList.get(this.index)) * this.unitScale;
                // Pauses are found by comparing the scaled length with scaled constants, so the
                // raw entry must be exactly 100, 300, 400 or 700. The 101 and 303 used for dots
                // and dashes fall in the lit branch.
                if (length == this.unitScale * 100 || length == this.unitScale * 300 || length == this.unitScale * 400 || length == this.unitScale * 700) {
                    try {
                        TorchControl.turnOff(activity.cameraManager, activity.cameraId);
                    }
                    catch (Exception e) {
                    }

                    try {
                        light.setVisibility(View.INVISIBLE);
                        light.setVisibility(View.INVISIBLE);
                    }
                    catch (Exception ignored) {
                    }

                    // stopTone releases the audio track, so the next playTone has to build a new
                    // one.
                    activity.toneGenerator.stopTone();

                } else {
                    try {
                        // When the torch is turned off in settings, the on-screen light and the
                        // tone still follow the signal.
                        if (activity.lightEnabled) {
                            TorchControl.turnOn(activity.cameraManager, activity.cameraId);
                        }
                    }
                    catch (Exception e) {
                    }

                    try {
                        light.setVisibility(View.VISIBLE);
                        light.setVisibility(View.VISIBLE);
                    }
                    catch (Exception ignored) {
                    }

                    if (activity.soundEnabled) {
                        activity.toneGenerator.playTone();
                    }
                }

                ++this.index;
                // At the end of the list the flasher stops, unless recycle is on, in which case it
                // goes back to the first entry.
                if (this.index == this.signalList.size()) {
                    if (!activity.recycleActive) {
                        return;
                    }

                    this.index = 0;
                }

                // The delay is this entry's own length, so the state just set lasts that long. For
                // example, a dash at scale 1.5 stays lit for 454 ms, because the cast truncates
                // 454.5.
                this.handler.postDelayed(this, (long)length);
            } else {
                // This is the same step as above, but it drives the flash through Camera
                // parameters.
                if (activity.camera == null || activity.cameraParameters == null) {
                    return;
                }

                length = ((Integer)this.signalList.get(this.index)) * this.unitScale;
                if (length == this.unitScale * 100 || length == this.unitScale * 300 || length == this.unitScale * 400 || length == this.unitScale * 700) {
                    try {
                        activity.cameraParameters.setFlashMode("off");
                        activity.camera.setParameters(activity.cameraParameters);
                    }
                    catch (Exception e) {
                    }

                    try {
                        light.setVisibility(View.INVISIBLE);
                        light.setVisibility(View.INVISIBLE);
                    }
                    catch (Exception ignored) {
                    }

                    activity.toneGenerator.stopTone();

                } else {
                    try {
                        if (activity.lightEnabled) {
                            // The "torch" flash mode keeps the flash lit until the mode is set
                            // back to "off".
                            activity.cameraParameters.setFlashMode("torch");
                            activity.camera.setParameters(activity.cameraParameters);
                        }
                    }
                    catch (Exception e) {
                    }

                    try {
                        light.setVisibility(View.VISIBLE);
                        light.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }

                    if (activity.soundEnabled) {
                        activity.toneGenerator.playTone();
                    }
                }

                ++this.index;
                if (this.index == this.signalList.size()) {
                    if (!activity.recycleActive) {
                        return;
                    }
                    this.index = 0;
                }

                this.handler.postDelayed(this, (long)length);
            }
        }
    }
}
