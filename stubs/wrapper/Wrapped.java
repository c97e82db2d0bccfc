// Stand-in for Play Services' IObjectWrapper.
package wrapper;

public interface Wrapped {}
