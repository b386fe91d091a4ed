package com.jallenia.base.base

/** Data access of a repository that needs none of its own. */
open class BaseDao
