/*
 * Binds the related-title list item: a FrameLayout root around one TextView, with no variables.
 * The public constructor maps the two views through sViewIds, gives the title to
 * RelatedTitleItemBinding and keeps the root itself. After tagging the root it calls
 * invalidateAll, which sets the one dirty flag and asks for a rebind; executeBindings later clears
 * that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class RelatedTitleItemBindingImpl extends RelatedTitleItemBinding {
  public static final SparseIntArray sViewIds ;
  static {
    sViewIds = new SparseIntArray();
    // The title is slot 1 and slot 0 is the root FrameLayout, so 2 slots are requested below.
    sViewIds.put(R.id.RelatedTitle, 1);
  }

  public RelatedTitleItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewIds));
  }
  private RelatedTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's plain tag. This binding is then attached to root under its own key.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs the override below, so the flag is set under the lock before the rebind is requested.
    invalidateAll();
  }

  /**
   * Sets the flags to 0x1, making hasPendingBindings() true, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the same lock as the writers. Any nonzero value means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag and nothing else, since no expression writes to the title.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  public final FrameLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and uses none of them.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is tracked, so no change triggers a rebind.
    return false;
  }
}
