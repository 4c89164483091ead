/*
 * Holds emoji lookup state in a single object; getEmoji requires providers to be set first.
 */
package emoji

import com.vanniktech.emoji.Emoji
import com.vanniktech.emoji.EmojiProvider
import java.util.LinkedHashMap
import parser.EmojiParser

object EmojiManager {
	var providers: Array<EmojiProvider>? = null

	var emojiParser: EmojiParser? = null

	var installer: EmojiInstaller? = null

	/**
	 * Map of all available emojis
	 */
	val emojiMap: MutableMap<String?, Emoji> = LinkedHashMap(3000)

	/**
	 * Throws IllegalStateException while providers is null; otherwise returns the mapped Emoji, or
	 * null for an unknown key.
	 */
	fun getEmoji(candidate: String): Emoji? {
		ensureInstalled()
		return emojiMap[candidate.toString()]
	}

	fun ensureInstalled() {
		check(providers != null) {
			"Please install an EmojiProvider through the " +
				"EmojiManager.install() method first."
		}
	}
}
