// Stand-in for AndroidX FragmentActivity (with ComponentActivity's result launchers): hosts
// fragments and delivers activity results to the callbacks registered for them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.b_2;
import androidx.activity.result.d_2;

import java.util.ArrayList;

import app.shared.ModeDispatcher;
import contracts.StartActivityContract;

public class FragmentActivity extends Activity {
    public final ModeDispatcher fragmentHost = new ModeDispatcher(13, new t_2(this));
    public final ArrayList<d_2> launchers = new ArrayList<>();

    public final d_2 registerForResult(b_2 callback, StartActivityContract contract) {
        d_2 launcher = new d_2(this, launchers.size() + 1, contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode > 0 && requestCode <= launchers.size()) {
            d_2 launcher = launchers.get(requestCode - 1);
            launcher.callback.i(launcher.contract.parseResult(resultCode, data));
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
