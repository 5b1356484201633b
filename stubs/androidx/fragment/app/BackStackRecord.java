// Stand-in for AndroidX's fragment transaction (BackStackRecord): add() and remove() queue operations, commit() runs them.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    public final FragmentManager manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final void add(int containerId, Fragment f) {
        ops.add(new Object[]{containerId, f});
    }

    public final void remove(Fragment f) {
        ops.add(new Object[]{null, f});
    }

    public final int commit() {
        // Runs the queued operations at once; AndroidX's commit() only schedules them for the main
        // thread.
        return commitInternal(false);
    }

    public final int commitInternal(boolean allowStateLoss) {
        for (Object[] op : ops) {
            if (op[0] == null) {
                manager.remove((Fragment) op[1]);
            } else {
                manager.add((Integer) op[0], (Fragment) op[1]);
            }
        }
        ops.clear();
        return -1;
    }
}
