/*
 * Binds the activity_browser layout to typed fields. inflate builds the view tree, then bind looks
 * up the title bar and llRoot and keeps them with the root. Each lookup must succeed in turn, or
 * bind throws before any binding object exists, so an instance never holds a missing field.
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

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout parameters for the root,
    // while attaching is left to the addView step so the root is added only once.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((LinearLayout) rootView, binding_titleBar, llRoot);
    }
    // Reached only by a break, so id is the first required view not found; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
