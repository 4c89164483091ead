/*
 * Hands out a new default implementation of each service on every call; only the data-holder
 * parser receives the SDK context, and the image decoder is built with the Context passed in.
 */
package com.kwai.network.core

import android.content.Context

/**
 * 提供各服务组件的默认实现。
 */
class AdServiceFactory(
    val sdkContext: AdSdkContext,
) : AdServiceProvider {

    override fun imageService(): ImageService = ImageLoadService()

    override fun imageDecoder(context: Context): ImageDecoder {
        return ContextImageDecoder(context)
    }

    override fun dataHolderParser(): DataHolderParser {
        return EmptyDataHolderParser(sdkContext)
    }

    override fun cacheSink(): CacheSink {
        return DefaultCacheSink()
    }
}
