// Stand-in for coordinatorlayout's CoordinatorLayout.LayoutParams: margins plus a behavior.
package coordinator;

import android.view.ViewGroup;

public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
