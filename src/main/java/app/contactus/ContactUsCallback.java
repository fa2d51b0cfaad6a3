/*
 * The injection listener casts the generated component to this type to inject the activity.
 */
package app.contactus;

import com.dortevex.lens.ui.contact_us.ContactUsActivity;

public interface ContactUsCallback {
  void inject(ContactUsActivity activity);
}
