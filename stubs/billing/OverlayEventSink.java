// Stand-in for the ads overlay event sink the LMD listener reports to; nothing listens, so dispatch does nothing.
package billing;

import java.util.Map;

public final class OverlayEventSink {
	public String pendingId;
	public Object pendingData;
	public boolean active;

	public void dispatch(String event, Map params) {
	}
}
