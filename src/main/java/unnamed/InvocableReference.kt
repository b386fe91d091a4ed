/*
 * Narrows a callable reference so that call returns V.
 */
package unnamed

interface InvocableReference<out V> : CallableReference<V> {
    override fun call(vararg args: Any?): V
}
