// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// draws one element of a template; its Builder holds what every renderer is made with.
package com.kwai.network.core;

public abstract class ElementRenderer<T extends Element> {
    public static class Builder<T extends Element> {
        public T element;
    }
}
