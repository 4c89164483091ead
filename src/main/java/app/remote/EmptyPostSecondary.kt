/*
 * Wraps the object from ImageLoader.newJsonObject() as a request body and returns the result of
 * profileApi.getCountDown.
 */
package app.remote


internal suspend fun ApiHolderD.emptyPostSecondary(): Any? {
    val requestBody = ImageLoader.newJsonObject().toJsonNode()
    return profileApi.getCountDown(requestBody)

}
