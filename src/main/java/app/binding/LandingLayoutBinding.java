/*
 * Concrete binding for the landing layout, rooted in a ConstraintLayout. The public constructor
 * has mapBindings collect the views into a sixteen-slot array. The private one casts each slot
 * into the base constructor, stores itself on the root and marks itself dirty. The dirty flag is
 * the only mutable state, set, cleared and read under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class LandingLayoutBinding extends LandingBinding {

      /**
       * Each id maps to a fixed slot from 1 to 15 and slot 0 is reserved for the root, so the
       * highest slot plus one gives the array size.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.LandingBackgroundImage, 1);
      sViewIds.put(R.id.LandingClose, 2);
      sViewIds.put(R.id.LandingRestore, 3);
      sViewIds.put(R.id.LandingPerson, 4);
      sViewIds.put(R.id.LandingGuidelinePerson, 5);
      sViewIds.put(R.id.LandingGuideline, 6);
      sViewIds.put(R.id.LandingGuidelineVertical, 7);
      sViewIds.put(R.id.LandingForeGround, 8);
      sViewIds.put(R.id.LandingFreeTrial, 9);
      sViewIds.put(R.id.LandingNoAds, 10);
      sViewIds.put(R.id.LandingSubscribeDescription, 11);
      sViewIds.put(R.id.LandingSubscribeNow, 12);
      sViewIds.put(R.id.LandingSubscribeNowText, 13);
      sViewIds.put(R.id.LandingSubsRightIcon, 14);
      sViewIds.put(R.id.LandingContinueWithLimited, 15);
  }
      public long mDirtyFlags = -1L;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        public LandingLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // 16 = slot 0 for the root plus the fifteen slots named in sViewIds.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private LandingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot order differs from parameter order: the third argument, continueWithLimited,
            // comes from slot 15 and restore comes from slot 3. Adding a view means editing
            // sViewIds, the slot count and this list together. A view whose class does not match
            // its cast throws ClassCastException.
            super(bindingComponent, root, 0,
                    (android.widget.ImageView) bindings[1],
                    (android.widget.ImageButton) bindings[2],
                    (android.widget.TextView) bindings[15],
                    (android.widget.ImageView) bindings[8],
                    (android.widget.TextView) bindings[9],
                    (androidx.constraintlayout.widget.Guideline) bindings[6],
                    (androidx.constraintlayout.widget.Guideline) bindings[5],
                    (androidx.constraintlayout.widget.Guideline) bindings[7],
                    (android.widget.TextView) bindings[10],
                    (android.widget.ImageView) bindings[4],
                    (android.widget.TextView) bindings[3],
                    (android.widget.ImageButton) bindings[14],
                    (android.widget.TextView) bindings[11],
                    (android.widget.FrameLayout) bindings[12],
                    (android.widget.TextView) bindings[13]);
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Kept under the R.id.dataBinding key, which is separate from the plain tag cleared
            // above, so DataBindingUtil.getBinding(root) returns this object.
            root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Writes no view and only resets the flag: a count of 1 after construction becomes
                // 0 here.
                mDirtyFlags = 0;
            }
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
        public void invalidateAll() {
            // Sets the flag under the lock and calls requestRebind() outside it.
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id; the value is not stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given zero local fields, so nothing is observed and no change is ever reported.
    return false;
  }
}
