/*
 * Supplies the emoji library with one category built from a fixed list of escaped strings. Each
 * string becomes a GlyphEmoji, which draws itself through GlyphDrawable as plain text sized to the
 * drawable's bounds. GlyphEmoji parcels only its unicode string, so a restored emoji is rebuilt
 * with no variants or shortcodes.
 */
package emoji

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.parax.chat.maker.lite.R
import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiCategory
import com.vanniktech.emoji.EmojiProvider

/**
 * The emoji set the app installs at start (com.vanniktech.emoji.EmojiManager.install): its emoji
 * views (EmojiTextView, EmojiEditText, EmojiPopup) refuse to work before one is installed. One
 * category of common faces, each drawn as the system's own glyph.
 */
object AppEmojiProvider : EmojiProvider {
    /**
     * Twelve strings, mapped in this order into the category's emoji list.
     */
    private val faces = listOf(
        "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0A",
        "\uD83D\uDE09", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D",
        "\u2764\uFE0F", "\uD83C\uDF39",
    )

    /**
     * A single anonymous category whose icon and name reuse the img_placehoder and app_name
     * resources.
     */
    override val categories: Array<EmojiCategory> = arrayOf(object : EmojiCategory {
        override val emojis: List<Emoji> = faces.map { GlyphEmoji(it) }
        override val icon: Int = R.drawable.img_placehoder
        override val categoryName: Int = R.string.app_name
    })
}

/** An emoji shown as the text glyph of its unicode. */
class GlyphEmoji(override val unicode: String) : Emoji {
    /**
     * Each glyph is its own base with no variants or shortcodes, so nothing is grouped under it.
     */
    override val base: Emoji get() = this
    override val shortcodes: List<String> get() = emptyList()
    override val isDuplicate: Boolean get() = false
    override val variants: List<Emoji> get() = emptyList()

    override fun getDrawable(context: Context): Drawable = GlyphDrawable(unicode)

    override fun destroy() {}

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(unicode)
    }

    companion object CREATOR : Parcelable.Creator<GlyphEmoji> {
        /**
         * Reads back the single string that writeToParcel wrote; the elvis keeps the non-null
         * constructor parameter satisfied.
         */
        override fun createFromParcel(source: Parcel): GlyphEmoji = GlyphEmoji(source.readString() ?: "")
        override fun newArray(size: Int): Array<GlyphEmoji?> = arrayOfNulls(size)
    }
}

private class GlyphDrawable(private val glyph: String) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // The text size follows the bounds height on each draw: 48-pixel-high bounds draw 48-pixel
        // text with its baseline on the bottom edge.
        paint.textSize = bounds.height().toFloat()
        canvas.drawText(glyph, bounds.left.toFloat(), bounds.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reports TRANSLUCENT because the glyph covers only part of its bounds.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
