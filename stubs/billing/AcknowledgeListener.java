// Stand-in for Play Billing's AcknowledgePurchaseResponseListener; the app does nothing with the answer.
package billing;

public interface AcknowledgeListener {
	default void onAcknowledgePurchaseResponse(BillingResultInfo billingResult) {
	}
}
