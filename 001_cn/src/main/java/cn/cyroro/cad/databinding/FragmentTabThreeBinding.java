/*
 * Ties the fragment_tab_three layout to typed references for two image buttons, a RecyclerView and
 * a CommonTabLayout tab strip. inflate reads the layout and hands the root to bind. bind finds the
 * four views by ID in order and throws at the first one missing, so an instance exists only when
 * all of them are present.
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

import com.flyco.tablayout.CommonTabLayout;

public final class FragmentTabThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCourse;

  @NonNull
  public final ImageView btnShortcut;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final CommonTabLayout tabLayout;

  private FragmentTabThreeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCourse,
      @NonNull ImageView btnShortcut, @NonNull RecyclerView rlvList,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnCourse = btnCourse;
    this.btnShortcut = btnShortcut;
    this.rlvList = rlvList;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabThreeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.btn_course;ImageView btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = R.id.btn_shortcut;ImageView btnShortcut = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcut == null) {
        break missingId;
      }

      id = R.id.rlv_list;RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The ID here is tablayout while the field is tabLayout, so a missing tab strip is reported
      // under the name tablayout.
      id = R.id.tablayout;CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new FragmentTabThreeBinding((LinearLayout) rootView, btnCourse, btnShortcut, rlvList,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
