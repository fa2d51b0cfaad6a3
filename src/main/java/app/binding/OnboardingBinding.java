/*
 * Holds final references to the onboarding views, a ViewPager2, a TabLayout and six TextViews, and
 * offers a static inflate for activity_onboarding. OnboardingActivityBinding maps the views and
 * passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.optimum.easylens.R;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class OnboardingBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final ViewPager2 Container;

  
  public final TextView Description;

  
  public final TabLayout Indicators;

  
  public final TextView Info;

  
  public final TextView NextButton;

  
  public final TextView OnboardingPrivacy;

  
  public final TextView OnboardingTerms;

  
  public final TextView Title;

  /**
   * The ten view parameters are positional and many are TextViews, so a misordered call still
   * compiles. They are in alphabetical order, not the slot order of OnboardingActivityBinding's id
   * table.
   */
  public OnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 Container, TextView Description, Guideline Guideline,
      TabLayout Indicators, TextView Info, TextView NextButton, TextView OnboardingPrivacy,
      TextView OnboardingTerms, Guideline OnboardingVerticalGuideline, TextView Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Container = Container;
    this.Description = Description;
    this.Indicators = Indicators;
    this.Info = Info;
    this.NextButton = NextButton;
    this.OnboardingPrivacy = OnboardingPrivacy;
    this.OnboardingTerms = OnboardingTerms;
    this.Title = Title;
  }

  public static OnboardingBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated root unattached, so the caller
    // must add it to a window or container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_onboarding, null, false);
  }
}
