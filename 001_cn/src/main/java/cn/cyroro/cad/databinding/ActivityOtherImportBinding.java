/*
 * Binds the activity_other_import layout, whose one required child is an included title bar. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the bar, wraps it in
 * a LayoutTitleBarBinding and builds the instance, or it throws with the name of the missing id.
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

public final class ActivityOtherImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  private ActivityOtherImportBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutBar) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits for addView, so the new view is bound before it is inserted. The parent is
    // only needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_other_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The bar is found by its include id in this layout and then passed to the nested binding
      // class, which binds the bar's own views.
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      return new ActivityOtherImportBinding((LinearLayout) rootView, binding_layoutBar);
    }
    // This is reached only after a break. getResourceName turns the stored int id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
