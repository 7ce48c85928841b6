/*
 * Binds a contract item with a rounded icon and an AppCompatTextView name inside a LinearLayout
 * root, which is also stored as contentLayout. inflate builds layout_item_two_contract and passes
 * it to bind. bind looks up iv_icon, then tv_name, and throws a NullPointerException naming the
 * first one missing, so a returned binding has every field set.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutItemTwoContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as AppCompatTextView, so the view under tv_name must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView nameText;

  private LayoutItemTwoContractBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView iconImage, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTwoContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTwoContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.layout_item_two_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTwoContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundedImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Same object as the root, taken by cast rather than by lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutItemTwoContractBinding((LinearLayout) rootView, iconImage, contentLayout,
          nameText);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
