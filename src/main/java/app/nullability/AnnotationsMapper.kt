/*
 * Maps a holder to CallInviteSuccessCallback.annotationNames plus the FqNames that
 * LazyUtils.toFqNames derives from it, joined by IterableUtils.plus.
 */
package app.nullability

import app.call.util.LazyUtils
import collectionutils.IterableUtils
import declarations.AnnotationHolder

object AnnotationsMapper : Function1<AnnotationHolder, List<Any>> {
    override fun invoke(holder: AnnotationHolder): List<Any> {
        return IterableUtils.plus(CallInviteSuccessCallback.annotationNames, LazyUtils.toFqNames(holder))
    }
}
