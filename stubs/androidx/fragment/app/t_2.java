// Stand-in for AndroidX's FragmentHostCallback: ties a FragmentManager to its activity.
package androidx.fragment.app;

import android.content.Context;

public final class t_2 {
    public final FragmentActivity activity;
    public final Context r;
    public final FragmentManager t;

    public t_2(FragmentActivity activity) {
        this.activity = activity;
        this.r = activity;
        this.t = new FragmentManager(this);
    }
}
