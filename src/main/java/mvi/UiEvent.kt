package mvi

/**
 * Marker type of the events a screen hands to its view model (PaymentViewModel.handleEvent).
 */
interface UiEvent
