// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the animation parsers' small helpers: reading a list of points, adding two points, and linear
// interpolation.
package com.kwai.network.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MiscUtils {
    private MiscUtils() {
    }

    /** Reads [[x, y], ...] into points, each coordinate times scale. */
    public static List<PointF> parsePoints(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            points.add(new PointF(x * scale, y * scale));
        }
        reader.endArray();
        return points;
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    /** The value at progress (0 to 1) from a to b. */
    public static float lerp(float a, float b, float progress) {
        return a + progress * (b - a);
    }
}
