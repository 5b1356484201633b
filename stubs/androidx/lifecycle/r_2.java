// Stand-in for lifecycle's LifecycleOwner: j() is getLifecycle().
package androidx.lifecycle;

public interface r_2 {
    k0_2 j();
}
