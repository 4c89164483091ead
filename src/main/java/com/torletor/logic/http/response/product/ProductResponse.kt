package com.torletor.logic.http.response.product

import app.annotations.FieldName

data class ProductResponse(
    val list: List<Product>?,
    @FieldName("extra_product") val extraProduct: Product?,
    /** The index of the product picked at first (the VIP pop-up's list). */
    @FieldName("default_select") val defaultSelect: Int? = null
)
