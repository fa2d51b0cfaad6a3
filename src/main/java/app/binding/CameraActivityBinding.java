package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.ResultEthnicityView;
import com.dortevex.lens.widget.ResultView;
import com.dortevex.lens.widget.ResultViewSeparated;
import com.dortevex.lens.widget.camera.CameraOverlayView;
import com.dortevex.lens.widget.service_selector_view.ServiceTypeSelector;
import com.optimum.easylens.R;

/**
 * Camera screen binding. Unlike the other bindings here, it also holds the included toolbar
 * binding and passes its dirty checks through to it.
 */
public class CameraActivityBinding extends CameraBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17) ;
  public static final SparseIntArray sViewIds ;
  static {
    // the toolbar layout is included in view 1 and bound at index 2
    sIncludes.layouts[1] = new String[] {"layout_toolbar"};
    sIncludes.indexes[1] = new int[] {2};
    sIncludes.layoutIds[1] = new int[] {R.layout.layout_toolbar};
    // Each id maps to a slot in the bindings array, and the constructor reads those same slots, so
    // a changed number must change in both places. Slots 0 and 1 are the root and content layouts
    // and are not in this map.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.CapturedImage, 4);
    sViewIds.put(R.id.CameraOverlayView, 5);
    sViewIds.put(R.id.guideline, 6);
    sViewIds.put(R.id.BottomViews, 7);
    sViewIds.put(R.id.TypeSelector, 8);
    sViewIds.put(R.id.Flash, 9);
    sViewIds.put(R.id.Gallery, 10);
    sViewIds.put(R.id.SelectedService, 11);
    sViewIds.put(R.id.SelectedServiceIndicator, 12);
    sViewIds.put(R.id.ResultView, 13);
    sViewIds.put(R.id.ResultViewSeparated, 14);
    sViewIds.put(R.id.ResultEthnicityView, 15);
    sViewIds.put(R.id.CameraContainer, 16);
    sViewIds.put(R.id.viewFinder, 3);
  }
  // views
  public final CoordinatorLayout rootLayout;
  public final ConstraintLayout contentLayout;

  public CameraActivityBinding(DataBindingComponent _bindingComponent, View _root) {
    // 17 is one more than the highest slot read below (16).
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, sIncludes, sViewIds));
  }
  private CameraActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Group) bindings[7]
        , (FrameLayout) bindings[16]
        , (CameraOverlayView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageButton) bindings[9]
        , (ImageButton) bindings[10]
        , (ResultEthnicityView) bindings[15]
        , (ResultView) bindings[13]
        , (ResultViewSeparated) bindings[14]
        , (TextView) bindings[11]
        , (View) bindings[12]
        , (ToolbarLanguageBinding) bindings[2]
        , (ServiceTypeSelector) bindings[8]
        , (Guideline) bindings[6]
        , (PreviewView) bindings[3]
        );
    // Slot 2 can be null after the cast, so the toolbar link is set only when the include is
    // present.
    if (this.toolbar != null) {
        setContainedBinding(this.toolbar);
    }
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last because invalidateAll() dereferences toolbar, which the super call assigns. It also replaces
    // the all-ones flag initializer, which Java runs after super() and before this body.
    invalidateAll();
  }

  /**
   * Marks this binding dirty with bit 0x2, calls the toolbar's invalidateAll(), then calls
   * requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  /**
   * True if this binding has any dirty bit set or the toolbar's hasPendingBindings() is true. The
   * toolbar is asked outside the lock.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Clears the flags under the lock, then calls the toolbar's executePendingBindings().
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
