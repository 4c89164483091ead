// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the marker type NoopMarker implements; it declares nothing.
package com.kwai.network.core;

public interface Marker {
}
