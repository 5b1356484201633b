/*
 * Drives a repeating light pattern. Each run reads the current entry of pattern, switches the
 * torch and both image views off or on according to that entry, advances a wrapping index, and
 * reposts itself on handler after that entry's delay. On API 23 and later the torch is switched
 * through TorchControl with the activity's CameraManager and camera id. On older devices the flash
 * mode is set on the activity's Camera.Parameters. The activity and views are held weakly, and
 * because each run schedules the next, clearing running is what ends the loop.
 */
package app.callbacks;

import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.torlenex.android.telegraph.SOSActivity;

import torch.TorchControl;

import java.lang.ref.WeakReference;

/**
 * Blinks the torch and two views following {@code pattern}; delays of 100, 180 and 500 ms are the dark phases.
 */
public final class FlashBlinker implements Runnable {
    /**
     * Held weakly so the posted runnable does not keep the activity reachable; once the activity
     * is collected, run returns without reposting and the loop ends.
     */
    public WeakReference activityRef;
    public WeakReference firstViewRef;
    public WeakReference secondViewRef;
    /**
     * Delays in milliseconds; each entry both selects the light state and sets how long that state
     * lasts before the next run. It must be non-empty, or pattern[index] throws.
     */
    public int[] pattern;
    /**
     * Position of the entry the next run plays; it wraps to 0 after the last entry, e.g. with
     * length 3 the sequence is 0, 1, 2, 0.
     */
    public int index;
    public Handler handler;
    /**
     * Checked at the start of every run; once it is false no further post is made, so the chain
     * stops.
     */
    public boolean running;

    @Override
    public final void run() {
        SOSActivity activity = (SOSActivity) activityRef.get();
        if (activity == null) { return; }
        if (running == false) { return; }
        ImageView view1 = (ImageView) firstViewRef.get();
        ImageView view2 = (ImageView) secondViewRef.get();

        // Every early return here happens before postDelayed, so a missing view, camera id or
        // manager stops the blink loop for good instead of retrying.
        if (view1 == null || view2 == null) { return; }

        int delay;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String id = activity.cameraId;
            if (id == null) { return; }
            CameraManager cameraManager = activity.cameraManager;
            if (cameraManager == null) { return; }
            // The delay is read before index advances, so the state set now lasts exactly this
            // entry's duration; e.g. pattern {300, 100} keeps the light on for 300 ms, then off
            // for 100 ms, then repeats.
            delay = pattern[index];
            if (delay == 100 || delay == 180 || delay == 500) {
                try {
                    TorchControl.turnOff(cameraManager, id);
                } catch (Exception ignored) {}
                try {
                    view1.setVisibility(View.INVISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                } catch (Exception ignored) {}
            } else {
                try {
                    TorchControl.turnOn(cameraManager, id);
                } catch (Exception ignored) {}
                try {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {}
            }
            ++index;
            if (index == pattern.length) { index = 0; }
            handler.postDelayed(this, delay);
        } else {
            // Legacy path: needs an open Camera and its cached parameters on the activity; the
            // changed flash mode takes effect only once setParameters pushes the parameters back
            // to the camera.
            if (activity.camera == null) { return; }
            Camera.Parameters params = activity.cameraParameters;
            if (params == null) { return; }
            delay = pattern[index];
            if (delay == 100 || delay == 180 || delay == 500) {
                try {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    activity.camera.setParameters(activity.cameraParameters);
                } catch (Exception ignored) {}
                try {
                    view1.setVisibility(View.INVISIBLE);
                    view2.setVisibility(View.INVISIBLE);
                } catch (Exception ignored) {}
            } else {
                try {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    activity.camera.setParameters(activity.cameraParameters);
                } catch (Exception ignored) {}
                try {
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {}
            }
            ++index;
            if (index == pattern.length) { index = 0; }
            handler.postDelayed(this, delay);
        }
    }
}
