/*
 * Empty interface that extends ClassifierAliasBase and adds no members.
 */
package type.compat;

public interface ClassifierAlias extends ClassifierAliasBase {
}
