// Stand-in for core's WindowInsetsControllerCompat.Impl below API 30: holds the view.
package viewsupport;

import android.view.View;

public class InsetsControllerBase {
    public final View view;

    public InsetsControllerBase(View view) {
        this.view = view;
    }
}
