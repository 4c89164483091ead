/*
 * Runtime-retained annotation carrying one discriminator string, readable through reflection.
 */
package json.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Discriminator {
    String discriminator();
}
