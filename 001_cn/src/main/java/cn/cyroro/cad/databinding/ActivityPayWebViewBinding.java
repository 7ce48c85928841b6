/*
 * Binds the activity_pay_web_view layout: an included title bar and an inner LinearLayout called
 * llRoot. Callers inflate the layout through either overload, or pass an existing root to bind.
 * bind resolves the children in a fixed order and returns an instance whose fields are all
 * non-null. Otherwise it throws, naming the first view it could not find.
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

public final class ActivityPayWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityPayWebViewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below lets bind run before insertion. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // If layout_bar is found but ll_root is not, the break leaves id at R.id.ll_root, and the
    // thrown message names that view.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // llRoot is a child container inside the layout. It is a different view from the root that
      // is cast here and returned by getRoot.
      return new ActivityPayWebViewBinding((LinearLayout) rootView, binding_layoutBar, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
