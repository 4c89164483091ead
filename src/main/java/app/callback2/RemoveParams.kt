package app.callback2

/**
 * One ad impression's report (country, revenue, network, ad unit, format, currency) as the ad
 * callbacks hand it on: the same value as [AdInfo].
 */
typealias RemoveParams = AdInfo
