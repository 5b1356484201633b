// Stand-in for javax.inject.Provider.
package injection;

public interface InstanceProvider {
    Object get();
}
