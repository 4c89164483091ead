// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the owner of a SurfaceTexture that SurfaceTextureCallbacks is told about; no member is called here.
package com.kwai.network.core;

public interface TextureOwner {
}
