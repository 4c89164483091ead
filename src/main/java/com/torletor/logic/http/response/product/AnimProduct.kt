/*
 * Pairs a product with an optional Lottie animation URL; both are nullable.
 */
package com.torletor.logic.http.response.product

import app.annotations.FieldName

data class AnimProduct(
    @FieldName("lottie_anim_url")
    val lottieAnimUrl: String?,
    val product: Product?
)
