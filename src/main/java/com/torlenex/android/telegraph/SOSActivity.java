/*
 * Shows the SOS screen and runs a FlashBlinker on a main-thread handler while the activity is
 * resumed. onResume gets the camera2 ID on API 23 and up, or opens a legacy Camera below that, and
 * then posts the blinker. onPause stops the blinker, then turns the torch off or releases the
 * camera.
 */
package com.torlenex.android.telegraph;

import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;

import app.shared.BaseActivity;

import app.callbacks.FlashBlinker;

import torch.TorchControl;

import java.lang.ref.WeakReference;

public class SOSActivity extends BaseActivity {

	public Camera camera;
	public Camera.Parameters cameraParameters;
    public CameraManager cameraManager;
    public String cameraId;

	public FlashBlinker blinker;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sos_layout);
	}

	@Override
	public final void onResume() {
		super.onResume();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                String[] list = cameraManager.getCameraIdList();
                // The first listed camera is used. An empty list throws inside the try, which
                // leaves cameraId as it was.
                cameraId = list[0];
            } catch (Exception e) {
                // couldn't get camera id
            }
        } else {
            try {
                // If the camera cannot be opened, camera stays null and its parameters are not
                // read.
                camera = Camera.open();
            } catch (RuntimeException e) {
            }
            if (camera != null) {
                cameraParameters = camera.getParameters();
            }
        }
		
		// The blinker is built once and reused across resumes. It holds the activity and views
		// only through weak references, so it does not keep them from being collected.
		if (blinker == null) {
			 
			// Flash timing pattern for SOS
			final int duration = 100;
			// With integer math, 100 * 9 / 5 is 180, so the 18 values are three 101s split by 100,
			// a 180, three 400s split by 180, a 180, three 101s split by 100, and a final 500.
			final int[] pattern = new int[] { duration + 1, duration, duration + 1, duration, duration + 1, (duration * 9 / 5),  duration * 4,
					(duration * 9 / 5), (duration * 4), (duration * 9 / 5), (duration * 4), (duration * 9 / 5), duration + 1, duration, duration + 1,
					duration,  duration + 1, 500 };
			final Handler handler = new Handler();
			blinker = new FlashBlinker();
			blinker.index = 0;
			blinker.running = true;
			blinker.pattern = pattern;
			blinker.handler = handler;
			blinker.activityRef = new WeakReference<>(this);
			blinker.firstViewRef = new WeakReference<>((ImageView) findViewById(R.id.light_on_1));
			blinker.secondViewRef = new WeakReference<>((ImageView) findViewById(R.id.light_on_2));
		}
		
		// The flag is set again here because onPause clears it on the reused blinker.
		blinker.running = true;
		blinker.handler.post(blinker);

	}

	@Override
	public final void onPause() {
		super.onPause();

		if (blinker != null) { 
            blinker.handler.removeCallbacks(blinker, null);
            blinker.running = false;

        }
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cameraManager != null && cameraId != null)  {
                try {
					TorchControl.turnOff(cameraManager, cameraId);
				} catch (Exception e) {
				}
            }
        } else {
            if (camera != null) {
                camera.release();
                // Nulling the field makes the next onResume open the camera again.
                camera = null;
            }
        }
	}
	
}
