// Stand-in for gms' TaskCompletionSource.
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();
}
