/*
 * Holds mutable formatting settings for names, values and key-value pairs. A copy constructor
 * duplicates every field of another instance.
 */
package app.format

import app.common.DefaultInstances
import app.format.api.SeparatorToken
import app.format.text.Joiner
import java.io.Serializable

class FormatOptions : DefaultInstances, FormatGroup, Serializable {

    var nameStyle: StyleKind = NameStyleKind.DEFAULT

    var valueStyle: StyleKind = ValueStyleKind.DEFAULT

    val joiner: SeparatorToken

    var transformer: kotlin.jvm.internal.b_2 = DefaultInstances.shared

    var keyValueSeparator : String = " : "

    var enabled = true

    @Transient
    @JvmField
    var cachedHash = 0

    constructor() {
        this.joiner = DEFAULT_JOINER
    }

    constructor(other: FormatOptions) {
        this.joiner = other.joiner
        this.nameStyle = other.nameStyle
        this.valueStyle = other.valueStyle
        this.enabled = other.enabled
        this.cachedHash = other.cachedHash
        this.transformer = other.transformer
        this.keyValueSeparator = other.keyValueSeparator
    }

    companion object {

        /**
         * One shared Joiner instance backs every FormatOptions built with the no-argument
         * constructor.
         */
        @JvmField
        val DEFAULT_JOINER = Joiner(" ")
    }
}
