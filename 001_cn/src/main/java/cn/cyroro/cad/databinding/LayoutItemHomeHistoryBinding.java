/*
 * Wraps one history-list row: inflate creates the layout_item_home_history tree, then bind pulls
 * out the more button, icon, details text and name text by id and stores them next to the
 * RelativeLayout root. A missing child stops binding with a NullPointerException carrying the
 * resource name, so a half-filled binding is never returned.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class LayoutItemHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final so callers can read the child views directly; only the private constructor
   * sets them.
   */
  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView nameText;

  private LayoutItemHomeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moreButton, @NonNull ImageView iconImage, @NonNull TextView detailsText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.iconImage = iconImage;
    this.detailsText = detailsText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_history, parent, false);
    // attachToParent only has meaning with a parent; passing true with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The more button is checked first, so a layout missing both it and iv_icon reports btn_more.
    missingId: {
      id = R.id.btn_more;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutItemHomeHistoryBinding((RelativeLayout) rootView, moreButton, iconImage,
          detailsText, nameText);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
