/*
 * Builds the main dashboard binding from an inflated view tree. mapBindings fills a nine-slot
 * array using the static id table, and the constructor passes the slots to ActivityMainBinding in
 * its parameter order, keeps the root ConstraintLayout, stores itself on the root and marks itself
 * dirty. With no variables or observed fields, the dirty flag is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.optimum.easylens.R;

public class MainActivityBinding extends ActivityMainBinding {
  public static final SparseIntArray sViewIds ;
  static {
    sViewIds = new SparseIntArray();
    // Slot 0 is left for the root. For example, R.id.DashboardButtons maps to slot 6, and slot 6
    // is passed as the third view argument, so it lands in the DashboardButtons field.
    sViewIds.put(R.id.view_toolbar_bg, 1);
    sViewIds.put(R.id.DashboardBackground, 2);
    sViewIds.put(R.id.DashboardHamburger, 3);
    sViewIds.put(R.id.Title, 4);
    sViewIds.put(R.id.DashboardPremium, 5);
    sViewIds.put(R.id.DashboardButtons, 6);
    sViewIds.put(R.id.DashboardBanner, 7);
    sViewIds.put(R.id.DashboardContainer, 8);
  }

  public MainActivityBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, sViewIds));
  }
  private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[7]
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[8]
        , (ImageButton) bindings[3]
        , (ImageButton) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has used it; the binding itself is kept under
    // the dataBinding key set on the next line.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit set by invalidateAll() is still uncleared.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
