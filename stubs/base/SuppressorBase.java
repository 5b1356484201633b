// Stand-in for Kotlin's PlatformImplementations: adds a suppressed exception.
package base;

public class SuppressorBase {
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
