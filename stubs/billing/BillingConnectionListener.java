// Stand-in for Play Billing's BillingClientStateListener.
package billing;

public interface BillingConnectionListener {
	void onBillingSetupFinished(BillingResultInfo billingResult);

	void onBillingServiceDisconnected();
}
