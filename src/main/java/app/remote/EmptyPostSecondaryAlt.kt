/*
 * Wraps the object from ImageLoader.newJsonObject() as a request body and returns the result of
 * profileApi.initNewUser.
 */
package app.remote


internal suspend fun ApiHolderD.emptyPostSecondaryAlt(): Any? {
    val requestBody = ImageLoader.newJsonObject().toJsonNode()
    return profileApi.initNewUser(requestBody)

}
