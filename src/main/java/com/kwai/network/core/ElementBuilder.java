/*
 * Base for builders that make an element, its renderer and its layer type, and copy layer
 * properties onto the element. Subclasses provide creation and initialization; applyProperties is
 * the shared step that maps LayerProps onto the element.
 */
package com.kwai.network.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public abstract class ElementBuilder<T extends Element, R extends ElementRenderer<T>> {

    public abstract void initialize(@NonNull Context context,
            @NonNull BuildContext buildContext,
            @NonNull RenderContext renderContext,
            @NonNull ElementConfig elementConfig,
            @NonNull R renderer,
            @NonNull Map<Integer, ElementRenderer<?>> renderers);

    public abstract int getLayerType();

    @NonNull
    public abstract T createContent();

    @NonNull
    public abstract R createRenderer(@NonNull ElementRenderer.Builder<T> commonParams);

    /**
     * Copies scale, mask, opacity, transform and content from the translator's layer onto content
     * and returns the same object; with no translator or no layer, content comes back untouched.
     */
    @NonNull
    public T applyProperties(@NonNull HostContext hostContext,
            @NonNull BuildContext buildContext,
            @NonNull T content,
            @Nullable ElementProps translator,
            @NonNull Map<Integer, ElementRenderer<?>> renderers) {
        float scale = 1.0f;
        if (translator != null && translator.layer != null) {
            Context context = hostContext.context;

            LayerProps layerProps = translator.layer;
            // A layer without a scale value gets 1.0.
            content.scale = layerProps.scale != null ? layerProps.scale.value : scale;

            if (layerProps.mask != null) {
                content.mask = SdkContextHolder.createMask(buildContext, context, layerProps);
            }

            if (layerProps.opacity != null) {
                content.opacity = layerProps.opacity.value;
            }

            // Unlike mask and opacity, the transform is set whenever a layer exists, using
            // SdkContextHolder.createTransform.
            content.transform = SdkContextHolder.createTransform(buildContext, context, layerProps);

            if (layerProps.content != null) {
                // A fresh ElementContent is attached before SdkContextHolder.applyContent fills it
                // from the layer's content.
                ElementContent c = new ElementContent();
                content.content = c;
                SdkContextHolder.applyContent(buildContext, context, c, layerProps.content);
            }
        }
        return content;
    }
}
