/*
 * Wraps an inflated registration screen whose root is a ScrollView, giving typed, non-null handles
 * to its buttons, check boxes, text fields, input layouts, radio buttons, progress bars and
 * labels. Callers either pass a LayoutInflater to inflate, which builds the layout and hands the
 * root to bind, or pass an existing root straight to bind. bind looks each view up below the root
 * in a fixed order, stops at the first one it cannot find, and throws an exception naming that id.
 * Only when every lookup succeeds does it call the private constructor, so an existing instance
 * never holds a null field.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.CheckBoxBrandon;
import com.belvarel.soco.view.RegisterFlowLayout;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Instances are immutable: every field is final and set once in the private constructor, so the
 * only way to get one is through inflate or bind.
 */
public final class FragmentRegisterNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as containerRegister, since
   * bind takes both from the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final LinearLayoutCompat ccpll;

  @NonNull
  public final CheckBoxBrandon checkTc;

  @NonNull
  public final CheckBoxBrandon checkTc1;

  @NonNull
  public final CheckBoxBrandon checkTc2;

  @NonNull
  public final CheckBoxBrandon checkTc3;

  /**
   * Not searched for like the other fields: bind casts the root itself to ScrollView and stores it
   * here, so this and getRoot return the same instance.
   */
  @NonNull
  public final ScrollView containerRegister;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final AppCompatImageView countryImage;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast, and any
   * widget type in the layout is accepted.
   */
  @NonNull
  public final View ddddd;

  @NonNull
  public final AppCompatEditText edtPhone;

  /**
   * Looked up with the fully qualified com.belvarel.soco.R.id.email, which is the same class as
   * the imported R, so it is the same constant as R.id.email would be.
   */
  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final RegisterFlowLayout flowlayoutEmail;

  @NonNull
  public final RegisterFlowLayout flowlayoutUsername;

  @NonNull
  public final FrameLayout framePassword;

  /**
   * The group and the two radio buttons genderMrs and genderMs are bound as separate fields, so
   * the buttons can be reached directly without searching the group's children.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final AppCompatRadioButton genderMrs;

  @NonNull
  public final AppCompatRadioButton genderMs;

  /**
   * The six TextInputLayout fields are separate views from the edit texts of similar names, such
   * as email and firstName; bind resolves each one by its own id.
   */
  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final LinearLayout loginButtonLL;

  @NonNull
  public final TextViewBrandon msg;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final LinearLayout policyVn;

  /**
   * preLoader, preLoaderEmail, preLoaderPhone and progressLoading are four distinct ProgressBar
   * views, each bound by its own id.
   */
  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final ProgressBar preLoaderEmail;

  @NonNull
  public final ProgressBar preLoaderPhone;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final AppCompatImageView socoLogo;

  @NonNull
  public final TextView textCheckbox;

  @NonNull
  public final TextViewBrandon textCheckbox1;

  @NonNull
  public final TextViewBrandon textCheckbox2;

  @NonNull
  public final TextViewBrandon textCheckbox3;

  @NonNull
  public final TextViewBrandon textPolicy;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final AppCompatEditText username;

  @NonNull
  public final TextView usernameError;

  private FragmentRegisterNewBinding(@NonNull ScrollView rootView, @NonNull Button buttonRegister,
      @NonNull LinearLayoutCompat ccpll, @NonNull CheckBoxBrandon checkTc,
      @NonNull CheckBoxBrandon checkTc1, @NonNull CheckBoxBrandon checkTc2,
      @NonNull CheckBoxBrandon checkTc3, @NonNull ScrollView containerRegister,
      @NonNull TextView countryCodeTv, @NonNull AppCompatImageView countryImage, @NonNull View ddddd,
      @NonNull AppCompatEditText edtPhone, @NonNull AppCompatEditText email,
      @NonNull AppCompatEditText firstName, @NonNull RegisterFlowLayout flowlayoutEmail,
      @NonNull RegisterFlowLayout flowlayoutUsername, @NonNull FrameLayout framePassword,
      @NonNull RadioGroup genderGroup, @NonNull AppCompatRadioButton genderMrs,
      @NonNull AppCompatRadioButton genderMs, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutMobile, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutUsername, @NonNull AppCompatEditText lastName,
      @NonNull LoginButton loginButton, @NonNull LinearLayout loginButtonLL,
      @NonNull TextViewBrandon msg, @NonNull LinearLayout orLayout,
      @NonNull AppCompatEditText password, @NonNull ImageView passwordVisible,
      @NonNull LinearLayout policyVn, @NonNull ProgressBar preLoader,
      @NonNull ProgressBar preLoaderEmail, @NonNull ProgressBar preLoaderPhone,
      @NonNull ProgressBar progressLoading, @NonNull AppCompatImageView socoLogo,
      @NonNull TextView textCheckbox, @NonNull TextViewBrandon textCheckbox1,
      @NonNull TextViewBrandon textCheckbox2, @NonNull TextViewBrandon textCheckbox3,
      @NonNull TextViewBrandon textPolicy, @NonNull TextView updateMessage,
      @NonNull AppCompatEditText username, @NonNull TextView usernameError) {
    // Assignments copy references only: the fields point at the live views inside the inflated
    // hierarchy, so changes made through them show on screen.
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.ccpll = ccpll;
    this.checkTc = checkTc;
    this.checkTc1 = checkTc1;
    this.checkTc2 = checkTc2;
    this.checkTc3 = checkTc3;
    this.containerRegister = containerRegister;
    this.countryCodeTv = countryCodeTv;
    this.countryImage = countryImage;
    this.ddddd = ddddd;
    this.edtPhone = edtPhone;
    this.email = email;
    this.firstName = firstName;
    this.flowlayoutEmail = flowlayoutEmail;
    this.flowlayoutUsername = flowlayoutUsername;
    this.framePassword = framePassword;
    this.genderGroup = genderGroup;
    this.genderMrs = genderMrs;
    this.genderMs = genderMs;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.lastName = lastName;
    this.loginButton = loginButton;
    this.loginButtonLL = loginButtonLL;
    this.msg = msg;
    this.orLayout = orLayout;
    this.password = password;
    this.passwordVisible = passwordVisible;
    this.policyVn = policyVn;
    this.preLoader = preLoader;
    this.preLoaderEmail = preLoaderEmail;
    this.preLoaderPhone = preLoaderPhone;
    this.progressLoading = progressLoading;
    this.socoLogo = socoLogo;
    this.textCheckbox = textCheckbox;
    this.textCheckbox1 = textCheckbox1;
    this.textCheckbox2 = textCheckbox2;
    this.textCheckbox3 = textCheckbox3;
    this.textPolicy = textPolicy;
    this.updateMessage = updateMessage;
    this.username = username;
    this.usernameError = usernameError;
  }

  /**
   * Returns the ScrollView that bind received; it is the same reference as containerRegister.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is created without a parent ViewGroup, and LayoutInflater
   * ignores the root's own layout_ attributes because there is no parent to build layout params
   * from.
   */
  @NonNull
  public static FragmentRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * parent.addView; a null parent then fails before bind runs.
   */
  @NonNull
  public static FragmentRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than the parent; parent is used only to build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_register_new, parent, false);
    // Attaching is done by hand after inflation, so the value handed to bind is the layout's root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as an externally supplied view, so a
    // layout missing any expected id fails here too.
    return bind(root);
  }

  /**
   * Each lookup follows the same order: set id, search below rootView, and break out of the
   * labelled block on null. The first missing view in that order is reported, and later views are
   * never searched for. For example, if email, the eleventh lookup, is absent, id is R.id.email at
   * the break, and the message names that id while firstName onward stay unchecked.
   */
  @NonNull
  public static FragmentRegisterNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets every null check jump straight to the error path below with a plain
    // break, so the success path ends only in the return inside the block.
    missingId: {
      id = R.id.buttonRegister;
      // findChildViewById returns null when no matching view exists, which is the case the check
      // below catches. A view that exists but has a different type fails the cast instead, with a
      // ClassCastException rather than the missing-view message.
      Button buttonRegister = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonRegister);
      if (buttonRegister == null) {
        break missingId;
      }

      // This lookup uses a literal integer id instead of an R.id constant; it must equal the id
      // that the inflated layout actually assigns, or the view is reported missing.
      id = 2131362497;
      LinearLayoutCompat ccpll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131362497);
      if (ccpll == null) {
        break missingId;
      }

      id = 2131362541;
      CheckBoxBrandon checkTc = (CheckBoxBrandon) ViewBindings.findChildViewById(rootView, 2131362541);
      if (checkTc == null) {
        break missingId;
      }

      id = R.id.check_tc1;
      CheckBoxBrandon checkTc1 = (CheckBoxBrandon) ViewBindings.findChildViewById(rootView, R.id.check_tc1);
      if (checkTc1 == null) {
        break missingId;
      }

      id = R.id.check_tc2;
      CheckBoxBrandon checkTc2 = (CheckBoxBrandon) ViewBindings.findChildViewById(rootView, R.id.check_tc2);
      if (checkTc2 == null) {
        break missingId;
      }

      id = R.id.check_tc3;
      CheckBoxBrandon checkTc3 = (CheckBoxBrandon) ViewBindings.findChildViewById(rootView, R.id.check_tc3);
      if (checkTc3 == null) {
        break missingId;
      }

      // Runs only after the first six lookups succeed, so a root that is not a ScrollView fails
      // here with a ClassCastException, unless an earlier view was already missing and the
      // NullPointerException came first.
      ScrollView containerRegister = (ScrollView) rootView;

      id = 2131362889;
      TextView countryCodeTv = (TextView) ViewBindings.findChildViewById(rootView, 2131362889);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_image;
      AppCompatImageView countryImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.country_image);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.ddddd;
      // No cast follows, matching the View type of the ddddd field.
      View ddddd = ViewBindings.findChildViewById(rootView, R.id.ddddd);
      if (ddddd == null) {
        break missingId;
      }

      id = 2131363216;
      AppCompatEditText edtPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131363216);
      if (edtPhone == null) {
        break missingId;
      }

      // id is set before the search on every step, so even here the error path below names the
      // right view.
      id = com.belvarel.soco.R.id.email;
      AppCompatEditText email = (AppCompatEditText) ViewBindings.findChildViewById(rootView, com.belvarel.soco.R.id.email);
      if (email == null) {
        break missingId;
      }

      id = 2131363480;
      AppCompatEditText firstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131363480);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.flowlayoutEmail;
      RegisterFlowLayout flowlayoutEmail = (RegisterFlowLayout) ViewBindings.findChildViewById(rootView, R.id.flowlayoutEmail);
      if (flowlayoutEmail == null) {
        break missingId;
      }

      id = R.id.flowlayoutUsername;
      RegisterFlowLayout flowlayoutUsername = (RegisterFlowLayout) ViewBindings.findChildViewById(rootView, R.id.flowlayoutUsername);
      if (flowlayoutUsername == null) {
        break missingId;
      }

      id = R.id.frame_password;
      FrameLayout framePassword = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_password);
      if (framePassword == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.genderGroup);
      if (genderGroup == null) {
        break missingId;
      }

      // genderMrs and genderMs are checked one after the other, so if both are absent only
      // genderMrs is reported.
      id = 2131363597;
      AppCompatRadioButton genderMrs = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, 2131363597);
      if (genderMrs == null) {
        break missingId;
      }

      id = 2131363598;
      AppCompatRadioButton genderMs = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, 2131363598);
      if (genderMs == null) {
        break missingId;
      }

      id = 2131364197;
      TextInputLayout inputLayoutEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131364197);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = 2131364198;
      TextInputLayout inputLayoutFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131364198);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = 2131364200;
      TextInputLayout inputLayoutLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131364200);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = 2131364201;
      TextInputLayout inputLayoutMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, 2131364201);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      TextInputLayout inputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputLayoutPassword);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsername;
      TextInputLayout inputLayoutUsername = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.inputLayoutUsername);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = 2131364407;
      AppCompatEditText lastName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131364407);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.loginButton;
      LoginButton loginButton = (LoginButton) ViewBindings.findChildViewById(rootView, R.id.loginButton);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginButtonLL;
      LinearLayout loginButtonLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loginButtonLL);
      if (loginButtonLL == null) {
        break missingId;
      }

      // msg is typed TextViewBrandon; a plain view with this id passes the null check but fails
      // the cast.
      id = 2131364926;
      TextViewBrandon msg = (TextViewBrandon) ViewBindings.findChildViewById(rootView, 2131364926);
      if (msg == null) {
        break missingId;
      }

      id = R.id.orLayout;
      LinearLayout orLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.orLayout);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordVisible;
      ImageView passwordVisible = (ImageView) ViewBindings.findChildViewById(rootView, R.id.passwordVisible);
      if (passwordVisible == null) {
        break missingId;
      }

      id = R.id.policy_vn;
      LinearLayout policyVn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.policy_vn);
      if (policyVn == null) {
        break missingId;
      }

      id = 2131365373;
      ProgressBar preLoader = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131365373);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.preLoaderEmail;
      ProgressBar preLoaderEmail = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.preLoaderEmail);
      if (preLoaderEmail == null) {
        break missingId;
      }

      id = R.id.preLoaderPhone;
      ProgressBar preLoaderPhone = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.preLoaderPhone);
      if (preLoaderPhone == null) {
        break missingId;
      }

      id = 2131365518;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131365518);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.socoLogo;
      AppCompatImageView socoLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.socoLogo);
      if (socoLogo == null) {
        break missingId;
      }

      id = 2131366658;
      TextView textCheckbox = (TextView) ViewBindings.findChildViewById(rootView, 2131366658);
      if (textCheckbox == null) {
        break missingId;
      }

      id = R.id.text_checkbox1;
      TextViewBrandon textCheckbox1 = (TextViewBrandon) ViewBindings.findChildViewById(rootView, R.id.text_checkbox1);
      if (textCheckbox1 == null) {
        break missingId;
      }

      id = R.id.text_checkbox2;
      TextViewBrandon textCheckbox2 = (TextViewBrandon) ViewBindings.findChildViewById(rootView, R.id.text_checkbox2);
      if (textCheckbox2 == null) {
        break missingId;
      }

      id = R.id.text_checkbox3;
      TextViewBrandon textCheckbox3 = (TextViewBrandon) ViewBindings.findChildViewById(rootView, R.id.text_checkbox3);
      if (textCheckbox3 == null) {
        break missingId;
      }

      id = R.id.text_policy;
      TextViewBrandon textPolicy = (TextViewBrandon) ViewBindings.findChildViewById(rootView, R.id.text_policy);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.updateMessage;
      TextView updateMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.updateMessage);
      if (updateMessage == null) {
        break missingId;
      }

      // The last few lookups run only when every earlier view was found, so a missing username is
      // reported only if nothing before it is missing.
      id = 2131367591;
      AppCompatEditText username = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131367591);
      if (username == null) {
        break missingId;
      }

      // This is the final lookup; passing its check means every required view is present.
      id = R.id.usernameError;
      TextView usernameError = (TextView) ViewBindings.findChildViewById(rootView, R.id.usernameError);
      if (usernameError == null) {
        break missingId;
      }

      // The root is cast to ScrollView a second time for the rootView field; it is the same object
      // already stored as containerRegister, so both fields refer to one view.
      return new FragmentRegisterNewBinding((ScrollView) rootView, buttonRegister, ccpll, checkTc,
          checkTc1, checkTc2, checkTc3, containerRegister, countryCodeTv, countryImage, ddddd,
          edtPhone, email, firstName, flowlayoutEmail, flowlayoutUsername, framePassword,
          genderGroup, genderMrs, genderMs, inputLayoutEmail, inputLayoutFirstName,
          inputLayoutLastName, inputLayoutMobile, inputLayoutPassword, inputLayoutUsername,
          lastName, loginButton, loginButtonLL, msg, orLayout, password, passwordVisible,
          policyVn, preLoader, preLoaderEmail, preLoaderPhone, progressLoading, socoLogo,
          textCheckbox, textCheckbox1, textCheckbox2, textCheckbox3, textPolicy, updateMessage,
          username, usernameError);
    }
    // Reached only through a break, when id still holds the id that returned null. getResourceName
    // turns it into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
