// Stand-in for lifecycle's ReportFragment: below API 29 it sends its activity's events (h0_2 does from 29 on).
package androidx.lifecycle;

import android.os.Build;
import android.os.Bundle;

import app.telegraph.util.CompatHelper;

public class i0_2 extends android.app.Fragment {
    private void dispatch(l_2 event) {
        if (Build.VERSION.SDK_INT < 29) {
            CompatHelper.dispatchLifecycle(getActivity(), event);
        }
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        dispatch(l_2.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(l_2.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(l_2.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(l_2.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(l_2.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(l_2.ON_DESTROY);
    }
}
