/*
 * Holds final references to the camera screen's views, among them a nested ToolbarLanguageBinding
 * for the included toolbar, so activity code can reach them without findViewById.
 * CameraActivityBinding fills a view array with mapBindings and passes the entries here. It then
 * registers toolbar as a contained binding, so invalidating or executing the camera binding also
 * reaches the toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dortevex.lens.widget.ResultEthnicityView;
import com.dortevex.lens.widget.ResultView;
import com.dortevex.lens.widget.ResultViewSeparated;
import com.dortevex.lens.widget.camera.CameraOverlayView;
import com.dortevex.lens.widget.service_selector_view.ServiceTypeSelector;

public abstract class CameraBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  public final Group BottomViews;

  
  public final FrameLayout CameraContainer;

  
  /**
   * The field has the same name as its type, and Java resolves such a simple name in an expression
   * to the field. Inside this class, static members of CameraOverlayView, ResultView and the other
   * same-named types therefore need the qualified type name.
   */
  public final CameraOverlayView CameraOverlayView;

  
  public final ImageView CapturedImage;

  
  public final ImageButton Flash;

  
  public final ImageButton Gallery;

  
  public final ResultEthnicityView ResultEthnicityView;

  
  public final ResultView ResultView;

  
  public final ResultViewSeparated ResultViewSeparated;

  
  public final TextView SelectedService;

  
  public final View SelectedServiceIndicator;

  
  /**
   * This is a child binding, not a view. CameraActivityBinding's invalidateAll, hasPendingBindings
   * and executeBindings all dereference it, so it must be non-null once the subclass constructor
   * finishes.
   */
  public final ToolbarLanguageBinding toolbar;

  
  public final ServiceTypeSelector TypeSelector;

  
  public final PreviewView viewFinder;

  /**
   * Arguments are positional and several share a type, such as the Flash and Gallery ImageButtons,
   * so swapping a pair still compiles; CameraActivityBinding passes bindings[9] and bindings[10]
   * for those two.
   */
  public CameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group BottomViews, FrameLayout CameraContainer,
      CameraOverlayView CameraOverlayView, ImageView CapturedImage,
      ImageButton Flash, ImageButton Gallery, ResultEthnicityView ResultEthnicityView,
      ResultView ResultView, ResultViewSeparated ResultViewSeparated,
      TextView SelectedService, View SelectedServiceIndicator,
      ToolbarLanguageBinding toolbar, ServiceTypeSelector TypeSelector,
      Guideline guideline, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BottomViews = BottomViews;
    this.CameraContainer = CameraContainer;
    this.CameraOverlayView = CameraOverlayView;
    this.CapturedImage = CapturedImage;
    this.Flash = Flash;
    this.Gallery = Gallery;
    this.ResultEthnicityView = ResultEthnicityView;
    this.ResultView = ResultView;
    this.ResultViewSeparated = ResultViewSeparated;
    this.SelectedService = SelectedService;
    this.SelectedServiceIndicator = SelectedServiceIndicator;
    this.toolbar = toolbar;
    this.TypeSelector = TypeSelector;
    this.viewFinder = viewFinder;
  }
}
