/*
 * Binds the fourth onboarding page's layout, which has views but no variables or expressions. The
 * public constructor maps the root and the four ids of idToIndex into a five-slot array once. The
 * private constructor hands those views to PulseAnimationBinding, tags the root with this binding
 * and requests a rebind. The dirty-flag methods keep only the single flag that ViewDataBinding
 * needs: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.PulseAnimationLayout;
import com.optimum.easylens.R;

public class PulseAnimationLayoutBinding extends PulseAnimationBinding {
  /**
   * Maps view ids to slots 1 to 4 of the bindings array. The private constructor reads slot 0 as
   * the root ConstraintLayout.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();
  
  static {
    idToIndex.put(R.id.Image, 1);
    idToIndex.put(R.id.OnBoardingGuideLineVertical, 2);
    idToIndex.put(R.id.OnBoardingGuideLineHorizontal, 3);
    idToIndex.put(R.id.OnboardingPulseAnimationLayout, 4);
  }
  
  /**
   * Starts at -1 so every bit reads dirty until the constructor sets it.
   */
  public long dirtyFlags = -1;
  
  public PulseAnimationLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count: the root plus the four ids in idToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idToIndex));
  }

  // The views are mapped once and then handed to the base constructor.
  private PulseAnimationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed before slot 2. Keep this order in step with the base constructor's
    // parameters.
    super(bindingComponent, root, 0,
            (ImageView) bindings[1],
            (Guideline) bindings[3],
            (Guideline) bindings[2],
            (ConstraintLayout) bindings[0],
            (PulseAnimationLayout) bindings[4]);
    // Clears the plain tag on the root layout, then stores this binding under the library's
    // dataBinding key, where DataBindingUtil.getBinding finds it.
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // A single flag marks one pending pass; hasPendingBindings() reports true until
      // executeBindings() clears it.
      dirtyFlags = 0x1L;
    }
    // Schedules a binding pass rather than running executeBindings at once.
    requestRebind();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // There are no variables, so there is nothing finer to mark; a full invalidation sets the
      // same single flag that the constructor sets.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock the writers take, so a flag set on another thread is seen here.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
  
  
  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Only the flag changes, because the layout has no expressions to write into its views.
          dirtyFlags = 0;
      }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can ask for a rebind.
    return false;
  }
}
