// Stand-in for UMP's consent info updater: runs updates off the main thread.
package consent;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final Executor executor = r -> new Thread(r).start();
}
