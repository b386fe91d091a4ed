package unnamed

/**
 * Has no members; open so other classes in this file can extend it.
 */
private open class EmptyMarker
