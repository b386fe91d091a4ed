/*
 * Timer tick that counts a shared IntRef down on the UI thread. When the count reaches zero it
 * enables the confirm button, swaps the number for the done image and stops itself.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.weather.AdBaseActivity
import kotlin.jvm.internal.Ref.IntRef
import java.util.Timer
import java.util.TimerTask

class CountdownTask(private val activity: AdBaseActivity<*, *>, private val num: IntRef, private val countText: TextView, private val confirmButton: TextView, private val doneImage: ImageView, private val timer: Timer):TimerTask() {
    override fun run() {
        activity.runOnUiThread(Runnable {
            // The count must start above zero: from 3, ticks show 2 and 1, and then 0 runs the
            // finish branch.
            num.element--
            countText.visibility = View.VISIBLE
            countText.text = num.element.toString()
            if (num.element == 0) {
                confirmButton.isEnabled = true
                countText.visibility = View.GONE
                doneImage.visibility = View.VISIBLE
                // Both the task and its timer are cancelled, so no further ticks run.
                cancel()
                timer.cancel()
            }
        })
    }
}
