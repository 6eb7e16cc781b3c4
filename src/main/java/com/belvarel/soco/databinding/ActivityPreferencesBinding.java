/*
 * Binds the preferences screen layout, R.layout.activity_preferences, to typed view references.
 * inflate builds the view tree and hands it to bind. bind looks up every required ID under the
 * root in a fixed order. It returns an immutable binding holding all of them, or throws on the
 * first one that is missing. Callers read the public final fields, and getRoot gives the top
 * ConstraintLayout; each bind call does a fresh lookup, and no state is shared between instances.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityPreferencesBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the same View that was passed to bind, cast to ConstraintLayout, and
   * the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewBrandon aboutSociolla;

  @NonNull
  public final TextViewBrandon appVersion;

  @NonNull
  public final TextViewBrandon appVersionText;

  @NonNull
  public final TextViewBrandon changePassword;

  @NonNull
  public final TextViewBrandon deleteAccountTv;

  @NonNull
  public final TextViewBrandon editProfile;

  @NonNull
  public final TextViewBrandon emailNewsLetter;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final TextViewBrandon fullNameLable;

  @NonNull
  public final TextViewBrandon helpCenterTv;

  /**
   * Holds a nested binding for the included error layout rather than the include's View, so
   * callers reach the included layout's views through that binding.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final TextViewBrandon label;

  @NonNull
  public final TextViewBrandon logout;

  @NonNull
  public final TextViewBrandon shippingAddress;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final TextViewBrandon userNameLabel;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewAbout;

  @NonNull
  public final View viewAddress;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewPasswd;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor only stores the references and checks nothing itself.
   */
  private ActivityPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewBrandon aboutSociolla, @NonNull TextViewBrandon appVersion,
      @NonNull TextViewBrandon appVersionText, @NonNull TextViewBrandon changePassword,
      @NonNull TextViewBrandon deleteAccountTv, @NonNull TextViewBrandon editProfile,
      @NonNull TextViewBrandon emailNewsLetter, @NonNull FrameLayout frameImageAvtar,
      @NonNull TextViewBrandon fullNameLable, @NonNull TextViewBrandon helpCenterTv,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay, @NonNull TextViewBrandon label,
      @NonNull TextViewBrandon logout, @NonNull TextViewBrandon shippingAddress,
      @NonNull ToolbarContent toolbar, @NonNull AppCompatImageView userImage,
      @NonNull TextViewBrandon userNameLabel, @NonNull View view, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View viewAbout, @NonNull View viewAddress, @NonNull View viewEdit,
      @NonNull View viewEmail, @NonNull View viewPasswd) {
    this.rootView = rootView;
    this.aboutSociolla = aboutSociolla;
    this.appVersion = appVersion;
    this.appVersionText = appVersionText;
    this.changePassword = changePassword;
    this.deleteAccountTv = deleteAccountTv;
    this.editProfile = editProfile;
    this.emailNewsLetter = emailNewsLetter;
    this.frameImageAvtar = frameImageAvtar;
    this.fullNameLable = fullNameLable;
    this.helpCenterTv = helpCenterTv;
    this.includeErrorDisplay = includeErrorDisplay;
    this.label = label;
    this.logout = logout;
    this.shippingAddress = shippingAddress;
    this.toolbar = toolbar;
    this.userImage = userImage;
    this.userNameLabel = userNameLabel;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewAbout = viewAbout;
    this.viewAddress = viewAddress;
    this.viewEdit = viewEdit;
    this.viewEmail = viewEmail;
    this.viewPasswd = viewPasswd;
  }

  /**
   * Returns the stored root itself; the return type is narrowed to ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout parameters from, so the root's
   * layout_ attributes are ignored and the view is left detached.
   */
  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; with true, inflate would return the parent
    // instead of the layout's root, and bind would search the wrong tree. A non-null parent is
    // still used to build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one made by inflate.
   * Lookups run in a fixed order, so when two IDs are missing only the first in that order is
   * reported.
   */
  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID in id before looking it up, so a break leaves id naming the view
      // that failed. For example, if changePassword is absent, id equals R.id.changePassword and
      // no later lookup runs.
      id = R.id.about_sociolla;
      TextViewBrandon aboutSociolla = ViewBindings.findChildViewById(rootView, id);
      if (aboutSociolla == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextViewBrandon appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionText;
      TextViewBrandon appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.changePassword;
      TextViewBrandon changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.deleteAccountTv;
      TextViewBrandon deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.editProfile;
      TextViewBrandon editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.emailNewsLetter;
      TextViewBrandon emailNewsLetter = ViewBindings.findChildViewById(rootView, id);
      if (emailNewsLetter == null) {
        break missingId;
      }

      id = R.id.frameImageAvtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.full_name_lable;
      TextViewBrandon fullNameLable = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLable == null) {
        break missingId;
      }

      id = R.id.helpCenterTv;
      TextViewBrandon helpCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterTv == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The include's root View is turned into its own binding here. Whatever
      // FragmentErrorDisplayBinding.bind does with it lies outside the missingId path, which
      // reports only IDs looked up in this method.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.label;
      TextViewBrandon label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logout;
      TextViewBrandon logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.shippingAddress;
      TextViewBrandon shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }

      // Fully qualified, but it names the same R class as the import, so this is the same ID as
      // R.id.toolbar.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_Image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name_label;
      TextViewBrandon userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_about;
      View viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_address;
      View viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.view_edit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.view_email;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.view_passwd;
      View viewPasswd = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswd == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout, so bind fails for any other root type even when all
      // children are present.
      return new ActivityPreferencesBinding((ConstraintLayout) rootView, aboutSociolla, appVersion,
          appVersionText, changePassword, deleteAccountTv, editProfile, emailNewsLetter,
          frameImageAvtar, fullNameLable, helpCenterTv, binding_includeErrorDisplay, label, logout,
          shippingAddress, toolbar, userImage, userNameLabel, view, view1, view2, view3, view4,
          view5, viewAbout, viewAddress, viewEdit, viewEmail, viewPasswd);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // view, for example "Missing required view with ID: com.belvarel.soco:id/logout".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every field of a binding that bind does return is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
