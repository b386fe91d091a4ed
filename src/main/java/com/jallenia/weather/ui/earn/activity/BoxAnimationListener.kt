package com.jallenia.weather.ui.earn.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** When the box's opening animation ends, shows the gift and what it holds. */
class BoxAnimationListener(private val ivGift: ImageView, private val tvDes: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ivGift.visibility = View.VISIBLE
        tvDes.visibility = View.VISIBLE
    }
}
