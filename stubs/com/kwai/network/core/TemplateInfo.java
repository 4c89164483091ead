// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a template's description; only its style is read here.
package com.kwai.network.core;

public class TemplateInfo {
    public StyleInfo style;
}
