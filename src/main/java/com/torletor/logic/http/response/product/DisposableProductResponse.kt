/*
 * Pairs an old and a new product; either one may be null.
 */
package com.torletor.logic.http.response.product

import app.annotations.FieldName

data class DisposableProductResponse(
    @FieldName("old_product")
    val oldProduct: Product?,
    @FieldName("new_product")
    val newProduct: Product?
)
