package app.flow

/** A pop-up that closes once a payment has gone through (OnStatusLambda hands it the PaySuccessEvent). */
interface StatusOwner {
    fun onPaySuccess()
}
