/*
 * Creates a new KwaiAdLoaderImpl for each request config, and delegates the availability check to
 * AvailabilityChecker by passing itself.
 */
package com.kwai.network.core

import hd.AvailabilityChecker
import qd.KwaiRequestConfig
import wd.AdLoaderFactory
import wd.KwaiAdLoader

class KwaiAdLoaderFactory : AdLoaderFactory<KwaiRequestConfig> {
    override fun createKwaiAdLoaderInstance(kwaiRequestConfig: KwaiRequestConfig): KwaiAdLoader =
        KwaiAdLoaderImpl(kwaiRequestConfig)

    override fun isAvailable() = AvailabilityChecker.check(this)
}
