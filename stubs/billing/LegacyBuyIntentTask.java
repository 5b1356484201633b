// Stand-in for Play Billing's buy-intent request without extra params; answered like BuyIntentTask.
package billing;

public final class LegacyBuyIntentTask extends BuyIntentTask {
	public LegacyBuyIntentTask(BillingConnection client, String skuId, String skuType, int apiVersion) {
		super(client, apiVersion, skuId, skuType, null, null);
	}
}
