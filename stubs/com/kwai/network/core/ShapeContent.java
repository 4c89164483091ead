// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the content that draws a ShapePath in a layer of an animation.
package com.kwai.network.core;

public class ShapeContent implements Drawable2 {
    public final CompositionDrawable drawable;
    public final BaseLayer layer;
    public final ShapePath shapePath;

    public ShapeContent(CompositionDrawable drawable, BaseLayer layer, ShapePath shapePath) {
        this.drawable = drawable;
        this.layer = layer;
        this.shapePath = shapePath;
    }
}
