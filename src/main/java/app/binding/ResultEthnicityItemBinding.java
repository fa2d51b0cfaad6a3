/*
 * Builds the binding for one ethnicity result row. mapBindings fills a five-slot array from the
 * static id table, and the constructor passes slots 1 to 4 to EthnicityItemBinding, keeps slot 0
 * as the root ConstraintLayout, tags the root with this binding and marks it dirty. The dirty flag
 * is then the only mutable state; executeBindings clears it and hasPendingBindings reads it, both
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.optimum.easylens.R;

public class ResultEthnicityItemBinding extends EthnicityItemBinding {
  public static final SparseIntArray sViewIds ;
  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.EthnicityFlag, 1);
    sViewIds.put(R.id.EthnicityCountry, 2);
    sViewIds.put(R.id.EthnicityProgress, 3);
    sViewIds.put(R.id.ProgressBar, 4);
  }

  public ResultEthnicityItemBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewIds));
  }
  private ResultEthnicityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order, not index order: slot 2 (EthnicityCountry)
    // comes first and slot 1 (EthnicityFlag) second.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[3]
        , (ProgressBar) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets only bit 0x1 and calls requestRebind(). The flags stay nonzero until executeBindings()
   * clears them.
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
  public final ConstraintLayout rootLayout;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * With a local field count of 0, no observable is registered, so this never marks the binding
   * dirty; invalidateAll is the only thing that does.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
