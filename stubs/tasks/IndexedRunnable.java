// Stand-in for UMP's form reload after a show (kind 3): a fresh form is ready again.
package tasks;

import consent.ConsentForm;
import consent.ConsentFormLoader;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ConsentFormLoader) target).formReference.set(new ConsentForm());
    }
}
