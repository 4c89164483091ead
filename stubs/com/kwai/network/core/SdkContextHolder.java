// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// the SDK-wide helpers; here the colour reader of the animation parsers.
package com.kwai.network.core;

import android.graphics.Color;
import android.util.JsonReader;
import java.io.IOException;
import java.util.Map;

public final class SdkContextHolder {
    private SdkContextHolder() {
    }

    /**
     * Sends a tracking request with its parameters. Ad services are not rebuilt here, so the request is
     * only logged, not sent.
     */
    public static void send(TrackRequest request, Map<String, String> params) {
        AdLogger.info("TrackRequest", request.url + " " + params);
    }

    /** The name some callers use for send. */
    public static void report(TrackRequest request, Map<String, String> params) {
        send(request, params);
    }

    /** Reads a colour written as [r, g, b(, a)] with components from 0 to 1. */
    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    /** The mask of a layer: its mask properties as they are. */
    public static Object createMask(BuildContext buildContext, android.content.Context context, LayerProps layerProps) {
        return layerProps.mask;
    }

    /** The transform of a layer: its transform properties as they are (null when none). */
    public static Object createTransform(BuildContext buildContext, android.content.Context context, LayerProps layerProps) {
        return layerProps.transform;
    }

    /** Copies a layer's content properties into an element's content. */
    public static void applyContent(BuildContext buildContext, android.content.Context context, ElementContent content, Map<String, Object> props) {
        content.values.putAll(props);
    }
}
