package com.torletor.uibase.wheelview

/** How the wheel draws the lines around its selected row: across the view, around the text, or a circle. */
enum class WheelDividerType {
    FILL, WRAP, CIRCLE
}
