/*
 * Ties the fragment_tab_four layout to typed references for its buttons, setting rows, member and
 * filing areas, text views and an included title bar. inflate reads the layout and hands the root
 * to bind. bind looks up each view by ID in a fixed order and throws at the first one missing.
 * Only when all fifteen lookups succeed does bind call the private constructor, so every public
 * field of a returned instance is non-null and fixed for its lifetime.
 */
package cn.cyroro.cad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyroro.cad.R;

public final class FragmentTabFourBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnMemberState;

  @NonNull
  public final ImageView btnPortrait;

  @NonNull
  public final RelativeLayout btnSettingAgreement;

  @NonNull
  public final RelativeLayout btnSettingFeedback;

  @NonNull
  public final RelativeLayout btnSettingOnline;

  @NonNull
  public final RelativeLayout btnSettingPrivacy;

  @NonNull
  public final AppCompatImageView ivMemberLevel;

  /**
   * Not a view but a nested binding over the included title bar, built in bind from the view found
   * at layout_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutBar;

  @NonNull
  public final RelativeLayout rlFilingRoot;

  @NonNull
  public final RelativeLayout rlMemberRoot;

  @NonNull
  public final TextView tvFilingCode;

  @NonNull
  public final TextView tvFilingName;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVersion;

  private FragmentTabFourBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnMemberState, @NonNull ImageView btnPortrait,
      @NonNull RelativeLayout btnSettingAgreement, @NonNull RelativeLayout btnSettingFeedback,
      @NonNull RelativeLayout btnSettingOnline, @NonNull RelativeLayout btnSettingPrivacy,
      @NonNull AppCompatImageView ivMemberLevel, @NonNull LayoutTitleBarBinding layoutBar,
      @NonNull RelativeLayout rlFilingRoot, @NonNull RelativeLayout rlMemberRoot,
      @NonNull TextView tvFilingCode, @NonNull TextView tvFilingName,
      @NonNull TextView tvMemberTime, @NonNull TextView tvNickName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnMemberState = btnMemberState;
    this.btnPortrait = btnPortrait;
    this.btnSettingAgreement = btnSettingAgreement;
    this.btnSettingFeedback = btnSettingFeedback;
    this.btnSettingOnline = btnSettingOnline;
    this.btnSettingPrivacy = btnSettingPrivacy;
    this.ivMemberLevel = ivMemberLevel;
    this.layoutBar = layoutBar;
    this.rlFilingRoot = rlFilingRoot;
    this.rlMemberRoot = rlMemberRoot;
    this.tvFilingCode = tvFilingCode;
    this.tvFilingName = tvFilingName;
    this.tvMemberTime = tvMemberTime;
    this.tvNickName = tvNickName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to give the root its layout params; false stops the inflater from
    // attaching it. The addView below attaches it when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabFourBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the ID before its lookup, so breaking out leaves id on the
    // first view not found and skips the rest. Falling through to the return means every view was
    // found.
    missingId: {
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when nothing matches.
      id = R.id.btn_member_state;AppCompatButton btnMemberState = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberState == null) {
        break missingId;
      }

      id = R.id.btn_portrait;ImageView btnPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnPortrait == null) {
        break missingId;
      }

      id = R.id.btn_setting_agreement;RelativeLayout btnSettingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingAgreement == null) {
        break missingId;
      }

      id = R.id.btn_setting_feedback;RelativeLayout btnSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingFeedback == null) {
        break missingId;
      }

      id = R.id.btn_setting_online;RelativeLayout btnSettingOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingOnline == null) {
        break missingId;
      }

      id = R.id.btn_setting_privacy;RelativeLayout btnSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_member_level;AppCompatImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout's root is wrapped in its own binding
      // rather than stored directly.
      id = R.id.layout_bar;View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the title bar is bound even if a later view turns
      // out to be missing and bind then throws.
      LayoutTitleBarBinding binding_layoutBar = LayoutTitleBarBinding.bind(layoutBar);

      id = R.id.rl_filing_root;RelativeLayout rlFilingRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFilingRoot == null) {
        break missingId;
      }

      id = R.id.rl_member_root;RelativeLayout rlMemberRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberRoot == null) {
        break missingId;
      }

      id = R.id.tv_filing_code;TextView tvFilingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingCode == null) {
        break missingId;
      }

      id = R.id.tv_filing_name;TextView tvFilingName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingName == null) {
        break missingId;
      }

      id = R.id.tv_member_time;TextView tvMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_version;TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type makes the cast fail
      // here.
      return new FragmentTabFourBinding((LinearLayout) rootView, btnMemberState, btnPortrait,
          btnSettingAgreement, btnSettingFeedback, btnSettingOnline, btnSettingPrivacy,
          ivMemberLevel, binding_layoutBar, rlFilingRoot, rlMemberRoot, tvFilingCode, tvFilingName,
          tvMemberTime, tvNickName, tvVersion);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so a missing
    // tv_version gives a message ending in id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
