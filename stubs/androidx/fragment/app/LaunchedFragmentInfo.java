// Stand-in for AndroidX's FragmentManager.LaunchedFragmentInfo: who started an activity for a result.
package androidx.fragment.app;

public final class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
