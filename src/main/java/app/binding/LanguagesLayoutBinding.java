/*
 * Concrete binding for the languages layout with a LinearLayout root. mapBindings fills a
 * five-slot array from sViewIds. The private constructor casts those slots into the base fields,
 * records itself on the root and marks itself dirty. Afterwards only mDirtyFlags changes, under
 * the instance lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class LanguagesLayoutBinding extends LanguagesBinding {

      /**
       * Slots 1 to 4 hold, in order, the close button, title, search field and list; slot 0 is the
       * root.
       */
      public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
  static {
      sViewIds.put(R.id.LanguagesClose, 1);
      sViewIds.put(R.id.LanguagesTitle, 2);
      sViewIds.put(R.id.LangugeEditText, 3);
      sViewIds.put(R.id.LanguageList, 4);
  }
      public long mDirtyFlags = -1L;
        public final android.widget.LinearLayout rootLayout;

        public LanguagesLayoutBinding(DataBindingComponent bindingComponent, View root) {
            // Five slots: the root at 0 plus the four ids at 1 to 4.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
        }

        // bindings holds the views found by mapBindings, indexed as in sViewIds; index 0 is the root
        private LanguagesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The list is the first argument but comes from slot 4. Renumbering sViewIds without
            // changing these indices hands the base class the wrong views or throws
            // ClassCastException.
            super(bindingComponent, root, 0,
                    (androidx.recyclerview.widget.RecyclerView) bindings[4],
                    (android.widget.ImageButton) bindings[1],
                    (android.widget.TextView) bindings[2],
                    (android.widget.EditText) bindings[3]);
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            // The binding goes under the R.id.dataBinding key, apart from the plain tag just
            // cleared, so it can be looked up from the root later.
            root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                    mDirtyFlags = 1L;
            }
            requestRebind();
        }

        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Only clears the flag, so the scheduled rebind changes no view.
                mDirtyFlags = 0;
            }
        }
        @Override
        public boolean hasPendingBindings() {
            // Returns true from construction or invalidateAll() until executeBindings() runs: a
            // flag of 1 gives true and 0 gives false.
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Marks dirty under the lock. requestRebind() runs after the lock is released.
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
    // Any id is accepted and the value is dropped.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so this always reports no change.
    return false;
  }
}
