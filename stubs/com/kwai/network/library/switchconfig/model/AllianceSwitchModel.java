// Stand-in for the Kwai ads SDK's switch config model (the SDK is not served): the SDK's feature
// switches as the server sent them.
package com.kwai.network.library.switchconfig.model;

public class AllianceSwitchModel {
    public String json;

    public AllianceSwitchModel(String json) {
        this.json = json;
    }
}
