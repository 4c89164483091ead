package emoji

/**
 * The installer EmojiManager keeps after install; callers use no members of it.
 */
interface EmojiInstaller
