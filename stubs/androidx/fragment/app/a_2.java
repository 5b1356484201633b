// Stand-in for AndroidX's fragment transaction (BackStackRecord): i() adds, h() removes, e() and d() commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    public final FragmentManager manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public final void i(int containerId, Fragment f) {
        ops.add(new Object[]{containerId, f});
    }

    public final void h(Fragment f) {
        ops.add(new Object[]{null, f});
    }

    public final int e() {
        return d(false);
    }

    public final int d(boolean allowStateLoss) {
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
