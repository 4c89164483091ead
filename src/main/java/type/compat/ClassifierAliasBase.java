package type.compat;

/**
 * Base of ClassifierAlias; callers use no members of it.
 */
public interface ClassifierAliasBase {
}
