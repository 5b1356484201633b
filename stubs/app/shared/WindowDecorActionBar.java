// Stand-in for AppCompat's WindowDecorActionBar: the action bar that the theme gives the window.
package app.shared;

import android.app.ActionBar;

import actionbar.AbstractChannel;

public class WindowDecorActionBar extends AbstractChannel {
    public WindowDecorActionBar(ActionBar bar) {
        super(bar);
    }
}
