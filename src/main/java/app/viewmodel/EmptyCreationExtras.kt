package app.viewmodel

/**
 * Creation extras that hold nothing.
 */
class EmptyCreationExtras private constructor() : CreationExtras() {
    companion object {
        @JvmField
        val INSTANCE = EmptyCreationExtras()
    }
}
