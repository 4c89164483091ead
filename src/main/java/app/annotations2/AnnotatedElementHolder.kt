/*
 * Declares an abstract holder of one value whose subclasses add and test annotations and supply
 * metadata and a source, with a shared DEFAULT instance.
 */
package app.annotations2

import b6.g_2
import f9.a_2

public abstract class AnnotatedElementHolder(
  public val value: Any,
) {
  public abstract fun addAnnotation(ann: Annotation): AnnotatedElementHolder

  public abstract fun getMetadata(): g_2

  public abstract fun getSource(): a_2

  public abstract fun hasAnnotation(ann: Annotation): Boolean

  public companion object {
    @JvmField
    public val DEFAULT = kotlin.jvm.internal.b_2()
  }
}
