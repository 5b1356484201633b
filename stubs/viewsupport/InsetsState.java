// Stand-in for core's WindowInsetsCompat: the framework insets behind impl.
package viewsupport;

public class InsetsState {
    public InsetsImpl impl;

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }
}
