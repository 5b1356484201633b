// Stand-in for core's WindowInsetsControllerCompat.Impl30: the view's framework insets controller.
package viewsupport;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 {
    public View view;
    public WindowInsetsController insetsController;

    public InsetsControllerApi30(View view) {
        this.view = view;
        if (view != null) {
            insetsController = view.getWindowInsetsController();
        }
    }
}
