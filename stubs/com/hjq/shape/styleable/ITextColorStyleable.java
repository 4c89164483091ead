/* Stand-in for the ShapeView library (com.hjq.shape): the styleable index set of a text colour. */
package com.hjq.shape.styleable;

public interface ITextColorStyleable {
}
