// Stand-in for AndroidX FragmentManager: adds fragment views to their containers and runs their
// lifecycle with the host activity's.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;

import fragments.FragmentRegistry;
import telegraph.holder.TaggedHolder;

public class FragmentManager {
    public final FragmentHostCallback host;
    public Fragment parent;
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentRegistry fragmentStore = new FragmentRegistry();
    public final TaggedHolder lifecycleCallbacksDispatcher = new TaggedHolder(this);
    public boolean resumed;

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    public final Fragment findFragmentById(int id) {
        for (int i = fragmentStore.active.size() - 1; i >= 0; i--) {
            Fragment f = fragmentStore.active.get(i);
            if (f.containerId == id) {
                return f;
            }
        }
        return null;
    }

    /** Transactions run when they are committed, so nothing is left pending. */
    public final void executePendingTransactions() {
    }

    final void add(int containerId, Fragment f) {
        f.manager = this;
        f.containerId = containerId;
        f.added = true;
        fragmentStore.active.add(f);
        // Only onCreate, onCreateView, onViewCreated and, when resumed, onResume run here;
        // AndroidX also calls onAttach and onStart.
        f.onCreate(null);
        ViewGroup container = host.activity.findViewById(containerId);
        f.view = f.onCreateView(LayoutInflater.from(host.context), container, null);
        if (f.view != null) {
            container.addView(f.view);
            f.onViewCreated(f.view, null);
        }
        if (resumed) {
            f.onResume();
        }
    }

    final void remove(Fragment f) {
        if (!fragmentStore.active.remove(f)) {
            return;
        }
        // Removal skips the onStop, onDestroy and onDetach calls that AndroidX makes.
        if (resumed) {
            f.onPause();
        }
        if (f.view != null) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.onDestroyView();
            f.view = null;
        }
        f.added = false;
    }

    final void dispatchResumed(boolean resumed) {
        this.resumed = resumed;
        for (Fragment f : new ArrayList<>(fragmentStore.active)) {
            if (resumed) {
                f.onResume();
            } else {
                f.onPause();
            }
        }
    }
}
