// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a playback listener that a ListenerHolder keeps; no member of it is called here.
package com.kwai.network.core;

public interface PlaybackListener {
}
