/*
 * Binds the login screen's inflated view tree to typed fields, so callers reach its widgets
 * without repeated lookups. Either inflate method loads the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order, builds nested bindings for the two
 * included sub-layouts, and passes everything to the private constructor. The first child that
 * cannot be found stops binding with a NullPointerException naming that id, so a binding object
 * exists only when every listed view is present. All fields are final and set once, so the object
 * holds nothing beyond these references.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances come only from bind, called directly or through inflate; callers then use the public
 * fields and getRoot.
 */
public final class FragmentLoginNewBinding implements ViewBinding {
  /**
   * bind casts the passed view to ScrollView, so a layout whose root is another type fails with a
   * ClassCastException once bind reaches that cast, rather than with the missing-view error.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final View guestLoginLine;

  @NonNull
  public final AppCompatImageView icLoginBoucherImg;

  /**
   * Holds a nested binding object rather than a view; the widgets of the included sub-layout are
   * reached through its own fields.
   */
  @NonNull
  public final FragmentErrorDisplayBinding includeErrorDisplay;

  @NonNull
  public final LoginReattampBinding includeLoginReattampt;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final TextViewBrandon labelActivateAccount;

  @NonNull
  public final TextViewBrandon labelStore;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final LinearLayout loginButtonLL;

  @NonNull
  public final TextViewBrandon lupaPassword;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatImageView passwordVisible;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Same object as rootView: bind assigns the one cast root to both, so scrollView and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shopAsGuestLl;

  @NonNull
  public final TextViewBrandon textPolicy;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Private, so every instance has passed the lookups in bind; arguments are stored as given with
   * no further checks.
   */
  private FragmentLoginNewBinding(@NonNull ScrollView rootView, @NonNull Button buttonLogin,
      @NonNull View guestLoginLine, @NonNull AppCompatImageView icLoginBoucherImg,
      @NonNull FragmentErrorDisplayBinding includeErrorDisplay,
      @NonNull LoginReattampBinding includeLoginReattampt,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername,
      @NonNull TextViewBrandon labelActivateAccount, @NonNull TextViewBrandon labelStore,
      @NonNull LoginButton loginButton, @NonNull LinearLayout loginButtonLL,
      @NonNull TextViewBrandon lupaPassword, @NonNull LinearLayout orLayout,
      @NonNull AppCompatEditText password, @NonNull AppCompatImageView passwordVisible,
      @NonNull ProgressBar progressLoading, @NonNull ScrollView scrollView,
      @NonNull LinearLayout shopAsGuestLl, @NonNull TextViewBrandon textPolicy,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.guestLoginLine = guestLoginLine;
    this.icLoginBoucherImg = icLoginBoucherImg;
    this.includeErrorDisplay = includeErrorDisplay;
    this.includeLoginReattampt = includeLoginReattampt;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.labelActivateAccount = labelActivateAccount;
    this.labelStore = labelStore;
    this.loginButton = loginButton;
    this.loginButtonLL = loginButtonLL;
    this.lupaPassword = lupaPassword;
    this.orLayout = orLayout;
    this.password = password;
    this.passwordVisible = passwordVisible;
    this.progressLoading = progressLoading;
    this.scrollView = scrollView;
    this.shopAsGuestLl = shopAsGuestLl;
    this.textPolicy = textPolicy;
    this.username = username;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the parent only supplies layout parameters here, and
    // addView below does the attaching, so the inflated root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_login_new, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when every child is found; otherwise it throws after the labeled block. Example:
   * if buttonLogin exists but guest_login_line does not, id is left at R.id.guest_login_line when
   * the break happens, and that name appears in the message.
   */
  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block early with id still set to the view that was not found; success
    // leaves only through the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.guest_login_line;
      View guestLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginLine == null) {
        break missingId;
      }

      id = R.id.ic_login_boucher_img;
      AppCompatImageView icLoginBoucherImg = ViewBindings.findChildViewById(rootView, id);
      if (icLoginBoucherImg == null) {
        break missingId;
      }

      id = R.id.include_error_display;
      View includeErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorDisplay == null) {
        break missingId;
      }
      // The included sub-layout is bound at once, before the later lookups, so anything that
      // nested bind throws comes out of this call before later views in this layout are checked.
      FragmentErrorDisplayBinding binding_includeErrorDisplay = FragmentErrorDisplayBinding.bind(includeErrorDisplay);

      id = R.id.includeLoginReattampt;
      View includeLoginReattampt = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginReattampt == null) {
        break missingId;
      }
      // Same as above for the second included sub-layout; it is bound from the view found under
      // includeLoginReattampt.
      LoginReattampBinding binding_includeLoginReattampt = LoginReattampBinding.bind(includeLoginReattampt);

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsername;
      TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.labelActivateAccount;
      TextViewBrandon labelActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelActivateAccount == null) {
        break missingId;
      }

      id = R.id.labelStore;
      TextViewBrandon labelStore = ViewBindings.findChildViewById(rootView, id);
      if (labelStore == null) {
        break missingId;
      }

      id = R.id.loginButton;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginButtonLL;
      LinearLayout loginButtonLL = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLL == null) {
        break missingId;
      }

      id = R.id.lupaPassword;
      TextViewBrandon lupaPassword = ViewBindings.findChildViewById(rootView, id);
      if (lupaPassword == null) {
        break missingId;
      }

      id = R.id.orLayout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordVisible;
      AppCompatImageView passwordVisible = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisible == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // RESOURCE IS A SCROLL VIEW, AVOID NULL CHECK!
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.shop_as_guest_ll;
      LinearLayout shopAsGuestLl = ViewBindings.findChildViewById(rootView, id);
      if (shopAsGuestLl == null) {
        break missingId;
      }

      id = R.id.text_policy;
      TextViewBrandon textPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the binding's root and once, through the
      // earlier cast, as scrollView.
      return new FragmentLoginNewBinding((ScrollView) rootView, buttonLogin, guestLoginLine,
          icLoginBoucherImg, binding_includeErrorDisplay, binding_includeLoginReattampt,
          inputLayoutPassword, inputLayoutUsername, labelActivateAccount, labelStore, loginButton,
          loginButtonLL, lupaPassword, orLayout, password, passwordVisible, progressLoading,
          scrollView, shopAsGuestLl, textPolicy, username);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
