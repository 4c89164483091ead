/*
 * Looks up by Name the classes, variables and functions that a scope contributes, and gives the
 * name sets for classifiers, functions and properties.
 */
package scope.index;

import java.util.Collection;
import java.util.Set;

import elements.ClassElement;
import elements.VariableElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ScopeIndex {
    ClassElement getContributedClasses(Name name);

    VariableElement getContributedVariables(Name name);

    Collection getContributedFunctions(Name name);

    Set getClassifierNames();

    Set getFunctionNames();

    Set getPropertyNames();
}
