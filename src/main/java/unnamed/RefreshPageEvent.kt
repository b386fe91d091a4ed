package unnamed

/** The home page shown now should refresh its ad rows. */
class RefreshPageEvent
