package app.viewmodel

/**
 * Pairs a view model class with the function that creates it from the creation extras.
 */
class ViewModelInitializer(
    val clazz: Class<*>,
    val create: (MutableCreationExtras) -> Any?,
)
