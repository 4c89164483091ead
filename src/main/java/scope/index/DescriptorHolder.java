/*
 * Holds one ClassDeclaration in a final field that is set once in the constructor and never
 * replaced.
 */
package scope.index;

import app.call.util.CoroutineUtils;
import declarations.ClassDeclaration;

public final class DescriptorHolder extends CoroutineUtils {
     public final ClassDeclaration descriptor;

    public DescriptorHolder(ClassDeclaration descriptor) {
      this.descriptor = descriptor;
   }
}
