// Stand-in for AndroidX ActivityResultLauncher: o() starts the activity for a result.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import contracts.StartActivityContract;

public final class d_2 {
    public final Activity activity;
    public final int requestCode;
    public final StartActivityContract contract;
    public final b_2 callback;

    public d_2(Activity activity, int requestCode, StartActivityContract contract, b_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public final void o(Intent input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
