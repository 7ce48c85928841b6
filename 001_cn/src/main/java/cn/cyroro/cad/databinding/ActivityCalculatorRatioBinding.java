/*
 * Binds the activity_calculator_ratio layout to typed fields: three ratio input fields, two result
 * texts, confirm and copy buttons and the title bar. inflate turns the layout resource into views
 * and passes the root to bind, which looks up eight views in a fixed order. Only when every lookup
 * succeeds is the binding built; otherwise bind throws with the name of the first missing id, so
 * an instance never holds a null field.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityCalculatorRatioBinding implements ViewBinding {
  /**
   * The view handed to bind, kept after a cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRatioConfirm;

  @NonNull
  public final AppCompatButton btnResultCopy;

  @NonNull
  public final AppCompatEditText etRatioInput1;

  @NonNull
  public final AppCompatEditText etRatioInput2;

  @NonNull
  public final AppCompatEditText etRatioInput3;

  /**
   * A nested binding rather than a view; the title bar's own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvRatioResult1;

  @NonNull
  public final AppCompatTextView tvResultStr;

  private ActivityCalculatorRatioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRatioConfirm, @NonNull AppCompatButton btnResultCopy,
      @NonNull AppCompatEditText etRatioInput1, @NonNull AppCompatEditText etRatioInput2,
      @NonNull AppCompatEditText etRatioInput3, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull AppCompatTextView tvRatioResult1, @NonNull AppCompatTextView tvResultStr) {
    this.rootView = rootView;
    this.btnRatioConfirm = btnRatioConfirm;
    this.btnResultCopy = btnResultCopy;
    this.etRatioInput1 = etRatioInput1;
    this.etRatioInput2 = etRatioInput2;
    this.etRatioInput3 = etRatioInput3;
    this.titleBar = titleBar;
    this.tvRatioResult1 = tvRatioResult1;
    this.tvResultStr = tvResultStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout parameters for the root and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching, when asked, is done by the addView below so it happens
    // only once.
    View root = inflater.inflate(R.layout.activity_calculator_ratio, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorRatioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null; for example, a layout without et_ratio_input_3 leaves id
      // at R.id.et_ratio_input_3 and skips the last three lookups.
      id = R.id.btn_ratio_confirm;
      AppCompatButton btnRatioConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnRatioConfirm == null) {
        break missingId;
      }

      id = R.id.btn_result_copy;
      AppCompatButton btnResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnResultCopy == null) {
        break missingId;
      }

      id = R.id.et_ratio_input_1;
      AppCompatEditText etRatioInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etRatioInput1 == null) {
        break missingId;
      }

      id = R.id.et_ratio_input_2;
      AppCompatEditText etRatioInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etRatioInput2 == null) {
        break missingId;
      }

      id = R.id.et_ratio_input_3;
      AppCompatEditText etRatioInput3 = ViewBindings.findChildViewById(rootView, id);
      if (etRatioInput3 == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_ratio_result_1;
      AppCompatTextView tvRatioResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioResult1 == null) {
        break missingId;
      }

      id = R.id.tv_result_str;
      AppCompatTextView tvResultStr = ViewBindings.findChildViewById(rootView, id);
      if (tvResultStr == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityCalculatorRatioBinding((LinearLayout) rootView, btnRatioConfirm,
          btnResultCopy, etRatioInput1, etRatioInput2, etRatioInput3, binding_titleBar,
          tvRatioResult1, tvResultStr);
    }
    // Only reached via break, so id is the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
