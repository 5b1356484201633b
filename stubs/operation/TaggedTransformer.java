// Stand-in for a datatransport event transformer.
package operation;

public final class TaggedTransformer {
    public final int kind;
    public final Object argument;

    public TaggedTransformer(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }
}
