package completion;

import android.app.Activity;
import android.util.Log;

import gmsbase.TaskBridge;

import tasks.CompleteListener;
import tasks.PendingTask;

/**
 * Listener of the review request. A failed request is only logged, so the screen goes on.
 */
public final class ReviewFlowListener implements CompleteListener {

    public final Activity activity;
    public final int kind;
    public final TaskBridge request;

    public ReviewFlowListener(Activity activity, int kind, TaskBridge request) {
        this.activity = activity;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (task.failure != null) {
            Log.w("TelegraphActivity", "Review request failed: " + task.failure.getMessage());
        }
    }
}
