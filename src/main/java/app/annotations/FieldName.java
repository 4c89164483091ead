/*
 * Runtime-retained annotation naming a field, with optional alternate names that default to none.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {

  String value();

  String[] alternate() default {};
}
