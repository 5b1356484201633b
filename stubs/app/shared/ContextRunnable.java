// Stand-in for profileinstaller's delayed write task: there is no ART profile to write here.
package app.shared;

import android.content.Context;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
