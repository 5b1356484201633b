// Stand-in for Play Billing's ProductDetails, read from the product's JSON.
package billing;

import org.json.JSONObject;

import java.util.List;

public final class ProductInfo {

	/** The one-time purchase offer. */
	public static final class Offer {
		public final String offerToken, formattedPrice;

		Offer(JSONObject json) {
			offerToken = json.optString("offerIdToken");
			formattedPrice = json.optString("formattedPrice");
		}
	}

	public final JSONObject json;
	public final String productId, productType, detailsToken, serializedDocId;
	/** Subscription offers; one-time products have none. */
	public List subscriptionOffers;
	private final Offer offer;

	public ProductInfo(JSONObject json) {
		this.json = json;
		productId = json.optString("productId");
		productType = json.optString("type");
		detailsToken = json.optString("skuDetailsToken");
		serializedDocId = json.optString("serializedDocid");
		JSONObject o = json.optJSONObject("oneTimePurchaseOfferDetails");
		offer = o == null ? null : new Offer(o);
	}

	public Offer offerInfo() {
		return offer;
	}
}
