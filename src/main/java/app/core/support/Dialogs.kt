/*
 * Shows a one-button alert that the user must answer before going on.
 */
package app.core.support

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A dialog that only its one button closes; the button then runs the action. */
fun showAlertDialog(context: Context, message: String, button: String, action: (() -> Unit)?) {
    // With cancelling turned off, neither Back nor a touch outside the dialog dismisses it.
    AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(button, DialogClickListener(action))
        .show()
}
