// Stand-in for a marker type that only tells two constructors apart.
package common;

public final class OverloadMarker {}
