package cn.cyroro.cad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

/**
 * Binds R.layout.xpop_user_agreement, the first-run agreement sheet: the hint text that carries
 * the two links, and the agree and decline buttons (plain TextViews).
 */
public final class XpopUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView yesTv;

  private XpopUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHint, @NonNull TextView noTv, @NonNull TextView yesTv) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.noTv = noTv;
    this.yesTv = yesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopUserAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView yesTv = ViewBindings.findChildViewById(rootView, id);
      if (yesTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new XpopUserAgreementBinding((LinearLayout) rootView, tvHint, noTv, yesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
