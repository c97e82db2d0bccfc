// Stand-in for Firebase Analytics' service connection of a ServiceClient.
package measurement;

public class ServiceConnectionHandler {
    public ServiceClient client;
}
