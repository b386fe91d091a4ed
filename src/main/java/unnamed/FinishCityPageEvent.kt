package unnamed

/** Closes the add-city pages once a city was added. */
class FinishCityPageEvent
