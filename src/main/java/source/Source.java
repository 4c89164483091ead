package source;

/**
 * Where a response's data came from, as ResponseData records it; callers use no members of it.
 */
public interface Source {
}
