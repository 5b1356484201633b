// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams: old purchase token, replacement mode, external transaction id.
package common;

public final class ValueHolder {
	public Object first, second;
	public int number;
}
