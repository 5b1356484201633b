// Stand-in for AppCompatDelegate: makes the themed action bar and keeps the window callback.
package app.shared;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toolbar;

import actionbar.AbstractChannel;

public class ActionBarDelegate {
    public final Object host;
    public AbstractChannel actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public ActionBarDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host);
    }

    public final void ensureActionBar() {
        Activity activity = (Activity) host;
        // Before the window's decor exists, this leaves actionBar null, whereas AppCompat builds
        // its sub-decor on demand and so can return a bar.
        if (actionBar != null || activity.getWindow().peekDecorView() == null) {
            return;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowActionBar});
        boolean themed = a.getBoolean(0, false);
        a.recycle();
        if (activity.getActionBar() == null && themed && activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE)) {
            // A title-less window still gets the theme's bar, as a toolbar above the content.
            View content = activity.findViewById(android.R.id.content);
            ViewGroup parent = (ViewGroup) content.getParent();
            Toolbar toolbar = new Toolbar(activity);
            parent.addView(toolbar, parent.indexOfChild(content));
            activity.setActionBar(toolbar);
        }
        if (activity.getActionBar() != null) {
            actionBar = new WindowDecorActionBar(activity.getActionBar());
        }
    }

    public final void invalidateOptionsMenu() {
        ((Activity) host).invalidateOptionsMenu();
    }

    public static final class WindowCallback {
        public final Activity activity;
        public Object actionBarCallback;

        public WindowCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
