// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the category an EventLogger logs under; only the constant the tree names.
package com.kwai.network.core;

public enum LoggerCategory {
    NEO_VIDEO
}
