// Stand-in for Play Billing's telemetry transport holder: sends through the transport unless disabled.
package support;

import runtime.TransportHost;

public final class TransportHolder {
    public final int kind;
    public TransportHost.Transport transport;
    public boolean disabled;

    public TransportHolder(int kind) {
        this.kind = kind;
    }

    public void send(Object event) {
        if (!disabled && transport != null) {
            transport.send(event);
        }
    }
}
