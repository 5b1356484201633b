// Stand-in for a library wrapper around a SourceHolder.
package factory;

public final class SourceWrapper {
    public final SourceHolder holder;

    public SourceWrapper(SourceHolder holder) {
        this.holder = holder;
    }
}
