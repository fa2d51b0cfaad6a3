/*
 * Concrete binding for the language toolbar layout. mapBindings fills seven slots. The private
 * constructor casts them and hands all of them, root included, to the base constructor, then tags
 * the root and marks itself dirty. Afterwards only mDirtyFlags changes: invalidateAll() raises it
 * to 1 and executeBindings() lowers it to 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class ToolbarLanguageLayoutBinding extends ToolbarLanguageBinding {

      /**
       * Slots 1 to 6 hold, in order, the back button, container, flag, language label, drop-down
       * and premium button.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.ToolbarBack, 1);
      sViewIds.put(R.id.LanguageContainer, 2);
      sViewIds.put(R.id.Flag, 3);
      sViewIds.put(R.id.Language, 4);
      sViewIds.put(R.id.DropDown, 5);
      sViewIds.put(R.id.Premium, 6);
  }
      public long mDirtyFlags = -1L;

        public ToolbarLanguageLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // 7 = root plus six ids.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private ToolbarLanguageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // dropDown comes first but from slot 5, toolbarBack sixth but from slot 1, and slot 0,
            // the root, goes in last as rootLayout.
            super(bindingComponent, root, 0,
                    (android.widget.ImageButton) bindings[5],
                    (android.widget.ImageView) bindings[3],
                    (android.widget.TextView) bindings[4],
                    (android.widget.LinearLayout) bindings[2],
                    (android.widget.ImageButton) bindings[6],
                    (android.widget.ImageButton) bindings[1],
                    (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
            // rootLayout was assigned by the base constructor, so it is already set here. This
            // clears its plain tag before the keyed tag on the next line.
            this.rootLayout.setTag(null);
            root.setTag(R.id.dataBinding, this);
            // Any nonzero value is dirty. The lock keeps this write ordered with executeBindings(),
            // hasPendingBindings() and invalidateAll().
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // No view is written; a pending 1 just returns to 0.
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
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to observe, so no change is reported.
    return false;
  }
}
