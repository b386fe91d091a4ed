/*
 * Runs the wrapped action, then dismisses the dialog, as one callback.
 */
package unnamed

import android.app.Dialog

internal class ActionThenDismiss(private val action: () -> Unit, private val dialog: Dialog) : () -> Unit {
   override fun invoke() { action(); dialog.dismiss() }
}
