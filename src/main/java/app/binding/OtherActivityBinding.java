package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding nine view references, each final and set once in the constructor.
 */
public abstract class OtherActivityBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final ImageView GmojSolidIcon;

  
  public final TextView GmojSolidMessage;

  
  public final TextView GmojSolidTitle;

  
  public final TextView GmojTwoActionsAction1;

  
  public final TextView GmojTwoActionsAction2;

  
  public final View GmojTwoActionsDivider;

  
  public final TextView GmojTwoActionsFooter;

  
  public final FrameLayout GmojTwoActionsLeftContainer;

  
  public final FrameLayout GmojTwoActionsRightContainer;

  /**
   * Parameter order differs from field order; GmojSolidTitle comes first here but third among the
   * fields. Callers must follow this list, and with five TextView parameters a swap still
   * compiles.
   */
  public OtherActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView GmojSolidTitle, ImageView GmojSolidIcon,
      TextView GmojSolidMessage, FrameLayout GmojTwoActionsLeftContainer,
      FrameLayout GmojTwoActionsRightContainer, TextView GmojTwoActionsAction1,
      TextView GmojTwoActionsAction2, View GmojTwoActionsDivider,
      TextView GmojTwoActionsFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.GmojSolidTitle = GmojSolidTitle;
    this.GmojSolidIcon = GmojSolidIcon;
    this.GmojSolidMessage = GmojSolidMessage;
    this.GmojTwoActionsLeftContainer = GmojTwoActionsLeftContainer;
    this.GmojTwoActionsRightContainer = GmojTwoActionsRightContainer;
    this.GmojTwoActionsAction1 = GmojTwoActionsAction1;
    this.GmojTwoActionsAction2 = GmojTwoActionsAction2;
    this.GmojTwoActionsDivider = GmojTwoActionsDivider;
    this.GmojTwoActionsFooter = GmojTwoActionsFooter;
  }

  public static OtherActivityBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_other, null, false);
  }
}
