// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// turns a data-holder string of an ad template into its value.
package com.kwai.network.core;

public interface DataHolderParser {
    String parse(String dataHolder);
}
