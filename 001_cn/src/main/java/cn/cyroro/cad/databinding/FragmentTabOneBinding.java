/*
 * Ties the fragment_tab_one layout to typed references for six image buttons and a RecyclerView
 * list. inflate reads the layout and hands the root to bind. bind looks up the seven views by ID
 * in order and throws at the first one missing. Only when all are found does it call the private
 * constructor, so every field of a returned instance is non-null.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class FragmentTabOneBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as the LinearLayout at the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCadToImage;

  @NonNull
  public final ImageView btnCadToPdf;

  @NonNull
  public final ImageView btnCadToUrl;

  @NonNull
  public final ImageView btnFileImport;

  @NonNull
  public final ImageView btnOtherImport;

  @NonNull
  public final ImageView btnOtherTransfer;

  @NonNull
  public final RecyclerView rlvList;

  private FragmentTabOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCadToImage,
      @NonNull ImageView btnCadToPdf, @NonNull ImageView btnCadToUrl,
      @NonNull ImageView btnFileImport, @NonNull ImageView btnOtherImport,
      @NonNull ImageView btnOtherTransfer, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.btnCadToImage = btnCadToImage;
    this.btnCadToPdf = btnCadToPdf;
    this.btnCadToUrl = btnCadToUrl;
    this.btnFileImport = btnFileImport;
    this.btnOtherImport = btnOtherImport;
    this.btnOtherTransfer = btnOtherTransfer;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, and false leaves attaching to the
    // addView below. That call runs only when attachToParent is true, and it then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tab_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first view not found and
    // later lookups never run.
    missingId: {
      id = R.id.btn_cad_to_image;ImageView btnCadToImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCadToImage == null) {
        break missingId;
      }

      id = R.id.btn_cad_to_pdf;ImageView btnCadToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnCadToPdf == null) {
        break missingId;
      }

      id = R.id.btn_cad_to_url;ImageView btnCadToUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnCadToUrl == null) {
        break missingId;
      }

      id = R.id.btn_file_import;ImageView btnFileImport = ViewBindings.findChildViewById(rootView, id);
      if (btnFileImport == null) {
        break missingId;
      }

      id = R.id.btn_other_import;ImageView btnOtherImport = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherImport == null) {
        break missingId;
      }

      id = R.id.btn_other_transfer;ImageView btnOtherTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherTransfer == null) {
        break missingId;
      }

      id = R.id.rlv_list;RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTabOneBinding((LinearLayout) rootView, btnCadToImage, btnCadToPdf,
          btnCadToUrl, btnFileImport, btnOtherImport, btnOtherTransfer, rlvList);
    }
    // Turns the numeric ID into its resource name for the message; for example, a missing rlv_list
    // gives a message ending in id/rlv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
