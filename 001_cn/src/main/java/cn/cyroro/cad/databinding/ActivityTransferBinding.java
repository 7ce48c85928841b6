/*
 * Binds the activity_transfer layout: a copy-address button, an included title bar and a text view
 * for an address. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the three children in the order button, bar, text view. It throws on the first one that is
 * missing, so a partly built binding is never returned.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCopyAddress;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final TextView tvAddressIp;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * been checked for null.
   */
  private ActivityTransferBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCopyAddress, @NonNull LayoutTitleBarBinding layoutBar,
      @NonNull TextView tvAddressIp) {
    this.rootView = rootView;
    this.btnCopyAddress = btnCopyAddress;
    this.layoutBar = layoutBar;
    this.tvAddressIp = tvAddressIp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only shapes the layout params. addView
    // attaches it afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The button is looked up before the bar and the text view. If all three are missing, the
    // message names btn_copy_address. If only tv_address_ip is missing, it names that view.
    missingId: {
      id = R.id.btn_copy_address;
      AppCompatButton btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The bar is bound through its own binding class, which gives callers typed access to its
      // inner views.
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.tv_address_ip;
      TextView tvAddressIp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressIp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws here.
      return new ActivityTransferBinding((LinearLayout) rootView, btnCopyAddress, binding_layoutBar,
          tvAddressIp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
