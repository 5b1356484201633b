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
    public final t_2 t;
    public Fragment v;
    public final ArrayDeque<g0_2> C = new ArrayDeque<>();
    public final FragmentRegistry c = new FragmentRegistry();
    public final TaggedHolder l = new TaggedHolder(this);
    public boolean resumed;

    public FragmentManager(t_2 host) {
        this.t = host;
    }

    public final Fragment findFragmentById(int id) {
        for (int i = c.active.size() - 1; i >= 0; i--) {
            Fragment f = c.active.get(i);
            if (f.containerId == id) {
                return f;
            }
        }
        return null;
    }

    /** Transactions run when they are committed, so nothing is left pending. */
    public final void L() {
    }

    final void add(int containerId, Fragment f) {
        f.manager = this;
        f.containerId = containerId;
        f.added = true;
        c.active.add(f);
        f.onCreate(null);
        ViewGroup container = t.activity.findViewById(containerId);
        f.view = f.onCreateView(LayoutInflater.from(t.r), container, null);
        if (f.view != null) {
            container.addView(f.view);
            f.onViewCreated(f.view, null);
        }
        if (resumed) {
            f.F();
        }
    }

    final void remove(Fragment f) {
        if (!c.active.remove(f)) {
            return;
        }
        if (resumed) {
            f.E();
        }
        if (f.view != null) {
            ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.A();
            f.view = null;
        }
        f.added = false;
    }

    final void dispatchResumed(boolean resumed) {
        this.resumed = resumed;
        for (Fragment f : new ArrayList<>(c.active)) {
            if (resumed) {
                f.F();
            } else {
                f.E();
            }
        }
    }
}
