/*
 * Concrete binding for a layout with a FrameLayout root and one ImageView. The public constructor
 * collects the views with mapBindings. The private one casts them into the fields, stores itself
 * on the root and marks itself dirty. The three overridden flag methods share mDirtyFlags under
 * the instance lock and write no view content.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class ImageLayoutBinding extends ImageBinding {

      /**
       * Maps a view id to its slot in the array returned by mapBindings. The single entry puts the
       * image in slot 1, next to the root in slot 0, so the array has two slots.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.Image, 1);
  }
      /**
       * Starts at -1 and is set to 1 in the constructor; any nonzero value means bindings are
       * pending.
       */
      public long mDirtyFlags = -1L;
        public final android.widget.FrameLayout rootLayout;

        public ImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private ImageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0,
                    (android.widget.ImageView) bindings[1]);
            this.rootLayout = (android.widget.FrameLayout) bindings[0];
            // Clears the root's plain tag. The binding is then stored under the separate
            // R.id.dataBinding key, so DataBindingUtil.getBinding(root) finds it.
            this.rootLayout.setTag(null);
            root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        /**
         * Resets to 0. hasPendingBindings() reports false until invalidateAll() sets the flag
         * again.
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
    // Accepts any id and returns true without keeping the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
