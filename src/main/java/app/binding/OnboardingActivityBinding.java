/*
 * Builds the onboarding screen binding. mapBindings uses the static id table to fill an
 * eleven-slot array, and the constructor passes ten of those slots to OnboardingBinding, keeps
 * slot 0 as the root ConstraintLayout, stores itself on the root and calls invalidateAll. After
 * that the dirty flag is the only mutable state; executeBindings clears it without touching any
 * view, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.optimum.easylens.R;

public class OnboardingActivityBinding extends OnboardingBinding {
  public static final SparseIntArray sViewIds ;
  static {
    sViewIds = new SparseIntArray();
    // Slots 1 to 10 follow this table, not the base constructor's parameter order. For example,
    // R.id.Title gets slot 3, yet slot 3 is the last argument passed to super.
    sViewIds.put(R.id.Container, 1);
    sViewIds.put(R.id.Guideline, 2);
    sViewIds.put(R.id.Title, 3);
    sViewIds.put(R.id.Description, 4);
    sViewIds.put(R.id.Indicators, 5);
    sViewIds.put(R.id.NextButton, 6);
    sViewIds.put(R.id.Info, 7);
    sViewIds.put(R.id.OnboardingVerticalGuideline, 8);
    sViewIds.put(R.id.OnboardingPrivacy, 9);
    sViewIds.put(R.id.OnboardingTerms, 10);
  }

  public OnboardingActivityBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, null, sViewIds));
  }
  private OnboardingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 8 are both Guidelines, so swapping them still compiles; they feed the Guideline
    // and OnboardingVerticalGuideline parameters in that order.
    super(bindingComponent, root, 0
        , (ViewPager2) bindings[1]
        , (TextView) bindings[4]
        , (Guideline) bindings[2]
        , (TabLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (Guideline) bindings[8]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Marks bit 0x1 dirty and calls requestRebind(). This runs last so that rootLayout is already
   * assigned.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is all this method does, since no variable pushes values into the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  public final ConstraintLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
