// Stand-in for a library serial executor: runs its queued tasks one after another.
package app.shared;

import java.util.ArrayDeque;

public final class SequentialExecutor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public synchronized void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            next.run();
        }
    }
}
