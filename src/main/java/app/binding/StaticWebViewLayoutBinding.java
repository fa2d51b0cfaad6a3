/*
 * Concrete binding for a static page layout whose root FrameLayout is also the container field.
 * mapBindings supplies three slots. The private constructor casts them into the base, tags the
 * root and marks itself dirty. The flag is then set, cleared and read under the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class StaticWebViewLayoutBinding extends StaticWebViewBinding {

      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      // The web view takes slot 1 and the close button slot 2; the root fills slot 0.
      sViewIds.put(R.id.StaticWebView, 1);
      sViewIds.put(R.id.StaticClose, 2);
  }
      public long mDirtyFlags = -1L;

        public StaticWebViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // 3 = root plus two ids.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private StaticWebViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // closeButton is the first argument but slot 2, and container is slot 0, the root
            // itself.
            super(bindingComponent, root, 0,
                    (android.widget.ImageButton) bindings[2],
                    (android.widget.FrameLayout) bindings[0],
                    (android.webkit.WebView) bindings[1]);
            // container is the root, so this clears the root's plain tag; the binding is then kept
            // under the R.id.dataBinding key.
            this.container.setTag(null);
            root.setTag(R.id.dataBinding, this);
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

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id gets true and the value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
