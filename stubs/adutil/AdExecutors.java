// Stand-in for Mobile Ads' background executor.
package adutil;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = r -> new Thread(r).start();
}
