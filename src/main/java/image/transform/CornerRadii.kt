package image.transform

/**
 * The radius of each corner of a rounded border, in pixels.
 */
data class CornerRadii(
    val topLeft: Float,
    val topRight: Float,
    val bottomRight: Float,
    val bottomLeft: Float
)
