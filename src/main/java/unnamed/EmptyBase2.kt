package unnamed

/**
 * Open with no members; adds nothing beyond EmptyBase1 itself.
 */
private open class EmptyBase2: EmptyBase1()
