// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// renders one template view; made by a renderer factory from its config.
package com.kwai.network.core;

public interface ViewRenderer {
    Config getConfig();

    /** What a renderer is made for: the render context, the request and the template. */
    class Config {
        public final RenderContext renderContext;
        public final RenderRequest request;
        public final TemplateInfo template;

        public Config(RenderContext renderContext, RenderRequest request, TemplateInfo template) {
            this.renderContext = renderContext;
            this.request = request;
            this.template = template;
        }
    }
}
