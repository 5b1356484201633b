// Stand-in for a library holder of a source object.
package factory;

public class SourceHolder {
    public Object source;
}
