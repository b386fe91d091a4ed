/*
 * Defers an image load until the target ImageView has a size. The constructor registers this
 * object as a pre-draw listener. On the first pre-draw where width and height are both positive,
 * it unregisters and has the loader's request resize to those dimensions and load into the view.
 * cancel removes the listener early.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class PreDrawImageWaiter implements ViewTreeObserver.OnPreDrawListener {
  final ImageRequestBuilder loader;
  /**
   * A weak reference, so the listener does not hold the view strongly, and every path returns
   * early once the reference is cleared.
   */
  final WeakReference<ImageView> imageRef;
  ImageCallback callback;

  PreDrawImageWaiter(ImageRequestBuilder loader, ImageView into, ImageCallback callback) {
    this.loader = loader;
    this.imageRef = new WeakReference<>(into);
    this.callback = callback;

    ViewTreeObserver observer = into.getViewTreeObserver();
    observer.addOnPreDrawListener(this);
  }

  void cancel() {
    ImageView view = imageRef.get();
    if (view == null) {
      return;
    }

    ViewTreeObserver observer = view.getViewTreeObserver();
    if (!observer.isAlive()) {
      // We can't remove the pre-draw listener if the observer is dead.
      return;
    }

    observer.removeOnPreDrawListener(this);
  }

  @Override
  public boolean onPreDraw() {
    ImageView view = imageRef.get();
    if (view == null) {
      return true;
    }

    ViewTreeObserver observer = view.getViewTreeObserver();
    if (!observer.isAlive()) {
      return true;
    }

    int width = view.getWidth();
    int height = view.getHeight();

    if (width > 0 && height > 0) {
      observer.removeOnPreDrawListener(this);

      loader.getRequest().resize(width, height).into(view, callback);
    }

    // Returning true lets the frame draw even while the view is still waiting for a size.
    return true;
  }
}
