/*
 * Turns a JSON object, given the chat view models, into ResponseData; it may throw JSONException.
 */
package app.metadata;

import app.call.util.ChatViewModels;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {

    ResponseData parse(ChatViewModels viewModels, JSONObject json) throws JSONException;
}
