package provided

/**
 * The single provided value, set once it exists; app.call.util.CallHelper mode 5 hands it out.
 */
class ProvidedValue {
    companion object {
        @JvmField
        var instance: ProvidedValue? = null
    }
}
