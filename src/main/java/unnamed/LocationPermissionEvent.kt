package unnamed

/** The location permission or service may have changed: the add-city page locates again. */
class LocationPermissionEvent
