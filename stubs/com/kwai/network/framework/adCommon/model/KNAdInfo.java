// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): one ad of a Kwai ad
// response: its creative id, tracking info and packed template data.
package com.kwai.network.framework.adCommon.model;

import java.util.List;

public class KNAdInfo {
    public Long creativeId;
    public List<AdTrackInfo> adTrackInfo;
    public KNPackInfo knPackInfo;
}
