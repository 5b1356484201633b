// Stand-in for AndroidX ActivityResultLauncher: launch() starts the activity for a result.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import contracts.StartActivityContract;

public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final StartActivityContract contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, StartActivityContract contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    /**
     * Calls startActivityForResult directly, unlike AndroidX, which routes launch through its
     * ActivityResultRegistry.
     */
    public final void launch(Intent input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
