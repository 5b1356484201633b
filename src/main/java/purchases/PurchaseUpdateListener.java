package purchases;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingResultInfo;

/**
 * The key screen's purchases listener. Buying happens on the purchase screen, so updates here are ignored.
 */
public final class PurchaseUpdateListener implements billing.PurchaseUpdateListener {

    @Override
    public final void onPurchasesUpdated(BillingResultInfo billingResult, List<Purchase> purchases) {
    }
}
