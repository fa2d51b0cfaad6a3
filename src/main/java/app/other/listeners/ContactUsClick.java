/*
 * Click listener that opens ContactUsActivity through an explicit Intent, using the stored
 * OtherActivity both as the context and as the starter.
 */
package app.other.listeners;

import android.content.Intent;
import android.view.View;

import com.dortevex.lens.ui.contact_us.ContactUsActivity;
import com.dortevex.lens.ui.other.OtherActivity;

public final class ContactUsClick implements View.OnClickListener
{
    public final OtherActivity activity;

    public ContactUsClick(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so any view this listener is attached to opens the same
        // screen.
        activity.startActivity(new Intent(activity, ContactUsActivity.class));
    }
}
