// Stand-in for Mobile Ads' AppOpenAdLoadCallback.
package adquery;

import channel.AbstractChannel;

public abstract class QueryCallback extends AbstractChannel {
    public QueryCallback() {
        super(0);
    }
}
