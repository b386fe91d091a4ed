package unnamed

/** A switch of the app changed. */
class UpdateSwitchEvent
