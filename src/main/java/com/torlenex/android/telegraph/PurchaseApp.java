/*
 * Runs the in-app purchase screen on a BillingConnection that is created and connected in onCreate
 * and ended in onDestroy. When setup finishes with code 0, purchases are queried and product
 * details are requested for one inapp product; queryProducts also runs on every resume.
 * onPurchasesUpdated acknowledges each unacknowledged purchase, stores the purchase flag that
 * AboutScreen reads, and posts a delayed task on the shared handler. Dialogs report a lost billing
 * service.
 */
package com.torlenex.android.telegraph;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ActivityTask;
import androidx.appcompat.app.AlertDialog;
import androidx.emoji2.text.t_2;

import app.callbacks.DialogDismissListener;
import app.callbacks.MultiClickListener;
import app.shared.AlertParams;
import app.shared.BaseActivity;
import app.shared.ModeDispatcher;
import app.shared.ProductCallback;

import billing.AcknowledgeListener;
import billing.BillingCall;
import billing.BillingConnection;
import billing.BillingEvents;
import billing.BillingResultInfo;
import billing.BillingResults;
import billing.BillingConnectionListener;
import billing.PendingPurchaseOptions;
import billing.ProductDetailsQuery;
import billing.PurchaseUpdateListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.c60;
import com.google.android.gms.internal.play_billing.d_2;

