package payload;

/**
 * The content a ResponseData carries; callers use no members of it.
 */
public interface Payload {
}
