package remote

import app.remote.ImageLoader
import app.remote.toJsonNode
import com.torletor.http.ApiResponse
import repo.GiftRepository

/** The request of the call's pop-up 20301 (CallPopupFragment): its product (ProductApi product/newProduct20301). */
class PopupProductRequest(private val api: GiftRepository) : suspend () -> ApiResponse<*> {
    override suspend fun invoke(): ApiResponse<*> =
        api.actionApi.getNewProduct20301(ImageLoader.newJsonObject().toJsonNode())
}
