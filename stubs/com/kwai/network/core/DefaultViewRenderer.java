// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the plain view renderer: it keeps its config (no view is drawn here).
package com.kwai.network.core;

public class DefaultViewRenderer implements ViewRenderer {
    private final Config config;

    public DefaultViewRenderer(Config config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }
}
