/*
 * Offers fail, which ignores its code and always throws NullPointerException.
 */
package unnamed

open class Stub {
    fun fail(code: Int) { throw NullPointerException() }
}
