// Stand-in for Play Billing's call-timeout task: kind 13 answers a purchases query, kind 16 an acknowledge, with SERVICE_TIMEOUT.
package telegraph.holder;

import app.shared.ModeDispatcher;

import billing.AcknowledgeListener;
import billing.BillingConnection;
import billing.BillingResults;

import com.google.android.gms.internal.play_billing.j_2;

public final class BillingTimeout implements Runnable {
	public final Object listener;
	public final int kind;

	public BillingTimeout(BillingConnection client, Object listener, int kind) {
		this.listener = listener;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 13) {
			((ModeDispatcher) listener).handlePurchases(BillingResults.SERVICE_TIMEOUT, j_2.t);
		} else {
			((AcknowledgeListener) listener).onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
		}
	}
}
