/*
 * Picks, half the time each, a surname followed by two stars, or a masked phone-like number.
 */
package unnamed

import java.util.Random

/** A made-up, masked user name for the winners' marquees, e.g. "王**" or "138****6621". */
object UserNameHelper {
    private val SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗"
    private val random = Random()

    fun getNickName(): String = if (random.nextBoolean()) {
        SURNAMES[random.nextInt(SURNAMES.length)] + "**"
    } else {
        "1" + (30 + random.nextInt(60)) + "****" + String.format("%04d", random.nextInt(10000))
    }
}
