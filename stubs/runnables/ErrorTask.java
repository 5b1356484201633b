// Stand-in for core's font request failure task; no font request runs here, so nothing receives it.
package runnables;

public final class ErrorTask implements Runnable {
    public final Object owner, callback;
    public final int reason, kind, extra;

    public ErrorTask(Object owner, Object callback, int reason, int kind, int extra) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void run() {
    }
}
