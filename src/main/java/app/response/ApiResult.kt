package app.response

/**
 * A result that MainViewModel hands to the main screen and the core service (config, countdown,
 * product, strategy call ...).
 */
abstract class ApiResult
