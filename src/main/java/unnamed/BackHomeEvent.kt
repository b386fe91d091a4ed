package unnamed

/** Asks the main screen to show its home tab. */
class BackHomeEvent
