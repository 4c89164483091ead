package app.remote

import f9.ImageLoader

/**
 * Takes no caller body; it sends the default options converted to a JSON node.
 */
suspend fun fetchCallZ1(api: ApiHolderD): Any? =
        api.profileApi.getAccountInfo(ImageLoader.defaultOptions().toJsonNode())
