/*
 * Carries upload settings: a target URL, a file key, the key's full path, a numeric file type and
 * lists of header values by name.
 */
package com.torletor.logic.http.response.tool

import app.annotations.FieldName

data class UploadConfig(
    @field:FieldName("res_url")
    val resUrl: String,
    @field:FieldName("file_key")
    val fileKey: String,
    @field:FieldName("file_key_all_path")
    val fileUrl: String,
    @field:FieldName("file_type")
    val fileType: Int,
    @field:FieldName("aws_header")
    val header: HashMap<String, List<String>>
)
