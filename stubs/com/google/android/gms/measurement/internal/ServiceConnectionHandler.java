// Stand-in for Firebase Analytics' service connection of a ServiceClient.
package com.google.android.gms.measurement.internal;

public class ServiceConnectionHandler {
    public ServiceClient client;
}
