package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.DashboardButton;
import com.optimum.easylens.R;

public class DashboardButtonItemBinding extends ItemDashboardButtonBinding {
  public static final SparseIntArray sViewIds ;
  static {
    // The button is slot 1 and slot 0 is the root FrameLayout, so 2 slots are requested below.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.ItemDashboardButton, 1);
  }

  public DashboardButtonItemBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewIds));
  }
  private DashboardButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DashboardButton) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on root under the androidx.databinding.library.R.id.dataBinding key,
    // after the root's plain tag is cleared.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Resets the flags to the single bit 0x1 and calls requestRebind(). This must stay last in the
   * constructor, after every final field is set.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  public final FrameLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
