package unnamed

/** Today's welfare (lottery) task is done: two lotteries joined. */
class WelfareTaskDoneEvent
