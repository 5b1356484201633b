package app.callbacks;

/**
 * Holds one j_2 reference, set once in the constructor.
 */
public final class TaskHolder
{
    public final androidx.activity.j_2 task;

    public TaskHolder(androidx.activity.j_2 task) {
        this.task = task;
    }
}
