/*
 * Wraps a layout whose root is itself a TitleBar, so no child lookup happens: bind casts the root
 * and stores it both as the root and as titleBar.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.cyroro.cad.R;

import com.hjq.bar.TitleBar;

import java.util.Objects;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar titleBar;

  private LayoutTitleBarBinding(@NonNull TitleBar rootView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView". A root that
    // is not a TitleBar fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    TitleBar titleBar = (TitleBar) rootView;
    return new LayoutTitleBarBinding((TitleBar) rootView, titleBar);
  }
}
