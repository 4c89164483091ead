package com.torletor.logic.http.response.product

import app.annotations.FieldName

data class ProductResponse(
    val list: List<Product>?,
    @FieldName("extra_product") val extraProduct: Product?
)
