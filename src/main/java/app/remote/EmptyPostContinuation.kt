/*
 * Requests profile detail via profileApi, posting ImageLoader.newJsonObject() converted by
 * toJsonNode.
 */
package app.remote

suspend fun EmptyPostContinuation(this_: ApiHolderD): Any = this_.profileApi.getProfileDetail(ImageLoader.newJsonObject().toJsonNode())
