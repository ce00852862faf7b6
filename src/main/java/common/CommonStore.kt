package common

/** The store CoroutineUtils.store holds; nothing in the tree reads a member of it. */
class CommonStore
