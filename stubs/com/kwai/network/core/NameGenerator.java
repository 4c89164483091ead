// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// names the cache file of a URL.
package com.kwai.network.core;

public interface NameGenerator {
    String generate(String url);
}
