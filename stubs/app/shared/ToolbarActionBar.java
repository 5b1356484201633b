// Stand-in for AppCompat's ToolbarActionBar: a layout's toolbar made the activity's action bar.
package app.shared;

import android.widget.Toolbar;

import actionbar.AbstractChannel;

public class ToolbarActionBar extends AbstractChannel {
    public final Object mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, ActionBarDelegate.WindowCallback callback) {
        super(null);
        toolbar.setTitle(title);
        callback.activity.setActionBar(toolbar);
        bar = callback.activity.getActionBar();
        mMenuCallback = callback.activity;
    }
}
