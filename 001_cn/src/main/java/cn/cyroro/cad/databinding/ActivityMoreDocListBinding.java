/*
 * Holds direct references to the views of the activity_more_doc_list layout: an included title
 * bar, wrapped in its own LayoutTitleBarBinding, and a RecyclerView. Both inflate overloads end in
 * bind, and bind can also be called on a root that was inflated elsewhere. bind looks up every
 * required child once, so the final public fields need no later searches.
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

public final class ActivityMoreDocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final RecyclerView rlvList;

  private ActivityMoreDocListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMoreDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so bind runs before the
    // view joins the parent. The parent is still used to build layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_doc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDocListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A break out of this block means a lookup returned null, and id then holds the view that was
    // missing. For example, if the bar is found but the list is not, the error names rlv_list.
    missingId: {
      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new ActivityMoreDocListBinding((LinearLayout) rootView, binding_layoutBar, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
