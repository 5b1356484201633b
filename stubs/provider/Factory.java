// Stand-in for dagger's internal Factory: a Provider.
package provider;

public interface Factory extends injection.InstanceProvider {
}
