/*
 * Passes the JSON node built from ImageLoader.newJsonObject() to profileApi.destroyProfile and
 * returns its result unchanged.
 */
package app.remote


suspend fun fetchCallY1(api: ApiHolderD): Any? =
        api.profileApi.destroyProfile(ImageLoader.newJsonObject().toJsonNode())
