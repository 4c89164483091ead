// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// what rendering a template gives: the renderer of its view.
package com.kwai.network.core;

public class RenderResult {
    public ViewRenderer renderer;
}
