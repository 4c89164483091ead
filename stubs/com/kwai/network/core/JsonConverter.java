// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// reads a JsonModel from JSON and writes it back (AdTrackUrlParser, ObiwanTaskParser).
package com.kwai.network.core;

import org.json.JSONObject;

public interface JsonConverter {
    void fromJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
