/*
 * Click listener that finishes the given contact-us activity whenever the view it is attached to
 * is clicked.
 */
package app.contactus;

import com.dortevex.lens.ui.contact_us.ContactUsActivity;

public final class CloseOnClick implements android.view.View.OnClickListener {
    public final ContactUsActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        activity.finish();
    }

    public CloseOnClick(ContactUsActivity activity) {
        this.activity = activity;
    }
}
