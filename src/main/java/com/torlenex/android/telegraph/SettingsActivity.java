/*
 * Hosts the preferences fragment under a toolbar that is installed as the support action bar. It
 * sets result code 21864 as soon as it is created.
 */
package com.torlenex.android.telegraph;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import actionbar.AbstractChannel;

import app.callbacks.PreferencesFragment;
import app.shared.ActionBarDelegate;
import app.shared.BaseActivity;
import app.shared.ToolbarActionBar;
import app.shared.WindowDecorActionBar;

public class SettingsActivity extends BaseActivity {

	public final int resultCode = 21864;

	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent i = new Intent();
    	// Because the result is set first, whoever started this activity receives code 21864 with
    	// an empty intent whenever it finishes.
    	setResult(resultCode, i);
        setContentView(R.layout.layout_settings_activity);
        
    	FragmentManager fragmentManager = fragmentHost.getFragmentManager();
    	BackStackRecord transaction = new BackStackRecord(fragmentManager);
    	// The fragment goes into fragment_holder, which exists only after setContentView above, so
    	// these steps must come after it.
    	transaction.add(R.id.fragment_holder, new PreferencesFragment());
    	transaction.commitInternal(false);

    	Toolbar toolbar = findViewById(R.id.toolbar);

    	// Installs the toolbar as the support action bar
    	ActionBarDelegate delegate = getDelegate();
    	if (delegate.host instanceof Activity) {
    		delegate.ensureActionBar();
    		AbstractChannel actionBar = delegate.actionBar;
    		if (actionBar instanceof WindowDecorActionBar) {
    			// An action bar supplied by the window decor cannot be replaced by the toolbar, so
    			// the theme must not provide one.
    			throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
    		}
    		delegate.menuInflater = null;
    		if (actionBar != null) {
    			// The old action bar is destroyed before the toolbar-backed one is wired to the
    			// window callback. With no toolbar, the callback is cleared and no action bar
    			// remains.
    			actionBar.destroy();
    		}
    		delegate.actionBar = null;
    		if (toolbar != null) {
    			Object host = delegate.host;
    			ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
    					host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
    					delegate.windowCallback);
    			delegate.actionBar = toolbarActionBar;
    			delegate.windowCallback.actionBarCallback = toolbarActionBar.mMenuCallback;
    			toolbar.setBackInvokedCallbackEnabled(true);
    		} else {
    			delegate.windowCallback.actionBarCallback = null;
    		}
    		delegate.invalidateOptionsMenu();
    	}

    	// showHomeAsUp runs on whichever action bar the step above left in place.
    	getSupportActionBar().showHomeAsUp();
    }

}
