/*
 * Combines MainCoroutineDispatcher with Delay into one abstract base for subclasses.
 */
package unnamed

public abstract class ExtendedScope : MainCoroutineDispatcher(), Delay
