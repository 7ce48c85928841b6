/*
 * Binds the activity_file_pre_view layout to typed fields: a FrameLayout named content, the title
 * bar and a LinearLayout llRoot. inflate builds the view tree and passes its root to bind, which
 * looks the three views up in order and throws with the missing id's name if any is absent. llRoot
 * is found by its own id, separately from the root view that getRoot returns.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class ActivityFilePreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityFilePreViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches the root when asked, so it is added
    // only once.
    View root = inflater.inflate(R.layout.activity_file_pre_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // content is checked first; if it is missing, the title bar and llRoot lookups are skipped
      // and the message names content.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // Built only after all three lookups pass; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ActivityFilePreViewBinding((LinearLayout) rootView, content, binding_titleBar,
          llRoot);
    }
    // Reached only via break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
