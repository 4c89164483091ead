package payevents

import mvi.UiEvent

/** The store asks for its customer-service row (shown or not, and the customer account). */
object LoadCustomerDisplay : UiEvent

/** The store asks for the user's coin balance. */
object LoadBalance : UiEvent

/** The store asks for its coin products (and the extra offer). */
object LoadProducts : UiEvent
