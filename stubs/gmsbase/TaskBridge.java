// Stand-in for Play review's request holder (target is the review manager) and the connector's
// completion listener (kind 10: drops the finished source).
package gmsbase;

import reviewservice.ServiceConnector;
import tasks.CompleteListener;
import tasks.PendingTask;

public class TaskBridge implements CompleteListener {
    public final Object target;
    public final int kind;
    public final Object source;

    public TaskBridge(Object target) {
        this(target, 0, null);
    }

    public TaskBridge(Object target, int kind, Object source) {
        this.target = target;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (kind == 10) {
            ServiceConnector connector = (ServiceConnector) target;
            synchronized (connector.lock) {
                connector.pendingSources.remove(source);
            }
        }
    }
}
