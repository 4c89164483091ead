// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the result of ViewRendererFactory: the view's renderer, and whether it draws on a texture.
package com.kwai.network.core;

public class ViewRenderResult extends RenderResult {
    public boolean useTexture;
}
