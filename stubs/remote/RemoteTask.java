// Stand-in for gms' RemoteCall: runs a call against a connected client.
package remote;

import apiclient.ApiClient;

public interface RemoteTask {
    void accept(ApiClient client, Object callback);
}
