package app.callbacks;

/**
 * Holds one ActivityTask reference, set once in the constructor.
 */
public final class TaskHolder
{
    public final androidx.activity.ActivityTask task;

    public TaskHolder(androidx.activity.ActivityTask task) {
        this.task = task;
    }
}
