package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class SingleImageLayoutBinding extends SingleImageBinding {

  public SingleImageLayoutBinding(f.n.c _bindingComponent, View _root) {
    // No id map is passed; the one slot requested holds the image at slot 0.
    this(_bindingComponent, _root, ViewDataBinding.j(_bindingComponent, _root, 1, null, null));
  }
  private SingleImageLayoutBinding(f.n.c bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[0]
        );
    // Clears the image view's plain tag before this binding is stored on root under its own key.
    this.image.setTag(null);
    root.setTag(f.n.f.a.dataBinding, this);
    g();
  }

  /**
   * Sets only bit 0x1; e() then stays true until b() clears the flags.
   */
  @Override
  public void g() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    l();
  }

  @Override
  public boolean e() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void b() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
