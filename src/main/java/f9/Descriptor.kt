package f9

/** What DataStoreBase.descriptor() returns; no caller in the tree reads its members. */
interface Descriptor
