/*
 * Reads a class's generic superclass by reflection to find its first type argument.
 */
package com.jallenia.base.ext

import java.lang.reflect.ParameterizedType

/**
 * The first type argument of [obj]'s generic superclass, as a class (the raw class when the
 * argument is itself generic, e.g. `BaseViewModel<*>`). Used to make view models, repositories
 * and DAOs from the type arguments of their base classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getClazz(obj: Any): Class<T> {
    // Only the direct superclass counts: a class whose superclass is not generic fails this cast
    // with ClassCastException.
    val type = (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (type is ParameterizedType) type.rawType else type) as Class<T>
}
