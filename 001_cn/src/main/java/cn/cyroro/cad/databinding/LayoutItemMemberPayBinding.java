/*
 * Binds the member payment option row, a LinearLayout with an icon, a selection image and a name
 * text. inflate builds layout_item_member_pay and delegates to bind. bind finds the two images and
 * the name beneath the root and throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class LayoutItemMemberPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView selectImage;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by id,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  private LayoutItemMemberPayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView selectImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.selectImage = selectImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always receives the row itself, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_item_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMemberPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      // This cast needs no lookup, but it throws ClassCastException when the root is not a
      // LinearLayout, before tv_name is even checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutItemMemberPayBinding((LinearLayout) rootView, iconImage, selectImage,
          contentLayout, nameText);
    }
    // If iv_select is missing, id still equals R.id.iv_select here, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
