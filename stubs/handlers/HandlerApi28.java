// Stand-in for core's HandlerCompat.Api28Impl: an async Handler on the given looper.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
