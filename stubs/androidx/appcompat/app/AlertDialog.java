// Stand-in for AppCompat's AlertDialog.Builder: params holds what the dialog shows, create() builds
// an android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

import app.shared.AlertParams;

public final class AlertDialog {
	public static final class Builder {
		public final AlertParams params;
		private final int themeResId;

		public Builder(Context context, int themeResId) {
			this.params = new AlertParams(context);
			this.themeResId = themeResId;
		}

		/**
		 * Gives android.app.AlertDialog, not AppCompat's AlertDialog, copying only title, message,
		 * positive and neutral button.
		 */
		public android.app.AlertDialog create() {
			return new android.app.AlertDialog.Builder(params.context, themeResId)
					.setTitle(params.title)
					.setMessage(params.message)
					.setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
					.setNeutralButton(params.neutralButtonText, params.neutralButtonListener)
					.create();
		}
	}
}