import telegraph.holder.BillingTimeout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PurchaseApp extends BaseActivity implements BillingConnectionListener, PurchaseUpdateListener,
		AcknowledgeListener {

	/**
	 * Created in onCreate. queryProducts and onDestroy check it for null before using it.
	 */
	public BillingConnection billingClient;

	public long startTimeMillis;

	public boolean purchasePending = false;
	public billing.ProductInfo productDetails;
	public Handler handler;
	public Runnable pendingRunnable;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_layout);
		handler = new Handler();

		// Pending purchases are enabled for one-time products only, with prepaid plans turned off.
		PendingPurchaseOptions prp = new PendingPurchaseOptions();
		prp.enableOneTimeProducts = true;
		prp.enablePrepaidPlans = false;
		// Create a new BillingClient in onCreate().
		billingClient = new BillingConnection(prp, this, this);

		// Initialize a connection with Google Play
		billingClient.startConnection(this);

		startTimeMillis = SystemClock.elapsedRealtime();

		findViewById(R.id.buy_button).setOnClickListener(
				new MultiClickListener(0, this));
	}

	@Override
	public final void onBillingSetupFinished(BillingResultInfo billingResult) {
		final int responseCode = billingResult.responseCode;

		// Any non-zero setup code leaves the screen without a product query.
		if (responseCode == 0) {
			queryProducts();

			// The BillingClient is ready.
			// You can query purchases here.

			List productList = new ArrayList();
			ProductDetailsQuery query;
			c60 product = new c60();
			product.p = "morzcq0d3xte7";
			product.q = "inapp";
			productList.add(product.a());

			// The single-entry list is made unmodifiable before it is handed to the query builder.
			final List innerList = Collections.unmodifiableList(productList);
			ModeDispatcher nik = new ModeDispatcher();
			nik.setProductList(innerList);
			query = new ProductDetailsQuery(nik);

			billingClient.queryProductDetails(query, new ProductCallback(17, this));
		}
	}

	@Override
	public final void onPurchasesUpdated(BillingResultInfo billingResult, List purchases) {
		int responseCode = billingResult.responseCode;
		// A code of 0 with a null list falls into the else branch and shows the purchasing error
		// toast.
		if (responseCode == 0
				&& purchases != null) {
			for (final Purchase purchase : (List<Purchase>) purchases) {
				if (purchase == null) {
					continue;
				}
				JSONObject purchaseJson = purchase.c;
				// Purchases whose state is 4 skip acknowledgement. A missing acknowledged key
				// defaults to true, so those purchases are skipped as well.
				if (purchaseJson.optInt("purchaseState", 1) != 4) {
					if (!purchaseJson.optBoolean("acknowledged", true)) {
						// The token comes from the token key, or else from purchaseToken. When
						// neither key exists, optString yields an empty string, which reaches the
						// isEmpty branch below and is logged as a missing token.
						String purchaseToken = purchaseJson.optString("token",
								purchaseJson.optString("purchaseToken"));
						if (purchaseToken == null) {
							throw new IllegalArgumentException("Purchase token must be set");
						}
						t_2 acknowledgePurchase = new t_2();
						acknowledgePurchase.a = purchaseToken;
						BillingConnection client = billingClient;
						// Each failure path here only logs a billing event with its result;
						// nothing is shown to the user.
						if (!client.isReady()) {
							client.logEvent(BillingEvents.failure(2, 3, BillingResults.SERVICE_DISCONNECTED));
						} else if (TextUtils.isEmpty(acknowledgePurchase.a)) {
							com.google.android.gms.internal.play_billing.s_2.e("BillingClient",
									"Please provide a valid purchase token.");
							client.logEvent(BillingEvents.failure(26, 3, BillingResults.MISSING_TOKEN));
						} else if (client.acknowledgeSupported) {
							// A null return from executeAsync leads to the client's failure result
							// being logged. Otherwise the call runs with this activity passed
							// along as the listener.
							if (client.executeAsync(new BillingCall(client, acknowledgePurchase, this, 3), 30000L,
									new BillingTimeout(client, this, 16), client.callbackHandler) == null) {
								client.logEvent(BillingEvents.failure(25, 3, client.getFailureResult()));
							}
						} else {
							client.logEvent(BillingEvents.failure(27, 3, BillingResults.UNSUPPORTED));
						}
						// The flag is written after every acknowledge branch above, before the
						// acknowledge result is known. commit writes synchronously.
						getSharedPreferences("purchase_pref", 0).edit()
								.putBoolean("morse_tele_prc0H503$", true).commit();
						// The task is kept in a field so onDestroy can remove it if the activity
						// is destroyed within the 1300 ms delay.
						handlerTask = new ActivityTask(20, this);
						handler.postDelayed(handlerTask, 1300L);
					}
					continue;
				}
				purchaseJson.optInt("purchaseState", 1);
			}
		}

		// Handle a cancelled or failed purchase flow.
		else {
			// Code 1 shows the cancelled toast; every other code shows the purchasing error toast.
			if (responseCode == 1) {
				Toast.makeText(this, R.string.cancelled, Toast.LENGTH_LONG)
						.show();
			} else {
				Toast.makeText(this, R.string.purchasing_error,
						Toast.LENGTH_LONG).show();

			}
		}
	}

	public ActivityTask handlerTask;

	/**
	 * Called when the library cannot connect to Google Play service.
	 */
	@Override
	public final void onBillingServiceDisconnected() {
		// Any Exception thrown while building or showing the dialog is caught, so the callback
		// returns normally.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this,
					R.style.AlertDialog_Material_WithTitle);
			AlertParams params = builder.params;
			params.title = params.context.getText(R.string.app_name);
			params.message = params.context.getText(R.string.disconnected_from_billing);
			params.positiveButtonText = params.context.getText(R.string.ok);
			params.positiveButtonListener = new DialogDismissListener(2);
			final Dialog dialog = builder.create();
			dialog.setOnDismissListener(new androidx.fragment.app.FinishOnDismissListener(1, this));
			dialog.show();

		} catch (Exception e) {
			// do nothing
		}

	}

	public final void showConnectingDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.AlertDialog_Material_WithTitle);
		AlertParams params = builder.params;
		params.title = params.context.getText(R.string.app_name);
		params.message = params.context.getText(R.string.connecting_to_billing_wait);
		// This dialog uses a neutral button, while the problem and disconnect dialogs use a
		// positive one.
		params.neutralButtonText = params.context.getText(R.string.ok);
		params.neutralButtonListener = new DialogDismissListener(1);
		builder.create().show();
	}

	public final void showProblemDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
				R.style.AlertDialog_Material_WithTitle);
		AlertParams params = builder.params;
		params.title = params.context.getText(R.string.app_name);
		params.message = params.context.getText(R.string.problem_with_billing);
		params.positiveButtonText = params.context.getText(R.string.ok);
		params.positiveButtonListener = new DialogDismissListener(0);
		builder.create().show();
	}

	public final void queryProducts() {
		if (billingClient == null)
			return;
		// Every path that does not hand the query off ends by passing its failure result to this
		// dispatcher's handlePurchases.
		final ModeDispatcher dert = new ModeDispatcher(20, this);

		BillingResultInfo billingResult;

		// When onResume runs before setup has finished, the client is not ready, and this path
		// reports a disconnected-service result.
		if (!billingClient.isReady()) {
			billingResult = BillingResults.SERVICE_DISCONNECTED;
			billingClient.logEvent(BillingEvents.failure(2, 9, billingResult));
			final d_2 doBe = com.google.android.gms.internal.play_billing.f_2.q;
		} else if (TextUtils.isEmpty("inapp")) {
			com.google.android.gms.internal.play_billing.s_2.e("BillingClient", "Please provide a valid product type.");
			billingResult = BillingResults.MISSING_PRODUCT_TYPE;
			billingClient.logEvent(BillingEvents.failure(50, 9, billingResult));
			final d_2 doBe = com.google.android.gms.internal.play_billing.f_2.q;
		} else {

			// A non-null return means the query was scheduled and its result is left to the
			// dispatcher, so the method returns early.
			if (billingClient.executeAsync(new BillingCall(billingClient, "inapp", dert, 1), 30000L,
					new BillingTimeout(billingClient, dert, 13), billingClient.callbackHandler) == null) {
				billingResult = billingClient.getFailureResult();
			} else {
				return;
			}

			billingClient.logEvent(BillingEvents.failure(25, 9, billingResult));
			final d_2 doBe = com.google.android.gms.internal.play_billing.f_2.q;

		}

		dert.handlePurchases(billingResult, com.google.android.gms.internal.play_billing.j_2.t);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (billingClient != null)
			billingClient.endConnection();
		if (handler != null) {
			handler.removeCallbacks(handlerTask);
			handler.removeCallbacks(pendingRunnable);
		}
	}

	@Override
	public final void onResume() {
		// Products are queried before super.onResume, on every return to the screen.
		queryProducts();
		super.onResume();
	}

}
