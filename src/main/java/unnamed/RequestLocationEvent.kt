package unnamed

/** Ask the home page to request the location permission (and then locate). */
class RequestLocationEvent
