/*
 * Declares a memberless abstract class for subclasses to extend.
 */
package unnamed

abstract class EmptyBase
