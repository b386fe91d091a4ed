package com.jallenia.weather.ui.earn.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

/** When the red packet's opening animation ends, shows the amount and the buttons under it. */
class RedAnimationListener(private val llBottom: LinearLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        llBottom.visibility = View.VISIBLE
    }
}
