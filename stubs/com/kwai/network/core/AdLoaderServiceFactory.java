// Stand-in for a Kwai ads SDK class (the SDK is not served) that R8 left in this package:
// makes the AdLoaderService that MediaCacheInitTask registers. Ad services are not
// rebuilt here: its loader has no ad media to preload, so loadAd returns at once.
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.core.Factory;

public class AdLoaderServiceFactory extends Factory {
    @Override
    public Object newInstance() {
        return (AdLoaderService) (context, adSceneId, timeout) -> {
        };
    }
}
