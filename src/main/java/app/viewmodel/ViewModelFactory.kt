/*
 * Creates view models from a fixed set of initializers, each pairing a class with a function that
 * builds the instance from the extras. Only the method taking extras builds anything; the plain
 * create always throws.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel as v0_2
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    @JvmField vararg val initializers: ViewModelInitializer,
) : ViewModelProvider.Factory {

    fun c(
        modelClass: Class<*>,
        extras: MutableCreationExtras,
    ): v0_2 {
        var viewModel: v0_2? = null
        // The loop does not stop at a match, so the last matching initializer decides; if it
        // returns something that is not a ViewModel, the result is null even when an earlier one
        // succeeded.
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.create.invoke(extras) as? v0_2
            }
        }

        // No usable result throws IllegalArgumentException naming the requested class.
        require(viewModel != null) { "No initializer set for given class ${modelClass.name}" }
        return viewModel
    }

    override fun <T : v0_2> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }
}
