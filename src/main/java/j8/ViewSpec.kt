package j8

/** What DataStoreBase.target() returns; no caller in the tree reads its members. */
interface ViewSpec
