// Stand-in for datatransport's CreationContextFactory.
package backends;

public class ContextFactory {
}
