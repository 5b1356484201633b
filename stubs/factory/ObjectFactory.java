// Stand-in for a library object factory.
package factory;

public interface ObjectFactory {
    Object create();
}
