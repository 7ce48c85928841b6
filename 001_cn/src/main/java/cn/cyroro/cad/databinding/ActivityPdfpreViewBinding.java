/*
 * Binds the activity_pdfpre_view layout: an export button, an included title bar and an inner
 * LinearLayout. Either inflate overload ends in bind, which looks up the three children in order:
 * button, bar, container. Only when all three are present does bind build the instance. Its public
 * final fields then stay valid for the life of the view tree.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityPdfpreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnExport;

  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityPdfpreViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnExport, @NonNull LayoutTitleBarBinding layoutBar,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.layoutBar = layoutBar;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfpreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfpreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfpre_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfpreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The checks run in the order written, so when several views are missing only the first is
    // reported. For example, if both btn_export and ll_root are absent, the message names
    // btn_export.
    missingId: {
      id = R.id.btn_export;
      AppCompatButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The included bar is bound only after its view is found, so the nested bind never receives
      // null.
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPdfpreViewBinding((LinearLayout) rootView, btnExport, binding_layoutBar,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
