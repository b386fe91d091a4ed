/*
 * Same shape: invoking runs action, then closes the given dialog.
 */
package unnamed

import android.app.Dialog

internal class ActionThenDismissC(private val action: () -> Unit, private val dialog: Dialog) : () -> Unit {
   override fun invoke() { action(); dialog.dismiss() }
}
