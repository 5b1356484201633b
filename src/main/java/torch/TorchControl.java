/*
 * Static wrappers that turn the camera torch on or off for one camera id through
 * CameraManager.setTorchMode; a failure reaches the caller as CameraAccessException.
 */
package torch;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera's torch through CameraManager (API 23 and up).
 */
public final class TorchControl {

    public static void turnOn(CameraManager manager, String cameraId) throws CameraAccessException {
        manager.setTorchMode(cameraId, true);
    }

    public static void turnOff(CameraManager manager, String cameraId) throws CameraAccessException {
        manager.setTorchMode(cameraId, false);
    }
}
