/*
 * Wraps the activity_my_file_list layout, whose only bound view is its LinearLayout root. No child
 * ids are looked up, so bind cannot fail because a view is missing.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.cad.R;

public final class ActivityMyFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyFileListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards with addView, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFileListBinding bind(@NonNull View rootView) {
    // This check gives a null root a named exception. A root that is not a LinearLayout fails
    // instead at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMyFileListBinding((LinearLayout) rootView);
  }
}
