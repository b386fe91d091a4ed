package unnamed

/** The ads should reload ([show] true) or go away. */
class RefreshAdEvent(val show: Boolean = true)
