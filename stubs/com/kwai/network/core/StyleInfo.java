// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a template's style: its config says whether the view draws on a texture.
package com.kwai.network.core;

public class StyleInfo {
    public Config config;

    public static class Config {
        public boolean enabled;
    }
}
