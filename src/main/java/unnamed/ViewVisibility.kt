/*
 * Makes the given view visible by setting its visibility to VISIBLE.
 */
package unnamed

import android.view.View

/**
 * 函数是用于让视图变得可见
 * 可以将一个View对象作为参数传递给这个函数，它会将该视图设置为可见状态
 */
fun show(view: View) {
    view.visibility = View.VISIBLE
}
