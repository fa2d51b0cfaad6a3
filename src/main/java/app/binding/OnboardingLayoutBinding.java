/*
 * Concrete binding for an onboarding page with a ConstraintLayout root, one ImageView and four
 * OnboardingTextViews. mapBindings gathers them into six slots. The private constructor hands them
 * by position to OnboardingPageBinding, stores itself on the root and marks itself dirty.
 * invalidateAll(), executeBindings() and hasPendingBindings() then set, clear and read that single
 * flag under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.OnboardingTextView;
import com.optimum.easylens.R;

public class OnboardingLayoutBinding extends OnboardingPageBinding {

      /**
       * Image in slot 1 and Text1 to Text4 in slots 2 to 5, the same order the base constructor
       * takes them.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.Image, 1);
      sViewIds.put(R.id.Text1, 2);
      sViewIds.put(R.id.Text2, 3);
      sViewIds.put(R.id.Text3, 4);
      sViewIds.put(R.id.Text4, 5);
  }
      public long mDirtyFlags = -1L;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        public OnboardingLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // Six = the root slot plus five ids.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private OnboardingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot order and argument order coincide here, so slots 1 to 5 pass straight through.
            // A ClassCastException means a view's type differs from its cast.
            super(bindingComponent, root, 0,
                    (android.widget.ImageView) bindings[1],
                    (OnboardingTextView) bindings[2],
                    (OnboardingTextView) bindings[3],
                    (OnboardingTextView) bindings[4],
                    (OnboardingTextView) bindings[5]);
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Stored under R.id.dataBinding, independent of the plain tag cleared on the previous
            // line.
            root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        /**
         * Clears every bit. hasPendingBindings() then returns false until invalidateAll() runs.
         */
        @Override
        protected void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0;
            }
        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // True from construction or invalidateAll() until executeBindings() resets the
                // flag to 0.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields were registered, so there is never a change to report.
    return false;
  }
}
