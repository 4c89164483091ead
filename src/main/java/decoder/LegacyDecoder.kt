package decoder

/** The image loader's animated-image decoder below API 28 (P). */
class LegacyDecoder
