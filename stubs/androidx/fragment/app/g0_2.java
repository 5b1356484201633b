// Stand-in for AndroidX's FragmentManager.LaunchedFragmentInfo: who started an activity for a result.
package androidx.fragment.app;

public final class g0_2 {
    public String p;
    public int q;
}
