// Stand-in for lifecycle's ReportFragment: below API 29 it sends its activity's events (LifecycleCallbacks does from 29 on).
package androidx.lifecycle;

import android.os.Build;
import android.os.Bundle;

import app.telegraph.util.CompatHelper;

/**
 * Unlike lifecycle's ReportFragment, this stub tells no process-level initialization listener of
 * create, start or resume.
 */
public class ReportFragment extends android.app.Fragment {
    private void dispatch(Lifecycle.Event event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            CompatHelper.dispatchLifecycle(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
    }
}
