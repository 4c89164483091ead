/* Stand-in for the ThinkingData analytics SDK (cn.thinkingdata.android): the (obfuscated) callback that allInstances runs on each SDK instance. */
package cn.thinkingdata.android;

public interface d_2 {
    void n(ThinkingAnalyticsSDK instance);
}
