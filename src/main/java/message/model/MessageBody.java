/*
 * Abstract message body that is read from a JSON string and written back as a JSONObject, where
 * toJson may throw JSONException.
 */
package message.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBody {
    public abstract int identity();

    public abstract boolean intoDb();

    public abstract String identityString();

    public abstract String shortContent();

    public abstract void parseJson(String jsonString);

    public abstract JSONObject toJson() throws JSONException;
}
