/*
 * Shows the about screen with the app's version name and an options menu that opens a privacy
 * policy dialog or the purchase screen. The remove-ads item is hidden once the purchase flag in
 * the purchase_pref preferences is true, which is the same flag PurchaseApp writes after a
 * purchase update.
 */
package com.torlenex.android.telegraph;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import app.callbacks.AboutDismissListener;
import app.shared.BaseActivity;

import java.util.Locale;

import util.DisplayUtils;

public class AboutScreen extends BaseActivity {

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.about_menu, menu);

		SharedPreferences market = getSharedPreferences("purchase_pref", 0);
		boolean purchased = market.getBoolean("morse_tele_prc0H503$", false);
		if (purchased)
			menu.removeItem(R.id.remove_ads);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.privacy:
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int deviceScreenWidth = metrics.widthPixels;

			Dialog pd = new Dialog(this);
			pd.setCancelable(true);
			pd.setContentView(R.layout.privacy_policy_dialog);

			View acceptLayout = pd.findViewById(R.id.accept_privacy);
			Button closeApp = pd.findViewById(R.id.close_app);

			// The accept controls and the spacer are hidden, so the dialog shows only the close
			// button, relabelled with the close string.
			pd.findViewById(R.id.hideable_space).setVisibility(View.GONE);

			acceptLayout.setVisibility(View.GONE);
			closeApp.setText(R.string.close);
			WebView webView = pd.findViewById(R.id.web_content);
			Locale.getDefault().getLanguage();
			String privacy_url_to_load = "file:///android_asset/privacy/privacy_policy_";
			privacy_url_to_load += "en.html";

			webView.loadUrl(privacy_url_to_load);
			View privacyLayout = pd.findViewById(R.id.privacy_layout);
			int marginWidth = DisplayUtils.dpToPixels(14f, this);
			// The width is the screen width minus 14dp in pixels. For example, a 1080-pixel screen
			// where 14dp converts to 42 pixels gives 1038.
			privacyLayout.getLayoutParams().width = deviceScreenWidth - marginWidth;

			closeApp.setOnClickListener(new AboutDismissListener(this, pd));

			pd.show();
			break;

		case R.id.remove_ads:
			Intent i = new Intent(this, PurchaseApp.class);
			startActivity(i);
			break;
		}
		// Both handled items still fall through to the superclass, and its return value is what
		// this method returns.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The window feature has to be requested before any content is set, so this call comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		TextView version = findViewById(R.id.version);
		try {
			final String versionNumber = this.getPackageManager()
					.getPackageInfo(this.getPackageName(), 0).versionName;
			// A versionName of 2.1 shows as V.2.1. If the package lookup fails, the view keeps its
			// layout text.
			String versionText = "V." + versionNumber;
			version.setText(versionText);
		} catch (PackageManager.NameNotFoundException e1) {
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
	}

}
