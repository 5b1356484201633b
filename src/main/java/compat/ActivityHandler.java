/*
 * Handler bound to the Looper given at construction, so anything posted through it runs on that
 * looper's thread.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

/**
 * The key screen's UI-thread handler.
 */
public final class ActivityHandler extends Handler {

    public final Object owner;
    public final int kind;

    public ActivityHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }
}
