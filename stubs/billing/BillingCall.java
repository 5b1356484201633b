// Stand-in for Play Billing's service calls: kind 1 queries purchases (none), kind 3 acknowledges a purchase.
package billing;

import androidx.emoji2.text.t_2;

import app.shared.ModeDispatcher;

import com.google.android.gms.internal.play_billing.j_2;

import java.util.concurrent.Callable;

public final class BillingCall implements Callable<Object> {
	public final BillingConnection client;
	public final Object request;
	public final Object listener;
	public final int kind;

	public BillingCall(BillingConnection client, Object request, Object listener, int kind) {
		this.client = client;
		this.request = request;
		this.listener = listener;
		this.kind = kind;
	}

	@Override
	public Object call() {
		if (kind == 1) {
			((ModeDispatcher) listener).handlePurchases(BillingResults.OK, j_2.t);
		} else {
			// Every acknowledgement succeeds and is only recorded in this client.
			client.acknowledgedTokens.add(((t_2) request).a);
			((AcknowledgeListener) listener).onAcknowledgePurchaseResponse(BillingResults.OK);
		}
		return null;
	}
}
