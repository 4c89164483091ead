package com.torletor.home

/** Which of the anchor page's like buttons was tapped: like, or take the like back. */
enum class AlbumType {
    LIKE,
    DIS_LIKE
}
