package elements

/**
 * A class found by name in a scope index (scope.index.ScopeIndex); no member is read through it.
 */
interface ClassElement
