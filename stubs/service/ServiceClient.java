// Stand-in for a gms service client.
package service;

import apiclient.BaseClient;

public class ServiceClient extends BaseClient {
}
