/*
 * Holds final references to the views of the activity_other layout: a close ImageView, five
 * TextViews, a separator View and two FrameLayouts. It also offers a static inflate for that
 * layout. Whoever builds it passes the views positionally, and the constructor only stores them
 * once ViewDataBinding is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

public abstract class OtherActivityBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final ImageView Close;

  
  public final TextView Contact;

  
  public final TextView AboutSubs;

  
  public final TextView Privacy;

  
  public final TextView Subscribe;

  
  public final View SubscribeSeperator;

  
  public final TextView Terms;

  
  public final FrameLayout OtherBanner;

  
  public final FrameLayout OtherContainer;

  /**
   * Parameter order differs from field order; AboutSubs comes first here but third among the
   * fields. Callers must follow this list, and with five TextView parameters a swap still
   * compiles.
   */
  public OtherActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AboutSubs, ImageView Close,
      TextView Contact, FrameLayout OtherBanner,
      FrameLayout OtherContainer, TextView Privacy,
      TextView Subscribe, View SubscribeSeperator,
      TextView Terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AboutSubs = AboutSubs;
    this.Close = Close;
    this.Contact = Contact;
    this.OtherBanner = OtherBanner;
    this.OtherContainer = OtherContainer;
    this.Privacy = Privacy;
    this.Subscribe = Subscribe;
    this.SubscribeSeperator = SubscribeSeperator;
    this.Terms = Terms;
  }

  public static OtherActivityBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the returned binding's root has no
    // parent and no layout params from one until the caller attaches it. The binding class
    // returned is the one DataBindingUtil resolves for R.layout.activity_other.
    return DataBindingUtil.inflate(inflater, R.layout.activity_other, null, false);
  }
}
