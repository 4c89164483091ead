// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// reads one value of an animation file from JSON, scaled.
package com.kwai.network.core;

import android.util.JsonReader;
import java.io.IOException;

public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
