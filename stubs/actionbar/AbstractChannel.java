// Stand-in for AppCompat's ActionBar: hands its calls to the framework action bar.
package actionbar;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public abstract class AbstractChannel {
    public ActionBar bar;

    public AbstractChannel(ActionBar bar) {
        this.bar = bar;
    }

    public final void setBackgroundDrawable(Drawable d) {
        bar.setBackgroundDrawable(d);
    }

    public final void showHomeAsUp() {
        bar.setDisplayHomeAsUpEnabled(true);
    }

    public void destroy() {
    }
}
