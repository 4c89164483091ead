package elements

/**
 * A variable (field or property) found by name in a scope index (scope.index.ScopeIndex); no
 * member is read through it.
 */
interface VariableElement
