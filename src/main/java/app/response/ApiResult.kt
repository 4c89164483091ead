package app.response

import app.call.list.UiState

/**
 * A result that MainViewModel hands to the main screen and the core service (config, countdown,
 * product, strategy call ...).
 */
abstract class ApiResult : UiState
