/*
 * Holds final references to the contact form's views: three EditText inputs, the close
 * ImageButton, the send and title TextViews, and the ContactUsLoading FrameLayout with its text.
 * ContactUsActivityBinding maps the layout's views and passes them here, and the static inflate
 * builds a binding from activity_contact_us.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactUsBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final ImageButton ContactUsClose;

  
  public final EditText ContactUsDesc;

  
  public final FrameLayout ContactUsLoading;

  
  public final TextView ContactUsLoadingText;

  
  public final EditText ContactUsMail;

  
  public final EditText ContactUsName;

  
  public final TextView ContactUsSend;

  
  public final TextView ContactUsTitle;

  /**
   * The three EditText parameters and the TextView parameters sit side by side, so a misordered
   * call still compiles; ContactUsActivityBinding passes Desc from slot 5, Mail from slot 4 and
   * Name from slot 3.
   */
  public ContactUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ContactUsClose, EditText ContactUsDesc,
      FrameLayout ContactUsLoading, TextView ContactUsLoadingText, EditText ContactUsMail,
      EditText ContactUsName, TextView ContactUsSend, TextView ContactUsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ContactUsClose = ContactUsClose;
    this.ContactUsDesc = ContactUsDesc;
    this.ContactUsLoading = ContactUsLoading;
    this.ContactUsLoadingText = ContactUsLoadingText;
    this.ContactUsMail = ContactUsMail;
    this.ContactUsName = ContactUsName;
    this.ContactUsSend = ContactUsSend;
    this.ContactUsTitle = ContactUsTitle;
  }

  public static ContactUsBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.optimum.easylens.R.layout.activity_contact_us, null, false);
  }
}
