/*
 * Holds creation extras seeded with every entry of the given extras, an empty set by default.
 */
package app.viewmodel

class MutableCreationExtras @JvmOverloads constructor(
    initialExtras: CreationExtras = EmptyCreationExtras.INSTANCE,
) : CreationExtras() {
    init {
        map += initialExtras.map
    }
}
