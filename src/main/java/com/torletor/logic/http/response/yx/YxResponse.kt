/*
 * Pairs a nullable page name, read from page_name, with a nullable list of YxBean items.
 */
package com.torletor.logic.http.response.yx

import app.annotations.FieldName

data class YxResponse(@FieldName("page_name") val pageName: String?, val list: List<YxBean>?)
