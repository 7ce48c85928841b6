/*
 * Binds the activity_calculator_converter layout to typed fields: two input fields, two unit
 * labels, two LinearLayouts named as unit buttons, an image view named as a switch, a confirm
 * button and the title bar. inflate builds the view tree and passes it to bind, which finds the
 * nine views in a fixed order and constructs the binding only once every lookup has succeeded. The
 * first view not found makes bind throw with its resource name, so callers never see a binding
 * with a missing field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityCalculatorConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConverterConfirm;

  /**
   * Typed as AppCompatImageView although named as a button, so only image-view methods are
   * available on it.
   */
  @NonNull
  public final AppCompatImageView btnConverterSwitch;

  @NonNull
  public final LinearLayout btnUnit1;

  @NonNull
  public final LinearLayout btnUnit2;

  @NonNull
  public final AppCompatEditText etConverterInput1;

  @NonNull
  public final AppCompatEditText etConverterInput2;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvUnit1;

  @NonNull
  public final AppCompatTextView tvUnit2;

  private ActivityCalculatorConverterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConverterConfirm,
      @NonNull AppCompatImageView btnConverterSwitch, @NonNull LinearLayout btnUnit1,
      @NonNull LinearLayout btnUnit2, @NonNull AppCompatEditText etConverterInput1,
      @NonNull AppCompatEditText etConverterInput2, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull AppCompatTextView tvUnit1, @NonNull AppCompatTextView tvUnit2) {
    this.rootView = rootView;
    this.btnConverterConfirm = btnConverterConfirm;
    this.btnConverterSwitch = btnConverterSwitch;
    this.btnUnit1 = btnUnit1;
    this.btnUnit2 = btnUnit2;
    this.etConverterInput1 = etConverterInput1;
    this.etConverterInput2 = etConverterInput2;
    this.titleBar = titleBar;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested; the addView below does that, so
    // the root is added to parent exactly once.
    View root = inflater.inflate(R.layout.activity_calculator_converter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorConverterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first null result breaks out; for example, if btn_unit_2 is missing, the later lookups
      // never run and the message names btn_unit_2.
      id = R.id.btn_converter_confirm;
      AppCompatButton btnConverterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConverterConfirm == null) {
        break missingId;
      }

      id = R.id.btn_converter_switch;
      AppCompatImageView btnConverterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnConverterSwitch == null) {
        break missingId;
      }

      id = R.id.btn_unit_1;
      LinearLayout btnUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnit1 == null) {
        break missingId;
      }

      id = R.id.btn_unit_2;
      LinearLayout btnUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnUnit2 == null) {
        break missingId;
      }

      id = R.id.et_converter_input_1;
      AppCompatEditText etConverterInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etConverterInput1 == null) {
        break missingId;
      }

      id = R.id.et_converter_input_2;
      AppCompatEditText etConverterInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etConverterInput2 == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is kept as a nested binding made from the layout_bar view rather than as the
      // view itself.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_unit_1;
      AppCompatTextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      AppCompatTextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // Constructed only after all nine lookups pass; the cast of rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityCalculatorConverterBinding((LinearLayout) rootView, btnConverterConfirm,
          btnConverterSwitch, btnUnit1, btnUnit2, etConverterInput1, etConverterInput2,
          binding_titleBar, tvUnit1, tvUnit2);
    }
    // Only reached by a break out of the labeled block, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
