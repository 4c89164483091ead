package app.remote

import app.image.ImageLoader

/**
 * Takes no caller input; the body comes from the image loader's payload helpers before requesting
 * the countdown.
 */
internal suspend fun ApiHolderD.emptyPostSecondary(): Any? {
    val requestBody = ImageLoader.createBody(ImageLoader.createPayload())
    return getProfileApi().getCountDown(requestBody)

}
