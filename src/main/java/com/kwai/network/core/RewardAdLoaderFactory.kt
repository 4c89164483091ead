/*
 * Creates reward ad loaders from a config that must be a KwaiRequestConfig, and leaves
 * availability to ServiceChecker.
 */
package com.kwai.network.core

import adrequest.KwaiRequestConfig
import loader.KwaiAdLoader
import loader.KwaiAdLoaderFactory
import service.ServiceChecker

class RewardAdLoaderFactory : KwaiAdLoaderFactory {
    override fun createKwaiAdLoaderInstance(kwaiRequestConfig: Any?): KwaiAdLoader {
        return RewardAdLoader(kwaiRequestConfig as KwaiRequestConfig)
    }

    override fun isAvailable(): Boolean {
        return ServiceChecker.isAvailable(this)
    }
}
