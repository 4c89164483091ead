// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// one cubic segment of a shape's path: its two control points and the vertex it ends at.
package com.kwai.network.core;

import android.graphics.PointF;

public class CurveSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CurveSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }
}
