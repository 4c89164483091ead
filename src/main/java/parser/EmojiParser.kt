package parser

/**
 * The parser EmojiManager keeps after install; callers use no members of it.
 */
interface EmojiParser
