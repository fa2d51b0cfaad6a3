package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class ContactUsActivityBinding extends ContactUsBinding {
  public static final SparseIntArray sViewIds ;
  static {
    // Slots 1 to 8 must match the casts in the constructor below. Slot 0 is the root FrameLayout
    // and is not in the map.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.ContactUsClose, 1);
    sViewIds.put(R.id.ContactUsTitle, 2);
    sViewIds.put(R.id.ContactUsName, 3);
    sViewIds.put(R.id.ContactUsMail, 4);
    sViewIds.put(R.id.ContactUsDesc, 5);
    sViewIds.put(R.id.ContactUsSend, 6);
    sViewIds.put(R.id.ContactUsLoading, 7);
    sViewIds.put(R.id.ContactUsLoadingText, 8);
  }

  public ContactUsActivityBinding(DataBindingComponent _bindingComponent, View _root) {
    // 9 is the highest slot read (8) plus one.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, sViewIds));
  }
  private ContactUsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (EditText) bindings[5]
        , (FrameLayout) bindings[7]
        , (TextView) bindings[8]
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    // rootLayout is final and declared at the bottom. It is assigned here, after the super call
    // and before invalidateAll().
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets the flags to 0x1 so hasPendingBindings() reports pending work, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set. It is read under the same instance lock that invalidateAll()
   * and executeBindings() use.
   */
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
   * Clears every dirty bit under the lock, so hasPendingBindings() returns false until
   * invalidateAll() runs again.
   */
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
