/*
 * Binds the activity_calculator_area layout to typed fields: three input fields with their name
 * labels, a tab layout, confirm and copy buttons, a result text and the title bar. inflate creates
 * the view tree and hands it to bind, which looks up each view in a fixed order and builds the
 * object only when all eleven are found. A failed lookup ends bind with an exception naming the
 * missing id, so no partly filled instance is ever returned. getRoot hands back the LinearLayout
 * at the top of the tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

import com.flyco.tablayout.CommonTabLayout;

public final class ActivityCalculatorAreaBinding implements ViewBinding {
  /**
   * The same view passed to bind, kept after its cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAreaConfirm;

  @NonNull
  public final AppCompatButton btnResultCopy;

  @NonNull
  public final AppCompatEditText etAreaInput1;

  @NonNull
  public final AppCompatEditText etAreaInput2;

  @NonNull
  public final AppCompatEditText etAreaInput3;

  /**
   * A nested binding built from the view with id layout_bar, not a plain view, so the title bar's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvAreaName1;

  @NonNull
  public final TextView tvAreaName2;

  @NonNull
  public final TextView tvAreaName3;

  @NonNull
  public final AppCompatTextView tvResultStr;

  private ActivityCalculatorAreaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAreaConfirm, @NonNull AppCompatButton btnResultCopy,
      @NonNull AppCompatEditText etAreaInput1, @NonNull AppCompatEditText etAreaInput2,
      @NonNull AppCompatEditText etAreaInput3, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvAreaName1,
      @NonNull TextView tvAreaName2, @NonNull TextView tvAreaName3,
      @NonNull AppCompatTextView tvResultStr) {
    this.rootView = rootView;
    this.btnAreaConfirm = btnAreaConfirm;
    this.btnResultCopy = btnResultCopy;
    this.etAreaInput1 = etAreaInput1;
    this.etAreaInput2 = etAreaInput2;
    this.etAreaInput3 = etAreaInput3;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.tvAreaName1 = tvAreaName1;
    this.tvAreaName2 = tvAreaName2;
    this.tvAreaName3 = tvAreaName3;
    this.tvResultStr = tvResultStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is left unattached and takes no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculator_area, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorAreaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that comes back null stops the rest; for
      // example, if et_area_input_2 is absent, id is left at R.id.et_area_input_2, the later
      // lookups never run, and that name goes into the exception.
      id = R.id.btn_area_confirm;
      AppCompatButton btnAreaConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaConfirm == null) {
        break missingId;
      }

      id = R.id.btn_result_copy;
      AppCompatButton btnResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnResultCopy == null) {
        break missingId;
      }

      id = R.id.et_area_input_1;
      AppCompatEditText etAreaInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etAreaInput1 == null) {
        break missingId;
      }

      id = R.id.et_area_input_2;
      AppCompatEditText etAreaInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etAreaInput2 == null) {
        break missingId;
      }

      id = R.id.et_area_input_3;
      AppCompatEditText etAreaInput3 = ViewBindings.findChildViewById(rootView, id);
      if (etAreaInput3 == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The layout_bar view is wrapped in its own binding here, before the remaining lookups run.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_area_name_1;
      TextView tvAreaName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName1 == null) {
        break missingId;
      }

      id = R.id.tv_area_name_2;
      TextView tvAreaName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName2 == null) {
        break missingId;
      }

      id = R.id.tv_area_name_3;
      TextView tvAreaName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName3 == null) {
        break missingId;
      }

      id = R.id.tv_result_str;
      AppCompatTextView tvResultStr = ViewBindings.findChildViewById(rootView, id);
      if (tvResultStr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ActivityCalculatorAreaBinding((LinearLayout) rootView, btnAreaConfirm,
          btnResultCopy, etAreaInput1, etAreaInput2, etAreaInput3, binding_titleBar, tabLayout,
          tvAreaName1, tvAreaName2, tvAreaName3, tvResultStr);
    }
    // Reached only through a break, so id holds the first required view not found; getResourceName
    // gives a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
