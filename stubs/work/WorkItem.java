// Stand-in for a library marker interface.
package work;

public interface WorkItem {
}
