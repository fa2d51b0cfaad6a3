/*
 * Concrete binding for a layout whose root is itself the LensImageButton. mapBindings returns a
 * one-slot array, slot 0 is cast to the button, and the instance then tags the root and marks
 * itself dirty. That flag is guarded by the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class SingleButtonLayoutBinding extends SingleButtonBinding {

      public long mDirtyFlags = -1L;

        public SingleButtonLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // With no id table only the root is mapped, so slot 0 is the whole layout. The root
            // view must be a LensImageButton or the cast throws ClassCastException.
            super(bindingComponent, root, 0,
                    (com.dortevex.lens.widget.LensImageButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
            // Button and root are the same view, so this clears the root's plain tag before the
            // keyed tag is set on the next line.
            this.button.setTag(null);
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
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields were registered, so this reports no change.
    return false;
  }
}
