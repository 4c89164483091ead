// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the cache journal a FileStore keeps; no member of it is called here.
package com.kwai.network.core;

public class Journal {
}
