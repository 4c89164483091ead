package app.remote

import app.image.ImageLoader

/**
 * Takes no caller input; the body comes from the image loader's payload helpers before calling
 * initNewUser.
 */
internal suspend fun ApiHolderD.emptyPostSecondaryAlt(): Any? {
    val requestBody = ImageLoader.createBody(ImageLoader.createPayload())
    return getProfileApi().initNewUser(requestBody)

}
