/*
 * Holds a shape's name, index and ShapeType in final fields. toContent builds a ShapeContent for a
 * drawable and layer from it.
 */
package com.kwai.network.core;

import util.StringUtils;

public class ShapePath implements ContentModel {
    public final int index;
    public final String name;
    public final ShapeType shape;

    public ShapePath(String name, int index, ShapeType shapeType) {
        this.name = name;
        this.index = index;
        this.shape = shapeType;
    }

    @Override
    public Drawable2 toContent(CompositionDrawable drawable, BaseLayer baseLayer) {
        return new ShapeContent(drawable, baseLayer, this);
    }

    @Override
    public String toString() {
        // Produces text starting with "ShapePath{name=", followed by the name and the index.
        return StringUtils.appendIntChar(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }

    public String getName() {
        return this.name;
    }

    public ShapeType getShape() {
        return this.shape;
    }
}
