// Stand-in for gms' Api.Client.
package apiclient;

public interface ApiClient {
}
