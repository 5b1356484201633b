// Stand-in for AndroidX Fragment: a view-holding piece of an activity, run by FragmentManager.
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
    public boolean called;

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final boolean isVisible() {
        return added && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.host.activity;
    }

    public final Context requireContext() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            // An unattached fragment fails here with NullPointerException, where AndroidX throws
            // IllegalStateException.
            childManager = new FragmentManager(manager.host);
        }
        return childManager;
    }
}
