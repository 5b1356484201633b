// Stand-in for Play Core's connector task (never run: there is no store app).
package reviewservice;

import tasks.TaskSource;

public class ServiceTask implements Runnable {
    public ServiceTask(Object owner, TaskSource source, Object next, int kind) {
    }

    @Override
    public void run() {
    }
}
