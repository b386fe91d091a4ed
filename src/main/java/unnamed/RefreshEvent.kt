package unnamed

/** The withdraw guide was closed: pages showing points may reload. */
class RefreshEvent
