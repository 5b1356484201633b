// Stand-in for AppCompat's AlertController.AlertParams: what an alert dialog shows.
package app.shared;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertParams {
	public final Context context;
	public CharSequence title, message, positiveButtonText, neutralButtonText;
	public DialogInterface.OnClickListener positiveButtonListener, neutralButtonListener;

	public AlertParams(Context context) {
		this.context = context;
	}
}
