// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// one request to render a template's view; no member of it is read here.
package com.kwai.network.core;

public class RenderRequest {
}
