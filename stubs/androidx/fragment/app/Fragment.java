// Stand-in for AndroidX Fragment: a view-holding piece of an activity, run by FragmentManager.
// A(), E(), F() and u() keep the short names the app calls (onDestroyView, onPause, onResume, isVisible).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

public class Fragment {
    public final String who = UUID.randomUUID().toString();
    public FragmentManager manager;
    public FragmentManager childManager;
    public int containerId;
    public View view;
    public boolean added;
    /** Set by each lifecycle method, as the library's mCalled. */
    public boolean R;

    public void onCreate(Bundle savedInstanceState) {
        R = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void F() {
        R = true;
    }

    public void E() {
        R = true;
    }

    public void A() {
        R = true;
    }

    public void w(int requestCode, int resultCode, Intent data) {
    }

    public final boolean u() {
        return added && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.t.activity;
    }

    public final Context requireContext() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public final FragmentManager m() {
        if (childManager == null) {
            childManager = new FragmentManager(manager.t);
        }
        return childManager;
    }
}
