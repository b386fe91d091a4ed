/*
 * A sentinel object that marks a lazy holder whose value is not computed yet.
 */
package unnamed

object UninitializedValue
