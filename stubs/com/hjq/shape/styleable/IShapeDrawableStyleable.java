/* Stand-in for the ShapeView library (com.hjq.shape): the styleable index set of a shape drawable. */
package com.hjq.shape.styleable;

public interface IShapeDrawableStyleable {
}
