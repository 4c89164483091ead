// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): an ad's tracking info; AdTrackUrlParser reads and writes its URLs;
// AdTrackReporter sends those of an action type.
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.core.JsonModel;

import java.util.List;

public class AdTrackInfo {
    public int actionType;
    public List<AdTrackUrl> adTrackUrl;

    public static class AdTrackUrl implements JsonModel {
        public String url;
        public int urlOpenType;
    }
}
