/*
 * Shared do-nothing callback taking no arguments.
 */
package unnamed

internal object EmptyActionB: () -> Unit { override fun invoke() {} }
