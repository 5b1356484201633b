// Stand-in for Play Billing's PurchasesUpdatedListener.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
	void onPurchasesUpdated(BillingResultInfo billingResult, List<Purchase> purchases);
}
