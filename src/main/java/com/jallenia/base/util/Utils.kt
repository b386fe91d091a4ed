/*
 * Stores the Application once so code without a context can reach it; reading it before init
 * throws UninitializedPropertyAccessException.
 */
package com.jallenia.base.util

import android.app.Application

/** Holds the application for the base library; [init] runs first at start-up. */
object Utils {
    private lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }

    @JvmStatic
    fun getApp(): Application = app
}
