// Stand-in for gms' Task: completes once with a result or a failure and then tells its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingTask {
    public boolean complete;
    public Object result;
    public Exception failure;
    private final List<CompleteListener> listeners = new ArrayList<>();

    public void setResult(Object result) {
        this.result = result;
        finish();
    }

    public void setFailure(Exception failure) {
        this.failure = failure;
        finish();
    }

    public void addListener(CompleteListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
    }

    private void finish() {
        complete = true;
        for (CompleteListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
