// Stand-in for Play Billing's PendingPurchasesParams.
package billing;

public final class PendingPurchaseOptions {
	public boolean enableOneTimeProducts, enablePrepaidPlans;
}
