package decoder

/** The image loader's first decoder (app.tasks.SwitchTask kind 18): tried before the GIF decoders. */
class ChatController
