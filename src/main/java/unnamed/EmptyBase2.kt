package unnamed

/**
 * Open with no members; adds nothing beyond EmptyBase itself.
 */
private open class EmptyBase2: EmptyBase()
