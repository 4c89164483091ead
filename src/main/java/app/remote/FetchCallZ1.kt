/*
 * Passes the JSON node built from ImageLoader.newJsonObject() to profileApi.getAccountInfo and
 * returns its result unchanged.
 */
package app.remote


suspend fun fetchCallZ1(api: ApiHolderD): Any? =
        api.profileApi.getAccountInfo(ImageLoader.newJsonObject().toJsonNode())
