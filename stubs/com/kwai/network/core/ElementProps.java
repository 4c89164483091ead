// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the properties of one template element; only its layer properties are read here.
package com.kwai.network.core;

public class ElementProps {
    public LayerProps layer;
}
