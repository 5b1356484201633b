// Stand-in for concurrent-futures' SettableFuture.
package futures;

import java.util.concurrent.CompletableFuture;

/**
 * Unlike SettableFuture, this is a CompletableFuture rather than a ListenableFuture, so it has no
 * addListener.
 */
public final class SettableResult<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
