// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): the sampling ratios of the
// custom logger's events, read from the config; no member of it is called here.
package com.kwai.network.library.customLogger.intenal;

public class CustomEventRation {
}
