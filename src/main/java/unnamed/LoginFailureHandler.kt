/*
 * Shows a short toast asking the user to try logging in again.
 */
package unnamed

import com.jallenia.base.util.ToastUtil

/** Tells the user a login did not succeed. */
object LoginFailureHandler {
    fun handleFailure() = ToastUtil.showShort("登录失败，请重试")
}
