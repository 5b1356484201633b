// Stand-in for coordinatorlayout's CoordinatorLayout: a FrameLayout that keeps its last insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import viewsupport.InsetsState;

public class CoordinatorLayout extends FrameLayout {
    /** Last applied insets. */
    public InsetsState lastInsets;
    /** Whether the status bar background is drawn. */
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
