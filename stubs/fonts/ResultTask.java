// Stand-in for core's font request success task; no font request runs here, so nothing receives it.
package fonts;

public final class ResultTask implements Runnable {
    public final Object owner, callback, value;
    public final int kind;

    public ResultTask(Object owner, Object callback, Object value, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
