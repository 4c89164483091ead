// Stand-in for the Kwai ads SDK class of this name (the SDK is not served): the log-retrieval config; ObiwanTaskParser reads and writes its tasks.
package com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth;

import com.kwai.network.core.JsonModel;

public class ObiwanConfig {
    public static class Task implements JsonModel {
        public String taskId;
        public String extraInfo;
    }
}
