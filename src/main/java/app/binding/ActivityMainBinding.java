/*
 * Declares the main dashboard layout's views as final fields and offers a static inflate that
 * builds the binding through DataBindingUtil. A concrete subclass maps the layout's views into an
 * array and passes them to the constructor, which only stores them once ViewDataBinding is set up;
 * nothing here observes data or schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final ImageView DashboardBackground;

  
  public final FrameLayout DashboardBanner;

  
  public final RecyclerView DashboardButtons;

  
  public final FrameLayout DashboardContainer;

  
  public final ImageButton DashboardHamburger;

  
  public final ImageButton DashboardPremium;

  
  public final TextView Title;

  
  public final View view_toolbar_bg;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * MainActivityBinding passes 0. Views are matched by position, so callers must follow this
   * parameter order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView DashboardBackground, FrameLayout DashboardBanner,
      RecyclerView DashboardButtons, FrameLayout DashboardContainer,
      ImageButton DashboardHamburger, ImageButton DashboardPremium, TextView Title,
      View view_toolbar_bg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DashboardBackground = DashboardBackground;
    this.DashboardBanner = DashboardBanner;
    this.DashboardButtons = DashboardButtons;
    this.DashboardContainer = DashboardContainer;
    this.DashboardHamburger = DashboardHamburger;
    this.DashboardPremium = DashboardPremium;
    this.Title = Title;
    this.view_toolbar_bg = view_toolbar_bg;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root unattached and without
    // layout params from a parent, so the caller must attach it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }
}
