package unnamed

/** The saved cities were reset: the home pager clears its list and loads the location city again. */
class CityResetEvent
