/*
 * Holds a like count and a mutual-like flag, read by Gson from the snake_case keys "like_count"
 * and "is_mutual_like".
 */
package com.torletor.logic.http.response.list

import com.google.gson.annotations.SerializedName

data class Like(
    @SerializedName("like_count")
    val likeCount: Int,
    @SerializedName("is_mutual_like")
    val isMutualLike: Boolean
)
