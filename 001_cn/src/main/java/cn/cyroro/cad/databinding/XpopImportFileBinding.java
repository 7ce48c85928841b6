package cn.cyroro.cad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

/**
 * Binds R.layout.xpop_import_file, the import dialog: the file size text and the cancel and
 * import buttons (plain TextViews).
 */
public final class XpopImportFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView okTv;

  private XpopImportFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView cancelTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopImportFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new XpopImportFileBinding((LinearLayout) rootView, tvContent, cancelTv, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
