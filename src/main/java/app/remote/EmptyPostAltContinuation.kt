/*
 * Requests profile info via profileApi, posting ImageLoader.newJsonObject() converted by
 * toJsonNode.
 */
package app.remote

suspend fun EmptyPostAltContinuation(this_: ApiHolderD): Any = this_.profileApi.getProfileInfo(ImageLoader.newJsonObject().toJsonNode())
