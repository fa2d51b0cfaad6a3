/*
 * Concrete binding extending OtherActivityBinding for a layout with a FrameLayout root.
 * mapBindings gathers ten slots from the nine ids in sViewIds. The private constructor casts them,
 * passes them by position to the base, stores itself on the root and marks itself dirty. The dirty
 * flag is the only mutable state and is guarded by the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class SubscribeLayoutBinding extends OtherActivityBinding {

      /**
       * Ids map to slots 1 to 9. SubscribeSeperator at slot 3 is passed on as a plain View, so it
       * may be any view type.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.Close, 1);
      sViewIds.put(R.id.Subscribe, 2);
      sViewIds.put(R.id.SubscribeSeperator, 3);
      sViewIds.put(R.id.Contact, 4);
      sViewIds.put(R.id.Privacy, 5);
      sViewIds.put(R.id.Terms, 6);
      sViewIds.put(R.id.AboutSubs, 7);
      sViewIds.put(R.id.OtherBanner, 8);
      sViewIds.put(R.id.OtherContainer, 9);
  }
      public long mDirtyFlags = -1L;
        public final android.widget.FrameLayout rootLayout;

        public SubscribeLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // 10 = the root slot plus nine ids.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private SubscribeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The order follows the OtherActivityBinding constructor, not sViewIds: the first
            // argument is slot 7 (AboutSubs) and the second is slot 1 (Close), cast to ImageView.
            // Two FrameLayouts (slots 8 and 9) and five TextViews share types, so a wrong index
            // among them compiles and runs without a cast error.
            super(bindingComponent, root, 0,
                    (android.widget.TextView) bindings[7],
                    (android.widget.ImageView) bindings[1],
                    (android.widget.TextView) bindings[4],
                    (android.widget.FrameLayout) bindings[8],
                    (android.widget.FrameLayout) bindings[9],
                    (android.widget.TextView) bindings[5],
                    (android.widget.TextView) bindings[2],
                    (android.view.View) bindings[3],
                    (android.widget.TextView) bindings[6]);
            this.rootLayout = (android.widget.FrameLayout) bindings[0];
            this.rootLayout.setTag(null);
            // Keyed tag, separate from the plain tag just cleared, so getBinding(root) finds this
            // instance.
            root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Only the flag is reset; no view is updated.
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
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and keeps no value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields, so this always answers no change.
    return false;
  }
}
