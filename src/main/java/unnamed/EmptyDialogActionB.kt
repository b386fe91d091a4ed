/*
 * No-op handler taking a Dialog and leaving it untouched.
 */
package unnamed

import android.app.Dialog

internal object EmptyDialogActionB : (Dialog) -> Unit { override fun invoke(it: Dialog) {} }
