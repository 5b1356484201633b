// Stand-in for core's WindowInsetsCompat.Impl: holds the framework WindowInsets.
package viewsupport;

import android.view.WindowInsets;

public class InsetsImpl {
    public WindowInsets insets;

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
