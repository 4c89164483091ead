// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the base of the template renderer factories: a factory of a view type makes the result and the
// view renderer for a render request, and keeps the result by its view type.
package com.kwai.network.core;

import java.util.Map;

public abstract class BaseRendererFactory {
    public abstract int getViewType();

    public abstract RenderResult createRenderResult();

    public abstract ViewRenderer createView(ViewRenderer.Config config);

    @SuppressWarnings("unchecked")
    public RenderResult render(RenderContext renderContext, RenderRequest renderRequest, RenderResult renderResult,
                               TemplateInfo templateInfo, Map renderResultMap) {
        renderResult.renderer = createView(new ViewRenderer.Config(renderContext, renderRequest, templateInfo));
        renderResultMap.put(getViewType(), renderResult);
        return renderResult;
    }
}
