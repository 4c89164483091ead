/*
 * Holds class metadata header fields in one of two shapes. The typed shape is built from a
 * KotlinClassKind, a JvmMetadataVersion, string arrays and a byte payload. The text shape is built
 * from strings and a TypeTable. Fields are widened to Any? or Serializable? so that both shapes
 * share one set of storage, and variant tells readers which casts are valid.
 */
package app.metadata

import header.KotlinClassKind
import java.io.Serializable
import tables.TypeTable
import version.JvmMetadataVersion

class MetadataHeader {
    /** Which constructor built this instance: 1 for a class header, 0 otherwise. */
    val variant: Int
    val facadeName: String?
    val packageName: String?
    val kind: Any?
    val version: Any?
    val payload: Any?
    val strings: Serializable?
    val records: Serializable?
    val localNames: Serializable?
    val flags: Int

    constructor(
        kind: KotlinClassKind,
        version: JvmMetadataVersion?,
        strings: Array<String>?,
        records: Array<String>?,
        localNames: Array<String>?,
        facadeName: String?,
        flags: Int,
        packageName: String?,
        payload: ByteArray?
    ) {
        variant = 1
        this.kind = kind
        this.version = version
        // On the JVM, arrays are Serializable, so this cast succeeds, and a null array stays null.
        this.strings = strings as Serializable?
        this.records = records as Serializable?
        this.localNames = localNames as Serializable?
        this.facadeName = facadeName
        this.flags = flags
        this.packageName = packageName
        this.payload = payload
    }

    constructor(
        facadeName: String?,
        packageName: String?,
        kind: String?,
        version: String?,
        payload: TypeTable?,
        strings: String?,
        records: String?,
        localNames: String?,
        flags: Int
    ) {
        // Here kind stays a String, so the safe cast in multifileFacadeName yields null for this
        // shape, even when facadeName is set.
        variant = 0
        this.facadeName = facadeName
        this.packageName = packageName
        this.kind = kind
        this.version = version
        this.payload = payload
        this.strings = strings
        this.records = records
        this.localNames = localNames
        this.flags = flags
    }

    /** Multifile facade name */
    val multifileFacadeName: String?
        get() = if ((kind as? KotlinClassKind) == KotlinClassKind.MULTIFILE_CLASS_PART) facadeName else null

    /**
     * For variant 1 these casts hold, because the first constructor stored a KotlinClassKind and a
     * nullable JvmMetadataVersion. Variant 0 falls back to Object's class-name-and-hash form.
     */
    override fun toString(): String {
        return when (variant) {
            1 -> "${kind as KotlinClassKind} version=${version as JvmMetadataVersion?}"
            else -> super.toString()
        }
    }
}
