// Stand-in for Play Billing's buy-intent request: the stand-in store answers every buy unpaid (user cancelled).
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class BuyIntentTask implements Callable<Bundle> {

	public BuyIntentTask(BillingConnection client, int apiVersion, String skuId, String skuType, FlowParams params, Bundle extras) {
	}

	@Override
	public final Bundle call() {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 1);
		answer.putString("DEBUG_MESSAGE", "Not paid.");
		return answer;
	}
}
