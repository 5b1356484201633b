/*
 * Product details callback that copies the first product's formatted offer price into the key
 * screen's price field, where the remove-ads dialog later reads it.
 */
package compat;

import com.torlenex.android.telegraph.TelegraphActivity;

import java.util.List;

import billing.BillingResultInfo;
import billing.ProductDetailsResponseListener;
import billing.ProductInfo;

/**
 * Stores the product's formatted price on the key screen for the remove-ads dialog.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {

    public final TelegraphActivity activity;

    public ProductDetailsListener(TelegraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResultInfo billingResult, List<ProductInfo> productDetails) {
        // A non-zero response code or an empty list leaves price untouched, so it keeps whatever
        // value it had before.
        if (billingResult.responseCode == 0 && !productDetails.isEmpty()) {
            activity.price = productDetails.get(0).offerInfo().formattedPrice;
        }
    }
}
