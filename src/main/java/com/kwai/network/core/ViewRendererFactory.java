/*
 * Renderer factory for view type 8 that creates ViewRenderResult results and DefaultViewRenderer
 * views. Before handing off to the base render, it sets the result's useTexture flag from the
 * template's style config.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ViewRendererFactory extends BaseRendererFactory {

    @Override
    public int getViewType() {
        return 8;
    }

    @NonNull
    @Override
    public RenderResult createRenderResult() {
        return new ViewRenderResult();
    }

    @NonNull
    @Override
    public RenderResult render(@NonNull RenderContext renderContext, @NonNull RenderRequest renderRequest, @NonNull RenderResult renderResult, @Nullable TemplateInfo templateInfo, @NonNull Map renderResultMap) {
        // The cast needs a ViewRenderResult, such as createRenderResult returns. useTexture is
        // left untouched when the template or style is missing, and set to false when the config
        // is null or disabled.
        ViewRenderResult viewRendererResult = (ViewRenderResult) renderResult;
        if (templateInfo != null) {
            StyleInfo styleInfo = templateInfo.style;
            if (styleInfo != null) {
                Context context = renderContext.context;
                viewRendererResult.useTexture = styleInfo.config != null && styleInfo.config.enabled;
            }
        }

        return (ViewRenderResult) super.render(renderContext, renderRequest, viewRendererResult, templateInfo, renderResultMap);
    }

    @NonNull
    @Override
    public ViewRenderer createView(@NonNull ViewRenderer.Config config) {
        return new DefaultViewRenderer(config);
    }
}
