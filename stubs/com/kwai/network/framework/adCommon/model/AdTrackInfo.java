// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): an ad's tracking info; AdTrackUrlParser reads and writes its URLs.
package com.kwai.network.framework.adCommon.model;

import com.kwai.network.core.JsonModel;

public class AdTrackInfo {
    public static class AdTrackUrl implements JsonModel {
        public String url;
        public int urlOpenType;
    }
}
