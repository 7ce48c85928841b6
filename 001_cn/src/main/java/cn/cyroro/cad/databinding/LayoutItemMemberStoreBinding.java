/*
 * Binds a member store card whose RelativeLayout root also serves as contentLayout, with four text
 * views looked up under it. inflate creates layout_item_member_store, optionally adds it to a
 * parent, then calls bind, which either returns a binding with every view set or throws. Because
 * the same root object backs getRoot and contentLayout, a change made through one, such as padding
 * or a click listener, shows on the other.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class LayoutItemMemberStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of the root, not a separate child view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView memberIntoText;

  @NonNull
  public final TextView memberNameText;

  @NonNull
  public final TextView memberPriceText;

  @NonNull
  public final TextView memberRemarkText;

  private LayoutItemMemberStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView memberIntoText,
      @NonNull TextView memberNameText, @NonNull TextView memberPriceText,
      @NonNull TextView memberRemarkText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.memberIntoText = memberIntoText;
    this.memberNameText = memberNameText;
    this.memberPriceText = memberPriceText;
    this.memberRemarkText = memberRemarkText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMemberStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMemberStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params without
    // attaching twice.
    View root = inflater.inflate(R.layout.layout_item_member_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMemberStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before id is first assigned, so a wrong root type throws
      // ClassCastException here and never the missing-view exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The text lookups run in declared order. With tv_member_price and tv_member_remark both
      // absent, only tv_member_price is reported.
      id = R.id.tv_member_into;
      TextView memberIntoText = ViewBindings.findChildViewById(rootView, id);
      if (memberIntoText == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView memberNameText = ViewBindings.findChildViewById(rootView, id);
      if (memberNameText == null) {
        break missingId;
      }

      id = R.id.tv_member_price;
      TextView memberPriceText = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceText == null) {
        break missingId;
      }

      id = R.id.tv_member_remark;
      TextView memberRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (memberRemarkText == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new LayoutItemMemberStoreBinding((RelativeLayout) rootView, contentLayout,
          memberIntoText, memberNameText, memberPriceText, memberRemarkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
