/*
 * Binds the activity_shortcut layout: an included title bar and a RecyclerView. Inflation through
 * either overload ends in bind, which finds the bar and then the list. bind returns an instance
 * only when both are present, and otherwise throws with the resource name of the first view it
 * could not find.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityShortcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final RecyclerView rlvList;

  private ActivityShortcutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutBar, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.layoutBar = layoutBar;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is bound before it is attached, because addView runs after inflation. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Example: if layout_bar is found but rlv_list is not, id was set to R.id.rlv_list before the
    // lookup, so the message names rlv_list.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.rlv_list;
      // A null here means no descendant of the root carries this id.
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ActivityShortcutBinding((LinearLayout) rootView, binding_layoutBar, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
