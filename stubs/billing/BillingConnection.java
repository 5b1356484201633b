// Stand-in for Play Billing's BillingClient: connects at once, answers product details from products.json, finds no purchases, answers every buy unpaid.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.m2_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BillingConnection {

	/** Holds the purchases listener the client was built with. */
	public static final class UpdateReceiver {
		public final PurchaseUpdateListener listener;

		UpdateReceiver(PurchaseUpdateListener listener) {
			this.listener = listener;
		}
	}

	public final Context context;
	public final PendingPurchaseOptions pendingPurchaseOptions;
	public final UpdateReceiver updateReceiver;
	public final Handler callbackHandler = new Handler(Looper.getMainLooper());
	public final String libraryVersion = "7.1.1";
	// The stand-in store supports every feature the buy flow checks.
	public boolean acknowledgeSupported = true, subscriptionsSupported = true, extraParamsSupported = true,
			multiItemSupported = true, productDetailsSupported = true, offerTokensSupported = true,
			pendingPurchasesSupported = true, pendingSubscriptionsSupported = true, packageNameSupported = true,
			alternativeBillingEnabled = false;
	/** Purchase tokens acknowledged through this client. */
	public final List<String> acknowledgedTokens = new ArrayList<>();
	private BillingConnectionListener stateListener;
	private boolean ready;

	public BillingConnection(PendingPurchaseOptions options, Context context, PurchaseUpdateListener listener) {
		this.pendingPurchaseOptions = options;
		this.context = context;
		this.updateReceiver = new UpdateReceiver(listener);
	}

	public void startConnection(BillingConnectionListener listener) {
		stateListener = listener;
		callbackHandler.post(() -> {
			ready = true;
			listener.onBillingSetupFinished(BillingResults.OK);
		});
	}

	/** The store's service went away (what ServiceConnection.onServiceDisconnected reports). */
	public void onServiceDisconnected() {
		ready = false;
		stateListener.onBillingServiceDisconnected();
	}

	public boolean isReady() {
		return ready;
	}

	public void endConnection() {
		ready = false;
	}

	public void queryProductDetails(ProductDetailsQuery query, ProductDetailsResponseListener listener) {
		List<ProductInfo> found = new ArrayList<>();
		try (InputStream in = BillingConnection.class.getResourceAsStream("products.json")) {
			JSONArray all = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			for (Object o : query.products) {
				ProductEntry wanted = (ProductEntry) o;
				for (int i = 0; i < all.length(); i++) {
					JSONObject p = all.getJSONObject(i);
					if (p.getString("productId").equals(wanted.productId) && p.getString("type").equals(wanted.productType)) {
						found.add(new ProductInfo(p));
					}
				}
			}
		} catch (Exception e) {
			// A missing or malformed products.json throws on the caller's thread, where Play
			// Billing reports failures through the listener.
			throw new IllegalStateException("billing/products.json", e);
		}
		callbackHandler.post(() -> listener.onProductDetailsResponse(BillingResults.OK, found));
	}

	/** Runs the call; the stand-in answers at once, so the timeout never fires. */
	public Future executeAsync(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
		FutureTask future = new FutureTask(task);
		future.run();
		return future;
	}

	public BillingResultInfo getFailureResult() {
		return BillingResults.SERVICE_DISCONNECTED;
	}

	public void deliverResult(BillingResultInfo result) {
		updateReceiver.listener.onPurchasesUpdated(result, null);
	}

	/** Telemetry: does nothing. */
	public void logEvent(m2_2 event) {
	}
}
