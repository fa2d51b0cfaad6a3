/*
 * Concrete binding for a secondary onboarding layout with a ConstraintLayout root. mapBindings
 * gathers an image and four OnboardingTextViews into six slots. The private constructor passes
 * them by position to OnboardingSecondaryBinding, tags the root with itself and marks itself
 * dirty. After that only mDirtyFlags changes, set by invalidateAll() and cleared by
 * executeBindings(), each under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.OnboardingTextView;
import com.optimum.easylens.R;

public class OnboardingSecondaryLayoutBinding extends OnboardingSecondaryBinding {

      /**
       * Same ids and slots as OnboardingLayoutBinding: image at 1 and Text1 to Text4 at 2 to 5.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.Image, 1);
      sViewIds.put(R.id.Text1, 2);
      sViewIds.put(R.id.Text2, 3);
      sViewIds.put(R.id.Text3, 4);
      sViewIds.put(R.id.Text4, 5);
  }
      /**
       * -1 until the constructor sets it to 1; zero only after executeBindings().
       */
      public long mDirtyFlags = -1L;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        public OnboardingSecondaryLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // 6 slots: root at 0 plus the five ids.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private OnboardingSecondaryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slots 1 to 5 map straight to image and text1 to text4. A layout view of another
            // class fails its cast here.
            super(bindingComponent, root, 0,
                    (android.widget.ImageView) bindings[1],
                    (OnboardingTextView) bindings[2],
                    (OnboardingTextView) bindings[3],
                    (OnboardingTextView) bindings[4],
                    (OnboardingTextView) bindings[5]);
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // The binding lives under the R.id.dataBinding key, so clearing the plain tag first
            // does not remove it.
            root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            // Requested after the flag is set to 1, so the first pass finds work pending.
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Writes no views; a pending flag of 1 simply becomes 0.
                mDirtyFlags = 0;
            }
        }
        /**
         * Reads under the lock, so a flag written by executeBindings() or invalidateAll() on
         * another thread is seen.
         */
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
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base holds zero local fields, so no change is ever reported.
    return false;
  }
}
