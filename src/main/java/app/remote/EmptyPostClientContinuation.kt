/*
 * Requests the ad config via adApi, posting ImageLoader.newJsonObject() converted by toJsonNode.
 */
package app.remote

suspend fun EmptyPostClientContinuation(this_: ApiHolderB): Any = this_.adApi.getAdConfig(ImageLoader.newJsonObject().toJsonNode())
