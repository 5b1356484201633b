// Stand-in for Play Billing's ProductDetailsResponseListener.
package billing;

import java.util.List;

public interface ProductDetailsResponseListener {
	void onProductDetailsResponse(BillingResultInfo billingResult, List<ProductInfo> productDetails);
}
