package timer

/** How a strategy timer runs: DEFAULT on the main thread, once. */
enum class TimerConfig {
    DEFAULT
}
