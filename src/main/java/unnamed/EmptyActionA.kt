/*
 * A no-argument callback whose invoke does nothing.
 */
package unnamed

internal object EmptyActionA: () -> Unit { override fun invoke() {} }
