// Stand-in for Mobile Ads' AdLoadCallback: told when an ad load ends.
package channel;

import adcore.AdError;

public abstract class AbstractChannel {
    public AbstractChannel(int kind) {
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
