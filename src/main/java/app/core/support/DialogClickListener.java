/*
 * Dialog button listener that dismisses the dialog and then runs an optional Kotlin action.
 */
package app.core.support;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    final public Function0 action;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // With a null action the click only dismisses; otherwise the action runs after the
        // dismiss.
        if (action != null) {
            action.invoke();
        }
    }

    public DialogClickListener(final Function0 action) {
        this.action = action;
    }
}
