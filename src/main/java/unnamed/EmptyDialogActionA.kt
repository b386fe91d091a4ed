/*
 * Dialog callback that ignores its dialog and does nothing.
 */
package unnamed

import android.app.Dialog

internal object EmptyDialogActionA: (Dialog) -> Unit { override fun invoke(it: Dialog) {} }
