// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// one element of a template's layer tree, with the properties ElementBuilder applies: scale, mask,
// opacity, transform and content.
package com.kwai.network.core;

public class Element {
    public float scale = 1f;
    public Object mask;
    public float opacity = 1f;
    public Object transform;
    public ElementContent content;
}
