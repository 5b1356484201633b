// Stand-in for AppCompatActivity: a FragmentActivity whose themed action bar is a toolbar put
// over the content (as AppCompat's sub-decor does), reached through getSupportActionBar().
package app.shared;

import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import actionbar.AbstractChannel;

public class BaseActivity extends FragmentActivity {
    public final ActionBarDelegate delegate = new ActionBarDelegate(this);

    public final ActionBarDelegate getDelegate() {
        return delegate;
    }

    public final AbstractChannel getSupportActionBar() {
        delegate.ensureActionBar();
        return delegate.actionBar;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        delegate.ensureActionBar();
    }

    /** The up arrow goes back, as AppCompat's onSupportNavigateUp does for a task's top screen. */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
