/*
 * Binds the activity_url_preview layout: copy and open buttons, an image view, an included title
 * bar and a text view. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the five children in declaration order, and it either builds the instance with
 * every field non-null or throws, naming the first id it could not find.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityUrlPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnOpen;

  @NonNull
  public final ImageView ivTransformIcon;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final TextView tvTransformName;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes the
   * views in field order.
   */
  private ActivityUrlPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCopy, @NonNull AppCompatButton btnOpen,
      @NonNull ImageView ivTransformIcon, @NonNull LayoutTitleBarBinding layoutBar,
      @NonNull TextView tvTransformName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnOpen = btnOpen;
    this.ivTransformIcon = ivTransformIcon;
    this.layoutBar = layoutBar;
    this.tvTransformName = tvTransformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and addView attaches it when requested. The parent
    // may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.activity_url_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The lookups run in the order copy button, open button, icon, bar, name. The first null stops
    // the search, so for example, if both the icon and the name are missing, only
    // iv_transform_icon is reported.
    missingId: {
      id = R.id.btn_copy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_open;
      AppCompatButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_transform_icon;
      ImageView ivTransformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTransformIcon == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The bar's view is passed to the nested binding's bind only after the null check, and the
      // nested result is stored as layoutBar.
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.tv_transform_name;
      TextView tvTransformName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransformName == null) {
        break missingId;
      }

      // All five children are now known to be non-null. The cast still requires the root to be a
      // LinearLayout.
      return new ActivityUrlPreviewBinding((LinearLayout) rootView, btnCopy, btnOpen,
          ivTransformIcon, binding_layoutBar, tvTransformName);
    }
    // id still holds the last id that was set, which is the one whose lookup failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
