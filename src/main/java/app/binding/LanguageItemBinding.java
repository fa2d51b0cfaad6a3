/*
 * Binds one language row. The static table gives each view id its slot in the array that
 * mapBindings fills, and the constructor hands those slots to ItemLanguageBinding, tags the root
 * with this binding and marks it dirty. The dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.optimum.easylens.R;

public class LanguageItemBinding extends ItemLanguageBinding {
  public static final SparseIntArray sViewIds ;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.LanguageListFlag, 1);
    sViewIds.put(R.id.LanguageListTitle, 2);
  }

  public LanguageItemBinding(DataBindingComponent _bindingComponent, View _root) {
    // Three slots: slot 0 for the root LinearLayout, and slots 1 and 2 from sViewIds. The private
    // constructor unpacks the array that mapBindings returns.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewIds));
  }
  private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    // The all-ones mDirtyFlags initializer runs after super() returns, so the invalidateAll() call
    // below is what leaves exactly 0x1 set.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets bit 0x1 and calls requestRebind(); hasPendingBindings() stays true until executeBindings()
   * runs.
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
  public final LinearLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
