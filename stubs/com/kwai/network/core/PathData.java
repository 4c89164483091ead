// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a shape's path as ShapeDataParser reads it: where it starts, whether it is closed, and its cubic
// segments.
package com.kwai.network.core;

import android.graphics.PointF;
import java.util.List;

public class PathData {
    public final PointF start;
    public final boolean closed;
    public final List<CurveSegment> segments;

    public PathData(PointF start, boolean closed, List<CurveSegment> segments) {
        this.start = start;
        this.closed = closed;
        this.segments = segments;
    }
}
