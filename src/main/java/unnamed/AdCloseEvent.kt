package unnamed

/** The home page's ad close button was tapped. */
class AdCloseEvent
