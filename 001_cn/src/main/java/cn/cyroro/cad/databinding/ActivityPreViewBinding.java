/*
 * Binds the activity_pre_view layout: an included title bar and an inner LinearLayout named
 * llRoot. Either inflate overload inflates the layout and passes the root to bind, or bind can
 * take a root inflated elsewhere. bind checks the bar and then the container, and it builds the
 * instance only when both are found.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityPreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityPreViewBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutBar, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView attaches it afterwards when asked. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // If the bar is present but ll_root is missing, execution breaks out with id equal to
    // R.id.ll_root, and the exception names that view.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The bar's view is passed to its own binding class, so layoutBar exposes the bar's views,
      // not a raw View.
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, or the cast throws.
      return new ActivityPreViewBinding((LinearLayout) rootView, binding_layoutBar, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
