/*
 * Listener registered by the base activity's constructor. When a context becomes available, it
 * injects the activity through the generated component, casting the base instance to
 * ContactUsActivity.
 */
package app.contactus;

import android.content.Context;

import com.dortevex.lens.ui.contact_us.ContactUsActivity;

public class ContactUsInjectionListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final ContactUsBaseActivity component;

  public ContactUsInjectionListener(ContactUsBaseActivity component) {
    this.component = component;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Inject the activity only once.
    if (!component.injected) {
      // The flag is set before injecting, so a repeated context callback skips injection.
      component.injected = true;
      ((ContactUsCallback) (component.generatedComponent())).inject((ContactUsActivity) component);
    }
  }
}
