package decoder

/** The image loader's animated-image decoder from API 28 (P) on, where ImageDecoder is there. */
class NewApiDecoder
