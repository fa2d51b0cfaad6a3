package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class ObnoLixLayoutBinding extends ObnoLixBinding {

      /**
       * Eleven IDs fill slots 1 to 11. With the root in slot 0 that gives the 12 slots requested
       * below.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.ObnoLixTitle, 1);
      sViewIds.put(R.id.ObnoLixTabs, 2);
      sViewIds.put(R.id.ObnoLixGuideLineTop, 3);
      sViewIds.put(R.id.ObnoLixGuideLine, 4);
      sViewIds.put(R.id.ObnoLixContainer, 5);
      sViewIds.put(R.id.ResultText, 6);
      sViewIds.put(R.id.PulseAnimationLayout, 7);
      sViewIds.put(R.id.ObnoLixListen, 8);
      sViewIds.put(R.id.ObnoLixTapToListen, 9);
      sViewIds.put(R.id.ObnoLixDescription, 10);
      sViewIds.put(R.id.ObnoLixFragmentContainer, 11);
  }
      /**
       * The constructor resets this to 1. Any nonzero value reads as dirty through
       * hasPendingBindings().
       */
      public long mDirtyFlags = -1L;
        public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        public ObnoLixLayoutBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private ObnoLixLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Positional and typed: slot 5 (ObnoLixContainer) becomes pager, slot 4 must be
            // a Guideline, and slot 8 must be a MicButton. A type change in the layout throws
            // ClassCastException here.
            super(bindingComponent, root, 0,
                    (androidx.viewpager2.widget.ViewPager2) bindings[5],
                    (android.widget.TextView) bindings[10],
                    (android.widget.FrameLayout) bindings[11],
                    (androidx.constraintlayout.widget.Guideline) bindings[4],
                    (android.view.View) bindings[3],
                    (com.dortevex.lens.widget.MicButton) bindings[8],
                    (com.google.android.material.tabs.TabLayout) bindings[2],
                    (android.widget.TextView) bindings[9],
                    (android.widget.TextView) bindings[1],
                    (com.dortevex.lens.widget.PulseAnimationLayout) bindings[7],
                    (com.dortevex.lens.widget.PetResultTextView) bindings[6]);
            // Slot 0 is cast to ConstraintLayout, so the layout's root must be one.
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Stored under the keyed tag, which the null plain tag above leaves untouched.
            root.setTag(R.id.dataBinding, this);
            // Written under the instance lock, matching executeBindings(), hasPendingBindings() and
            // invalidateAll().
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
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

        /**
         * Marks the binding dirty under the lock. requestRebind() is called only after the lock is
         * released.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
