package unnamed

/** The main screen's tab [page] was selected. */
class PageSelectEvent(val page: Int)
