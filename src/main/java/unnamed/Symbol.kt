/*
 * Named marker object; toString shows its value inside angle brackets.
 */
package unnamed

class Symbol(@JvmField val value: String) {
    override fun toString(): String = "<$value>"
}
