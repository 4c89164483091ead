package r8

/** Holds the class of the data it stands for (read by DataStoreBase.dataClass). */
interface TypeHolder {
    val type: Class<*>
}
