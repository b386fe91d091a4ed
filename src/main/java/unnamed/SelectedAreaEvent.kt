package unnamed

/** A home page got the weather of the city [areaId]. */
class SelectedAreaEvent(val areaId: Int)
