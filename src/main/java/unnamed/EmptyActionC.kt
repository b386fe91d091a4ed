/*
 * Singleton no-op used where a no-argument callback is required.
 */
package unnamed

internal object EmptyActionC : () -> Unit { override fun invoke() {} }
