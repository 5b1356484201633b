/*
 * A preference row with its own layout that opens the PurchaseApp screen when tapped.
 */
package com.torlenex.android.telegraph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class PurchasePreference extends Preference {

	public final Activity activity;

	public PurchasePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The cast requires an Activity context; any other context makes construction throw.
		activity = (Activity) context;
		layoutResource = R.layout.purchase_preference_layout;
	}

	// Opens the purchase screen
	@Override
	public final void onClick() {
		Intent i = new Intent(activity, PurchaseApp.class);
		activity.startActivity(i);
	}
}
