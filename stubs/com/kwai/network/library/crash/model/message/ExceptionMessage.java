// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): no member of it is called in the tree.
package com.kwai.network.library.crash.model.message;

public class ExceptionMessage {
}
