/*
 * Counts right answers in MMKV under per-user keys. One is a daily key whose date part makes the
 * count restart each day; the other holds a running total. nextNumber reads the total once and
 * caches it in counter. addAttempt does not touch that cache, so resetCounter must run after it
 * for the next number to advance.
 */
package unnamed

import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil

/**
 * The idiom quiz's local counts per user: right answers today (attemptCount, which the daily limit
 * and the extra-reward tiers read) and right answers in all (the next question's number).
 */
object IdiomChanceStore {
    private var currentUser: String? = null
    /**
     * -1 marks the cache as not yet read.
     */
    private var counter = -1

    private fun todayKey(userId: String) = "idiom_solved_${userId}_${TimeUtil.getCurrDayString()}"
    private fun totalKey(userId: String) = "idiom_total_$userId"

    fun attemptCount(userId: String): Int = MMKVUtil.get(todayKey(userId), 0) as Int

    fun addAttempt(userId: String) {
        MMKVUtil.save(todayKey(userId), attemptCount(userId) + 1)
        // The running total grows together with the daily count.
        MMKVUtil.save(totalKey(userId), MMKVUtil.get(totalKey(userId), 0) as Int + 1)
    }

    fun setCurrentUser(userId: String) {
        currentUser = userId
    }

    /** Forgets the number in hand, so the next question is counted from the store again. */
    fun resetCounter() {
        counter = -1
    }

    /** The number of the question to ask: one after the right answers so far. */
    fun nextNumber(): Int {
        // With a stored total of 4, counter becomes 4 and 5 is returned.
        if (counter < 0) counter = MMKVUtil.get(totalKey(currentUser ?: LoginManager.userInfo?.id ?: ""), 0) as Int
        return counter + 1
    }
}
