// Stand-in for the Kwai ads SDK's rewarded-ad request (the SDK is not served), which R8 left as
// sd.RewardRequest: its extra parameters; the loader keeps the request's track id under the request's
// hash code.
package sd;

import java.util.HashMap;
import java.util.Map;

public class RewardRequest {
    public final Map<String, String> extras = new HashMap<>();
}
