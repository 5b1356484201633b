// Stand-in for AndroidX FragmentActivity (with ComponentActivity's result launchers): hosts
// fragments and delivers activity results to the callbacks registered for them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import app.shared.ModeDispatcher;
import contracts.StartActivityContract;

public class FragmentActivity extends Activity {
    public final ModeDispatcher fragmentHost = new ModeDispatcher(13, new FragmentHostCallback(this));
    public final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, StartActivityContract contract) {
        // Request codes here are 1, 2, 3 and so on, in order of registration; AndroidX's registry
        // picks random codes.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, launchers.size() + 1, contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode > 0 && requestCode <= launchers.size()) {
            ActivityResultLauncher launcher = launchers.get(requestCode - 1);
            launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentHost.getFragmentManager().dispatchResumed(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentHost.getFragmentManager().dispatchResumed(false);
    }
}
