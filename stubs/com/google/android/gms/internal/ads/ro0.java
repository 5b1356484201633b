// Stand-in for AppCompat's AlertDialog.Builder: r holds the params, j() builds an android.app.AlertDialog.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import app.shared.AlertParams;

public final class ro0 {
	public final AlertParams r;
	private final int themeResId;

	public ro0(Context context, int themeResId) {
		this.r = new AlertParams(context);
		this.themeResId = themeResId;
	}

	public AlertDialog j() {
		return new AlertDialog.Builder(r.context, themeResId)
				.setTitle(r.title)
				.setMessage(r.message)
				.setPositiveButton(r.positiveButtonText, r.positiveButtonListener)
				.setNeutralButton(r.neutralButtonText, r.neutralButtonListener)
				.create();
	}
}
