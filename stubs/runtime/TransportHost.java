// Stand-in for datatransport's TransportRuntime: telemetry goes nowhere.
package runtime;

import android.content.Context;

import destination.BackendDestination;
import encoding.PayloadEncoding;
import operation.TaggedTransformer;

/**
 * Unlike TransportRuntime, getInstance needs no initialize call, and every transport drops its
 * events.
 */
public final class TransportHost {
    private static final TransportHost INSTANCE = new TransportHost();

    public static void initialize(Context context) {
    }

    public static TransportHost getInstance() {
        return INSTANCE;
    }

    public Factory newFactory(BackendDestination destination) {
        return new Factory();
    }

    /** Stand-in for datatransport's TransportFactory. */
    public static final class Factory {
        public Transport getTransport(PayloadEncoding encoding, TaggedTransformer transformer) {
            return new Transport();
        }
    }

    /** Stand-in for datatransport's Transport: sends nothing. */
    public static final class Transport {
        public void send(Object event) {
        }
    }
}
