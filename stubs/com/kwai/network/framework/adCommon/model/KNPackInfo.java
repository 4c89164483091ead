// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): the packed template data of
// an ad, with its riaid message in base64.
package com.kwai.network.framework.adCommon.model;

public class KNPackInfo {
    public String riaidBase64Str;
}
