// Stand-in for arch-core's ArchTaskExecutor: posts to the main looper.
package executor;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutor {
    private static final MainExecutor INSTANCE = new MainExecutor();

    public static MainExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
