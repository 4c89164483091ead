// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a conversion action of an ad's template: the landing page URL and the deeplink to open.
package com.kwai.network.core;

public class ConversionEvent {
    public String url;
    public String deeplink;
}
