// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a model of a layer's content, which makes the content that draws it.
package com.kwai.network.core;

public interface ContentModel {
    Drawable2 toContent(CompositionDrawable drawable, BaseLayer baseLayer);
}
