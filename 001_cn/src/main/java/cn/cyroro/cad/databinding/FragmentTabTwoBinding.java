/*
 * Ties the fragment_tab_two layout, whose root is a NestedScrollView, to typed references for six
 * image buttons, two text views and two RecyclerView lists. inflate reads the layout and hands the
 * root to bind. bind looks up the ten views by ID in a fixed order and throws at the first one
 * missing. It calls the private constructor only after all ten are found, so every field of a
 * returned instance is non-null.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class FragmentTabTwoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as NestedScrollView rather than a generic View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnCalculatorArea;

  @NonNull
  public final AppCompatImageView btnCalculatorRatio;

  /**
   * Declared as a TextView, so the layout must hold a TextView or subclass at btn_contract_more; a
   * different view type there makes the assignment in bind fail with a cast error. The same holds
   * for btnSpecsMore.
   */
  @NonNull
  public final TextView btnContractMore;

  @NonNull
  public final AppCompatImageView btnConverterArea;

  @NonNull
  public final AppCompatImageView btnConverterLength;

  @NonNull
  public final AppCompatImageView btnConverterVolume;

  @NonNull
  public final AppCompatImageView btnConverterWeight;

  @NonNull
  public final TextView btnSpecsMore;

  @NonNull
  public final RecyclerView rlvContractList;

  @NonNull
  public final RecyclerView rlvSpecsList;

  private FragmentTabTwoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnCalculatorArea,
      @NonNull AppCompatImageView btnCalculatorRatio, @NonNull TextView btnContractMore,
      @NonNull AppCompatImageView btnConverterArea, @NonNull AppCompatImageView btnConverterLength,
      @NonNull AppCompatImageView btnConverterVolume,
      @NonNull AppCompatImageView btnConverterWeight, @NonNull TextView btnSpecsMore,
      @NonNull RecyclerView rlvContractList, @NonNull RecyclerView rlvSpecsList) {
    this.rootView = rootView;
    this.btnCalculatorArea = btnCalculatorArea;
    this.btnCalculatorRatio = btnCalculatorRatio;
    this.btnContractMore = btnContractMore;
    this.btnConverterArea = btnConverterArea;
    this.btnConverterLength = btnConverterLength;
    this.btnConverterVolume = btnConverterVolume;
    this.btnConverterWeight = btnConverterWeight;
    this.btnSpecsMore = btnSpecsMore;
    this.rlvContractList = rlvContractList;
    this.rlvSpecsList = rlvSpecsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params from it, and false keeps the inflater from
    // attaching it. The addView below attaches it only when attachToParent is true, and a non-null
    // parent is then required.
    View root = inflater.inflate(R.layout.fragment_tab_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTwoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before every lookup, so breaking out leaves it on the first missing
    // view and skips the rest. Only a full pass reaches the return.
    missingId: {
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // descendant has the ID.
      id = R.id.btn_calculator_area;AppCompatImageView btnCalculatorArea = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculatorArea == null) {
        break missingId;
      }

      id = R.id.btn_calculator_ratio;AppCompatImageView btnCalculatorRatio = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculatorRatio == null) {
        break missingId;
      }

      id = R.id.btn_contract_more;TextView btnContractMore = ViewBindings.findChildViewById(rootView, id);
      if (btnContractMore == null) {
        break missingId;
      }

      id = R.id.btn_converter_area;AppCompatImageView btnConverterArea = ViewBindings.findChildViewById(rootView, id);
      if (btnConverterArea == null) {
        break missingId;
      }

      id = R.id.btn_converter_length;AppCompatImageView btnConverterLength = ViewBindings.findChildViewById(rootView, id);
      if (btnConverterLength == null) {
        break missingId;
      }

      id = R.id.btn_converter_volume;AppCompatImageView btnConverterVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnConverterVolume == null) {
        break missingId;
      }

      id = R.id.btn_converter_weight;AppCompatImageView btnConverterWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnConverterWeight == null) {
        break missingId;
      }

      id = R.id.btn_specs_more;TextView btnSpecsMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSpecsMore == null) {
        break missingId;
      }

      id = R.id.rlv_contract_list;RecyclerView rlvContractList = ViewBindings.findChildViewById(rootView, id);
      if (rlvContractList == null) {
        break missingId;
      }

      id = R.id.rlv_specs_list;RecyclerView rlvSpecsList = ViewBindings.findChildViewById(rootView, id);
      if (rlvSpecsList == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView, the only root type this binding accepts.
      return new FragmentTabTwoBinding((NestedScrollView) rootView, btnCalculatorArea,
          btnCalculatorRatio, btnContractMore, btnConverterArea, btnConverterLength,
          btnConverterVolume, btnConverterWeight, btnSpecsMore, rlvContractList, rlvSpecsList);
    }
    // getResourceName maps the numeric ID back to its resource name, so a missing rlv_specs_list
    // yields a message ending in id/rlv_specs_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
