// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// a model that fills itself from a JSON object.
package com.kwai.network.core;

import org.json.JSONObject;

public interface IJsonParse {
    void parseJson(JSONObject json);
}
