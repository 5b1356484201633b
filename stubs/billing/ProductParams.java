// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: the product and its offer token.
package billing;

import telegraph.holder.TaggedHolder;

public final class ProductParams {
	public final ProductInfo product;
	public final String offerToken;

	public ProductParams(TaggedHolder builder) {
		product = (ProductInfo) builder.first;
		offerToken = (String) builder.second;
	}
}
