package app.remote

import f9.ImageLoader

/**
 * Takes no caller body; it sends the default options converted to a JSON node.
 */
suspend fun fetchCallY1(api: ApiHolderD): Any? =
        api.profileApi.destroyProfile(ImageLoader.defaultOptions().toJsonNode())
