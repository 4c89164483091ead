/*
 * Holds the revenue details of one ad impression as read-only values: country, revenue amount,
 * network, network placement, format and currency. Equality, hashing and the string form all use
 * every field, so two impressions with identical values compare and hash alike.
 */
package app.callback2

class AdInfo(
    val countryCode: String,
    val revenue: Double,
    val networkName: String,
    val adUnitld: String,
    val adFormat: String,
    val currency: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo) return false

        if (countryCode != other.countryCode) return false
        // Comparing with compareTo instead of == makes NaN equal to NaN and 0.0 differ from -0.0,
        // which keeps equals consistent with Double.hashCode below.
        if (revenue.compareTo(other.revenue) != 0) return false
        if (networkName != other.networkName) return false
        if (adUnitld != other.adUnitld) return false
        if (adFormat != other.adFormat) return false
        if (currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        result = 31 * result + revenue.hashCode()
        result = 31 * result + networkName.hashCode()
        result = 31 * result + adUnitld.hashCode()
        result = 31 * result + adFormat.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdInfo(countryCode=$countryCode, revenue=$revenue, networkName=$networkName, adUnitld=$adUnitld, adFormat=$adFormat, currency=$currency)"
    }
}
