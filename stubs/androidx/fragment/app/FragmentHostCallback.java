// Stand-in for AndroidX's FragmentHostCallback: ties a FragmentManager to its activity.
package androidx.fragment.app;

import android.content.Context;

public final class FragmentHostCallback {
    public final FragmentActivity activity;
    public final Context context;
    public final FragmentManager fragmentManager;

    public FragmentHostCallback(FragmentActivity activity) {
        this.activity = activity;
        this.context = activity;
        this.fragmentManager = new FragmentManager(this);
    }
}
