package unnamed

/** The user's points changed (a task reward was received): the task centre reloads its data. */
class RefreshDataEvent
