/*
 * Wraps the inflated quick registration layout as typed, non-null view references, so that callers
 * reach each widget through a field instead of calling findViewById themselves. Control flows from
 * either inflate overload into bind, which resolves every required child by resource id and then
 * hands them all to the private constructor. If any lookup fails, bind stops at the first missing
 * id and throws a NullPointerException naming that resource, so a half-filled binding is never
 * returned. The nested message display section is wrapped in its own FragmentMessageDisplayBinding
 * rather than exposed as a raw View.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.view.CheckBoxBrandon;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.RegisterFlowLayout;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Holds references only; it keeps no other state, and every field is assigned once in the
 * constructor. Instances come from inflate or bind, never from direct construction.
 */
public final class QuickRegistrationPageBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as containerRegister, because bind derives
   * both from the one rootView argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and non-null once an instance exists, because bind
   * breaks out to the error path instead of constructing when any lookup returns null.
   */
  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final RelativeLayout ccpll;

  @NonNull
  public final CheckBoxBrandon checkTc;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot always
   * point at the same LinearLayout.
   */
  @NonNull
  public final LinearLayout containerRegister;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatImageView emailCheckIcon;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatImageView firstNameCheckIcon;

  @NonNull
  public final RegisterFlowLayout flowlayoutEmail;

  @NonNull
  public final RegisterFlowLayout flowlayoutUsername;

  @NonNull
  public final FrameLayout framePassword;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final AppCompatRadioButton genderMrs;

  @NonNull
  public final AppCompatRadioButton genderMs;

  /**
   * Exposes the included section as a nested binding, so its inner views are reached through this
   * object rather than through this class's own fields.
   */
  @NonNull
  public final FragmentMessageDisplayBinding includeMsgDisplay;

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
  public final TextView jenisLabel;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final AppCompatImageView lastNameCheckIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextViewBrandon msg;

  @NonNull
  public final TextViewBrandon msgLabel;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatImageView passwordCheckIcon;

  @NonNull
  public final ImageView passwordVisible;

  @NonNull
  public final AppCompatImageView phoneCheckIcon;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final ProgressBar preLoaderEmail;

  @NonNull
  public final ProgressBar preLoaderPhone;

  @NonNull
  public final TextViewBrandon productMessageLabel;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ScrollView scrollViewQuick;

  @NonNull
  public final AppCompatImageView socoLogo;

  @NonNull
  public final TextView textCheckbox;

  @NonNull
  public final ToolbarContent toolbarContent;

  @NonNull
  public final TextViewBrandon totalReferralPoints;

  @NonNull
  public final AppCompatImageView userNameCheckIcon;

  @NonNull
  public final AppCompatEditText username;

  @NonNull
  public final TextView usernameError;

  /**
   * Private, so bind is the only caller. Arguments are positional, and several neighbours share a
   * type (many AppCompatEditText, AppCompatImageView and TextInputLayout values). Swapping two
   * same-typed arguments in the call or the signature would still compile but would silently wire
   * a field to the wrong widget.
   */
  private QuickRegistrationPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRegister, @NonNull RelativeLayout ccpll,
      @NonNull CheckBoxBrandon checkTc, @NonNull LinearLayout containerRegister,
      @NonNull TextView countryCodeTv, @NonNull AppCompatImageView countryImage,
      @NonNull AppCompatEditText edtPhone, @NonNull AppCompatEditText email,
      @NonNull AppCompatImageView emailCheckIcon, @NonNull ErrorView errorView,
      @NonNull AppCompatEditText firstName, @NonNull AppCompatImageView firstNameCheckIcon,
      @NonNull RegisterFlowLayout flowlayoutEmail, @NonNull RegisterFlowLayout flowlayoutUsername,
      @NonNull FrameLayout framePassword, @NonNull RadioGroup genderGroup,
      @NonNull LinearLayout genderLayout, @NonNull AppCompatRadioButton genderMrs,
      @NonNull AppCompatRadioButton genderMs, @NonNull FragmentMessageDisplayBinding includeMsgDisplay,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutFirstName,
      @NonNull TextInputLayout inputLayoutLastName, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutUsername,
      @NonNull TextView jenisLabel, @NonNull AppCompatEditText lastName,
      @NonNull AppCompatImageView lastNameCheckIcon, @NonNull LinearLayout messageLayout,
      @NonNull TextViewBrandon msg, @NonNull TextViewBrandon msgLabel,
      @NonNull AppCompatEditText password, @NonNull AppCompatImageView passwordCheckIcon,
      @NonNull ImageView passwordVisible, @NonNull AppCompatImageView phoneCheckIcon,
      @NonNull LinearLayout pointLayout, @NonNull LinearLayout policyLayout,
      @NonNull ProgressBar preLoader, @NonNull ProgressBar preLoaderEmail,
      @NonNull ProgressBar preLoaderPhone, @NonNull TextViewBrandon productMessageLabel,
      @NonNull ProgressBar progressLoading, @NonNull ScrollView scrollViewQuick,
      @NonNull AppCompatImageView socoLogo, @NonNull TextView textCheckbox,
      @NonNull ToolbarContent toolbarContent, @NonNull TextViewBrandon totalReferralPoints,
      @NonNull AppCompatImageView userNameCheckIcon, @NonNull AppCompatEditText username,
      @NonNull TextView usernameError) {
    // Straight field assignments with no checks; the non-null guarantee comes entirely from bind's
    // lookups done beforehand.
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.ccpll = ccpll;
    this.checkTc = checkTc;
    this.containerRegister = containerRegister;
    this.countryCodeTv = countryCodeTv;
    this.countryImage = countryImage;
    this.edtPhone = edtPhone;
    this.email = email;
    this.emailCheckIcon = emailCheckIcon;
    this.errorView = errorView;
    this.firstName = firstName;
    this.firstNameCheckIcon = firstNameCheckIcon;
    this.flowlayoutEmail = flowlayoutEmail;
    this.flowlayoutUsername = flowlayoutUsername;
    this.framePassword = framePassword;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.genderMrs = genderMrs;
    this.genderMs = genderMs;
    this.includeMsgDisplay = includeMsgDisplay;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.jenisLabel = jenisLabel;
    this.lastName = lastName;
    this.lastNameCheckIcon = lastNameCheckIcon;
    this.messageLayout = messageLayout;
    this.msg = msg;
    this.msgLabel = msgLabel;
    this.password = password;
    this.passwordCheckIcon = passwordCheckIcon;
    this.passwordVisible = passwordVisible;
    this.phoneCheckIcon = phoneCheckIcon;
    this.pointLayout = pointLayout;
    this.policyLayout = policyLayout;
    this.preLoader = preLoader;
    this.preLoaderEmail = preLoaderEmail;
    this.preLoaderPhone = preLoaderPhone;
    this.productMessageLabel = productMessageLabel;
    this.progressLoading = progressLoading;
    this.scrollViewQuick = scrollViewQuick;
    this.socoLogo = socoLogo;
    this.textCheckbox = textCheckbox;
    this.toolbarContent = toolbarContent;
    this.totalReferralPoints = totalReferralPoints;
    this.userNameCheckIcon = userNameCheckIcon;
    this.username = username;
    this.usernameError = usernameError;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which is safe to promise because bind
   * casts the root to LinearLayout before construction can happen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: it passes null and false. With a null parent,
   * LayoutInflater ignores the layout_* attributes of the XML root, so the caller must set or
   * accept default layout params when adding the view.
   */
  @NonNull
  public static QuickRegistrationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With attachToParent false, parent may be null and is used only to build layout
   * params.
   */
  @NonNull
  public static QuickRegistrationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false even when the caller asked to attach. The parent
    // still supplies layout params, but adding the view is done by hand below, so the returned
    // view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.quick_registration_page, parent, false);
    // The manual add happens before bind, so the view is already in the parent when the lookups
    // run; a lookup failure then throws with the view left attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same bind path, so an instance built by inflate carries
    // the same missing-view checks as one built from an existing view.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and must be a LinearLayout. A missing
   * child gives a NullPointerException naming its id, while a root of another type gives a
   * ClassCastException at the containerRegister cast. That cast runs only after the first three
   * lookups succeed, so which exception appears depends on which problem is met first.
   */
  @NonNull
  public static QuickRegistrationPageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed; the
    // error message after the block relies on this.
    int id;
    // The labeled block has two ways out. A normal finish reaches the return at its end, while any
    // break skips that return and falls through to the exception below. Code added inside must
    // keep this shape, or a null could reach the constructor.
    missingId: {
      id = R.id.buttonRegister;
      // findChildViewById searches under rootView and returns null when nothing with that id is
      // found. The result is assigned straight to the declared type, so a view whose class does
      // not match would fail with a ClassCastException rather than a null.
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.ccpll;
      RelativeLayout ccpll = ViewBindings.findChildViewById(rootView, id);
      if (ccpll == null) {
        break missingId;
      }

      id = R.id.check_tc;
      CheckBoxBrandon checkTc = ViewBindings.findChildViewById(rootView, id);
      if (checkTc == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills this field. The cast happens at this
      // point in the sequence, so the ClassCastException for a wrong root type can only appear
      // after buttonRegister, ccpll and check_tc have been found.
      LinearLayout containerRegister = (LinearLayout) rootView;

      id = R.id.countryCodeTv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_image;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // Uses the fully qualified R, which is the same class as the imported R, so the id is
      // identical to the one an unqualified reference would give.
      id = com.belvarel.soco.R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_check_icon;
      AppCompatImageView emailCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailCheckIcon == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_check_icon;
      AppCompatImageView firstNameCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstNameCheckIcon == null) {
        break missingId;
      }

      id = R.id.flowlayoutEmail;
      RegisterFlowLayout flowlayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutEmail == null) {
        break missingId;
      }

      id = R.id.flowlayoutUsername;
      RegisterFlowLayout flowlayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutUsername == null) {
        break missingId;
      }

      id = R.id.frame_password;
      FrameLayout framePassword = ViewBindings.findChildViewById(rootView, id);
      if (framePassword == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_mrs;
      AppCompatRadioButton genderMrs = ViewBindings.findChildViewById(rootView, id);
      if (genderMrs == null) {
        break missingId;
      }

      id = R.id.gender_ms;
      AppCompatRadioButton genderMs = ViewBindings.findChildViewById(rootView, id);
      if (genderMs == null) {
        break missingId;
      }

      // The include is first found as a plain View, so the null check here covers only the
      // include's own root and not the views inside it.
      id = R.id.include_msg_display;
      View includeMsgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (includeMsgDisplay == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and may throw for a child missing inside
      // the included layout. That exception comes from FragmentMessageDisplayBinding, not from the
      // missingId path of this method.
      FragmentMessageDisplayBinding binding_includeMsgDisplay = FragmentMessageDisplayBinding.bind(includeMsgDisplay);

      // Lookups run in field order, and the first null ends the block. If several ids are absent,
      // only the earliest in this sequence is reported, so fixing one missing view can reveal the
      // next on the following run.
      id = R.id.inputLayoutEmail;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutFirstName;
      TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.inputLayoutLastName;
      TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.inputLayoutMobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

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

      id = R.id.jenisLabel;
      TextView jenisLabel = ViewBindings.findChildViewById(rootView, id);
      if (jenisLabel == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_check_icon;
      AppCompatImageView lastNameCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastNameCheckIcon == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.msg;
      TextViewBrandon msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msgLabel;
      TextViewBrandon msgLabel = ViewBindings.findChildViewById(rootView, id);
      if (msgLabel == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_check_icon;
      AppCompatImageView passwordCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckIcon == null) {
        break missingId;
      }

      id = R.id.passwordVisible;
      ImageView passwordVisible = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisible == null) {
        break missingId;
      }

      id = R.id.phone_check_icon;
      AppCompatImageView phoneCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneCheckIcon == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.preLoader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.preLoaderEmail;
      ProgressBar preLoaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderEmail == null) {
        break missingId;
      }

      id = R.id.preLoaderPhone;
      ProgressBar preLoaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPhone == null) {
        break missingId;
      }

      id = R.id.productMessageLabel;
      TextViewBrandon productMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (productMessageLabel == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.scrollViewQuick;
      ScrollView scrollViewQuick = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQuick == null) {
        break missingId;
      }

      id = R.id.socoLogo;
      AppCompatImageView socoLogo = ViewBindings.findChildViewById(rootView, id);
      if (socoLogo == null) {
        break missingId;
      }

      id = R.id.textCheckbox;
      TextView textCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textCheckbox == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      ToolbarContent toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.total_referral_points;
      TextViewBrandon totalReferralPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalReferralPoints == null) {
        break missingId;
      }

      id = R.id.user_name_check_icon;
      AppCompatImageView userNameCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (userNameCheckIcon == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameError;
      TextView usernameError = ViewBindings.findChildViewById(rootView, id);
      if (usernameError == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast to LinearLayout
      // again for the rootView parameter; this cannot fail here, because the same cast already
      // succeeded for containerRegister.
      return new QuickRegistrationPageBinding((LinearLayout) rootView, buttonRegister, ccpll,
          checkTc, containerRegister, countryCodeTv, countryImage, edtPhone, email, emailCheckIcon,
          errorView, firstName, firstNameCheckIcon, flowlayoutEmail, flowlayoutUsername,
          framePassword, genderGroup, genderLayout, genderMrs, genderMs, binding_includeMsgDisplay,
          inputLayoutEmail, inputLayoutFirstName, inputLayoutLastName, inputLayoutMobile,
          inputLayoutPassword, inputLayoutUsername, jenisLabel, lastName, lastNameCheckIcon,
          messageLayout, msg, msgLabel, password, passwordCheckIcon, passwordVisible,
          phoneCheckIcon, pointLayout, policyLayout, preLoader, preLoaderEmail, preLoaderPhone,
          productMessageLabel, progressLoading, scrollViewQuick, socoLogo, textCheckbox,
          toolbarContent, totalReferralPoints, userNameCheckIcon, username, usernameError);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its package:type/entry name. For example, if the username field were
    // missing, id would equal R.id.username and the name would end in ":id/username".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix joined to that resource name, for example "Missing
    // required view with ID: " followed by the package:id/username form, so a crash log identifies
    // the exact layout entry that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
