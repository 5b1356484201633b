package app.shared;

import com.torlenex.android.telegraph.PurchaseApp;

import java.util.List;

import billing.BillingResultInfo;
import billing.ProductDetailsResponseListener;
import billing.ProductInfo;

/**
 * Product details callback selected by {@code kind}; kind 17 keeps the product on the purchase
 * screen in {@code target} so its buy button can launch the flow.
 */
public final class ProductCallback implements ProductDetailsResponseListener {

    public final int kind;
    public final Object target;

    public ProductCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProductDetailsResponse(BillingResultInfo billingResult, List<ProductInfo> productDetails) {
        if (billingResult.responseCode == 0 && !productDetails.isEmpty()) {
            PurchaseApp purchaseApp = (PurchaseApp) target;
            purchaseApp.productDetails = productDetails.get(0);
            purchaseApp.purchasePending = true;
        }
    }
}
