/*
 * Gives every repository a data access object created lazily from its type argument.
 */
package com.jallenia.base.base

import com.jallenia.base.ext.getClazz

/** A repository; [mDao] is made on first use from the type argument [D] (a class with a no-arg constructor). */
open class BaseRepository<D> {
    protected val mDao: D by lazy { getClazz<D>(this).newInstance() }
}
