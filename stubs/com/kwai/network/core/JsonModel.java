// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a model that a JsonConverter reads and writes.
package com.kwai.network.core;

public interface JsonModel {
}
