/*
 * Carries an optional ProductHomeShow as one kind of ApiResult.
 */
package app.response

import com.torletor.logic.http.response.product.ProductHomeShow

data class ProductHomeInfo (
val info: ProductHomeShow?) : ApiResult(){

}
