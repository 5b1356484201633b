// Stand-in for gms' OnCompleteListener.
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
