// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK context a DataHolderParser is made with; no member of it is called here.
package com.kwai.network.core;

public class AdSdkContext {
}
