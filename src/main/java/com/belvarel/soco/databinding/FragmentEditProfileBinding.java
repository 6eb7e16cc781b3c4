/*
 * Holds direct references to the views of the fragment_edit_profile layout so callers can reach
 * each one without repeated lookups. Control runs from either inflate overload into
 * LayoutInflater, optionally adds the new root to a parent, and then passes the root to bind. bind
 * resolves every id in a fixed order and only calls the private constructor once all of them are
 * found. If any id is missing, no partly filled object is returned; a NullPointerException names
 * the id instead. The instance keeps only the references captured at bind time, and the root view
 * must be a LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ExpandableCardView;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.RegisterFlowLayout;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as containerProfile, because
   * bind casts the root it received and passes it for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView avatarExpertImage;

  @NonNull
  public final AppCompatEditText biodata;

  @NonNull
  public final AppCompatEditText birthdayEd;

  @NonNull
  public final CardView cardCoverLayout;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextViewBrandon changeButton;

  @NonNull
  public final TextViewBrandon changeImageLabel;

  @NonNull
  public final TextInputEditText city;

  /**
   * Not looked up by id like the other fields: bind fills it by casting the root view itself, so
   * it is identical to what getRoot returns, and it is non-null whenever the binding exists.
   */
  @NonNull
  public final LinearLayout containerProfile;

  @NonNull
  public final ScrollView containerScroll;

  @NonNull
  public final AppCompatEditText country;

  @NonNull
  public final LinearLayout countryCodeLl;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final ExpandableCardView expandableLayout;

  @NonNull
  public final TextViewBrandon expertImageLabel;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final RegisterFlowLayout flowlayoutEmail;

  @NonNull
  public final TextViewBrandon fotoProfileLable;

  @NonNull
  public final AppCompatImageView frameCoverImage;

  @NonNull
  public final FrameLayout frameImageAvtar;

  /**
   * Looked up from the root like every other field, not through its own children; genderMrs and
   * genderMs are separate lookups. The binding does not check that those buttons sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final AppCompatRadioButton genderMrs;

  @NonNull
  public final AppCompatRadioButton genderMs;

  @NonNull
  public final TextViewBrandon imageSizeLabel;

  @NonNull
  public final TextInputLayout inputLayoutBirthday;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextInputLayout inputLayoutProvince;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final ConstraintLayout layoutExpertUser;

  @NonNull
  public final ProgressBar loadingCity;

  @NonNull
  public final LinearLayout mobileVerifiedLayout;

  @NonNull
  public final FrameLayout notExpertUserView;

  @NonNull
  public final TextViewBrandon pelajariLabel;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final ProgressBar preLoader;

  @NonNull
  public final ProgressBar preLoaderEmail;

  /**
   * A separate view from preLoader (id pre_loader) and preLoaderEmail (id preLoaderEmail); it is
   * bound to the id preloaderView and has a different type. Keep the three apart when editing
   * similar names.
   */
  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final AppCompatImageView profileBanner;

  @NonNull
  public final TextInputEditText province;

  /**
   * Declared as a plain TextView, unlike most labels here, which are TextViewBrandon; the layout's
   * view for save_btn must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final CardView saveButtonLayout;

  @NonNull
  public final AppCompatImageView socoStartLevelAvatar;

  @NonNull
  public final TextViewBrandon txtEmailVerified;

  @NonNull
  public final TextViewBrandon txtNotVerified;

  @NonNull
  public final TextViewBrandon txtVarifyEmail;

  @NonNull
  public final TextViewBrandon txtVarifyPhone;

  @NonNull
  public final TextViewBrandon uploadCover;

  @NonNull
  public final AppCompatEditText username;

  @NonNull
  public final TextViewBrandon voucherText;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView avatarExpertImage, @NonNull AppCompatEditText biodata,
      @NonNull AppCompatEditText birthdayEd, @NonNull CardView cardCoverLayout,
      @NonNull CountryCodePicker ccp, @NonNull TextViewBrandon changeButton,
      @NonNull TextViewBrandon changeImageLabel, @NonNull TextInputEditText city,
      @NonNull LinearLayout containerProfile, @NonNull ScrollView containerScroll,
      @NonNull AppCompatEditText country, @NonNull LinearLayout countryCodeLl,
      @NonNull AppCompatEditText email, @NonNull ExpandableCardView expandableLayout,
      @NonNull TextViewBrandon expertImageLabel, @NonNull AppCompatEditText firstName,
      @NonNull RegisterFlowLayout flowlayoutEmail, @NonNull TextViewBrandon fotoProfileLable,
      @NonNull AppCompatImageView frameCoverImage, @NonNull FrameLayout frameImageAvtar,
      @NonNull RadioGroup genderGroup, @NonNull AppCompatRadioButton genderMrs,
      @NonNull AppCompatRadioButton genderMs, @NonNull TextViewBrandon imageSizeLabel,
      @NonNull TextInputLayout inputLayoutBirthday, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutCountry, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutFirstName, @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutPhone, @NonNull TextInputLayout inputLayoutProvince,
      @NonNull TextInputLayout inputLayoutUsername, @NonNull AppCompatEditText lastName,
      @NonNull ConstraintLayout layoutExpertUser, @NonNull ProgressBar loadingCity,
      @NonNull LinearLayout mobileVerifiedLayout, @NonNull FrameLayout notExpertUserView,
      @NonNull TextViewBrandon pelajariLabel, @NonNull AppCompatEditText phone,
      @NonNull ProgressBar preLoader, @NonNull ProgressBar preLoaderEmail,
      @NonNull PreloaderView preloaderView, @NonNull AppCompatImageView profileBanner,
      @NonNull TextInputEditText province, @NonNull TextView saveBtn,
      @NonNull CardView saveButtonLayout, @NonNull AppCompatImageView socoStartLevelAvatar,
      @NonNull TextViewBrandon txtEmailVerified, @NonNull TextViewBrandon txtNotVerified,
      @NonNull TextViewBrandon txtVarifyEmail, @NonNull TextViewBrandon txtVarifyPhone,
      @NonNull TextViewBrandon uploadCover, @NonNull AppCompatEditText username,
      @NonNull TextViewBrandon voucherText) {
    // Stores references only, with no null or type checks; all validation happens in bind before
    // this point, so adding a field means adding both a lookup there and an assignment here.
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarExpertImage = avatarExpertImage;
    this.biodata = biodata;
    this.birthdayEd = birthdayEd;
    this.cardCoverLayout = cardCoverLayout;
    this.ccp = ccp;
    this.changeButton = changeButton;
    this.changeImageLabel = changeImageLabel;
    this.city = city;
    this.containerProfile = containerProfile;
    this.containerScroll = containerScroll;
    this.country = country;
    this.countryCodeLl = countryCodeLl;
    this.email = email;
    this.expandableLayout = expandableLayout;
    this.expertImageLabel = expertImageLabel;
    this.firstName = firstName;
    this.flowlayoutEmail = flowlayoutEmail;
    this.fotoProfileLable = fotoProfileLable;
    this.frameCoverImage = frameCoverImage;
    this.frameImageAvtar = frameImageAvtar;
    this.genderGroup = genderGroup;
    this.genderMrs = genderMrs;
    this.genderMs = genderMs;
    this.imageSizeLabel = imageSizeLabel;
    this.inputLayoutBirthday = inputLayoutBirthday;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutPhone = inputLayoutPhone;
    this.inputLayoutProvince = inputLayoutProvince;
    this.inputLayoutUsername = inputLayoutUsername;
    this.lastName = lastName;
    this.layoutExpertUser = layoutExpertUser;
    this.loadingCity = loadingCity;
    this.mobileVerifiedLayout = mobileVerifiedLayout;
    this.notExpertUserView = notExpertUserView;
    this.pelajariLabel = pelajariLabel;
    this.phone = phone;
    this.preLoader = preLoader;
    this.preLoaderEmail = preLoaderEmail;
    this.preloaderView = preloaderView;
    this.profileBanner = profileBanner;
    this.province = province;
    this.saveBtn = saveBtn;
    this.saveButtonLayout = saveButtonLayout;
    this.socoStartLevelAvatar = socoStartLevelAvatar;
    this.txtEmailVerified = txtEmailVerified;
    this.txtNotVerified = txtNotVerified;
    this.txtVarifyEmail = txtVarifyEmail;
    this.txtVarifyPhone = txtVarifyPhone;
    this.uploadCover = uploadCover;
    this.username = username;
    this.voucherText = voucherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, which is also containerProfile. Callers such as a fragment's
    // onCreateView typically hand this back to the framework as the content view.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which never reaches the addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent may be null and serves only to produce layout params during inflation.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attachment is requested. With true, inflate
    // would return the parent rather than the layout's own root, and bind would then look for ids
    // under the wrong view and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // Attachment is done here, after inflation, so that root still refers to the inflated
    // LinearLayout when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws from bind after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one produced by inflate. The root
   * must be a LinearLayout, or the casts below throw ClassCastException. Every listed id must be
   * present beneath it, or a NullPointerException reports the first one missing.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // Each break inside this labeled block skips the return at the end and falls to the throw,
    // with id still holding the id whose lookup failed. The label and the later String share the
    // name missingId without clashing, since Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the type comes from this declaration. If a view with this
      // id exists but has a different class, the unchecked cast fails here with ClassCastException
      // rather than being treated as missing.
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed alphabetical-by-field order, and only the first missing id is
      // reported. If both phone and username were absent, the message would name phone, because
      // its check comes first.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_expert_image;
      AppCompatImageView avatarExpertImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarExpertImage == null) {
        break missingId;
      }

      id = R.id.biodata;
      AppCompatEditText biodata = ViewBindings.findChildViewById(rootView, id);
      if (biodata == null) {
        break missingId;
      }

      id = R.id.birthday_ed;
      AppCompatEditText birthdayEd = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEd == null) {
        break missingId;
      }

      id = R.id.cardCoverLayout;
      CardView cardCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardCoverLayout == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.change_button;
      TextViewBrandon changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.change_image_label;
      TextViewBrandon changeImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeImageLabel == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // The only entry without an id check; it cannot be missing because it is the root itself.
      // The cast fails if the root is not a LinearLayout.
      LinearLayout containerProfile = (LinearLayout) rootView;

      // From here the pattern resumes: set id, look up, break on null. Each new field needs all
      // three steps, in that order, so the error names the right view.
      id = R.id.container_scroll;
      ScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
      if (containerScroll == null) {
        break missingId;
      }

      id = R.id.country;
      AppCompatEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_code_ll;
      LinearLayout countryCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLl == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableCardView expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expertImageLabel;
      TextViewBrandon expertImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (expertImageLabel == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.flowlayout_email;
      RegisterFlowLayout flowlayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutEmail == null) {
        break missingId;
      }

      id = R.id.fotoProfileLable;
      TextViewBrandon fotoProfileLable = ViewBindings.findChildViewById(rootView, id);
      if (fotoProfileLable == null) {
        break missingId;
      }

      id = R.id.frame_cover_image;
      AppCompatImageView frameCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (frameCoverImage == null) {
        break missingId;
      }

      id = R.id.frame_image_avtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      // The group and its two buttons are three independent lookups; removing either button from
      // the layout fails binding even if the group is still present.
      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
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

      id = R.id.imageSizeLabel;
      TextViewBrandon imageSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageSizeLabel == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are bound separately from their edit texts. Both must exist,
      // so removing only a wrapper from the layout, and keeping the field, breaks binding.
      id = R.id.inputLayoutBirthday;
      TextInputLayout inputLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.inputLayoutCity;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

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

      id = R.id.inputLayoutPhone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.inputLayoutProvince;
      TextInputLayout inputLayoutProvince = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutProvince == null) {
        break missingId;
      }

      id = R.id.inputLayoutUsername;
      TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.layout_expert_user;
      ConstraintLayout layoutExpertUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpertUser == null) {
        break missingId;
      }

      // loadingCity, preLoader and preLoaderEmail are all ProgressBar instances under different
      // ids; swapping ids in the layout would still bind without error, only to different bars.
      id = R.id.loading_city;
      ProgressBar loadingCity = ViewBindings.findChildViewById(rootView, id);
      if (loadingCity == null) {
        break missingId;
      }

      id = R.id.mobileVerifiedLayout;
      LinearLayout mobileVerifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileVerifiedLayout == null) {
        break missingId;
      }

      id = R.id.notExpertUserView;
      FrameLayout notExpertUserView = ViewBindings.findChildViewById(rootView, id);
      if (notExpertUserView == null) {
        break missingId;
      }

      id = R.id.pelajariLabel;
      TextViewBrandon pelajariLabel = ViewBindings.findChildViewById(rootView, id);
      if (pelajariLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pre_loader;
      ProgressBar preLoader = ViewBindings.findChildViewById(rootView, id);
      if (preLoader == null) {
        break missingId;
      }

      id = R.id.preLoaderEmail;
      ProgressBar preLoaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderEmail == null) {
        break missingId;
      }

      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.profile_banner;
      AppCompatImageView profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }

      id = R.id.province;
      TextInputEditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      // Because the declared type is TextView, a TextViewBrandon or other subclass with this id
      // would also bind here without failing.
      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.saveButtonLayout;
      CardView saveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLayout == null) {
        break missingId;
      }

      id = R.id.soco_start_level_avatar;
      AppCompatImageView socoStartLevelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socoStartLevelAvatar == null) {
        break missingId;
      }

      id = R.id.txtEmailVerified;
      TextViewBrandon txtEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailVerified == null) {
        break missingId;
      }

      id = R.id.txtNotVerified;
      TextViewBrandon txtNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtNotVerified == null) {
        break missingId;
      }

      id = R.id.txtVarifyEmail;
      TextViewBrandon txtVarifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtVarifyEmail == null) {
        break missingId;
      }

      id = R.id.txtVarifyPhone;
      TextViewBrandon txtVarifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtVarifyPhone == null) {
        break missingId;
      }

      id = R.id.upload_cover;
      TextViewBrandon uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means every id checked above resolved, so none of the
      // constructor arguments is null.
      id = R.id.voucherText;
      TextViewBrandon voucherText = ViewBindings.findChildViewById(rootView, id);
      if (voucherText == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter; together with containerProfile, the
      // binding holds the same LinearLayout in two fields.
      return new FragmentEditProfileBinding((LinearLayout) rootView, avatar, avatarExpertImage,
          biodata, birthdayEd, cardCoverLayout, ccp, changeButton, changeImageLabel, city,
          containerProfile, containerScroll, country, countryCodeLl, email, expandableLayout,
          expertImageLabel, firstName, flowlayoutEmail, fotoProfileLable, frameCoverImage,
          frameImageAvtar, genderGroup, genderMrs, genderMs, imageSizeLabel, inputLayoutBirthday,
          inputLayoutCity, inputLayoutCountry, inputLayoutEmail, inputLayoutFirstName,
          inputLayoutLastName, inputLayoutPhone, inputLayoutProvince, inputLayoutUsername, lastName,
          layoutExpertUser, loadingCity, mobileVerifiedLayout, notExpertUserView, pelajariLabel,
          phone, preLoader, preLoaderEmail, preloaderView, profileBanner, province, saveBtn,
          saveButtonLayout, socoStartLevelAvatar, txtEmailVerified, txtNotVerified, txtVarifyEmail,
          txtVarifyPhone, uploadCover, username, voucherText);
    }
    // Reached only through a break, so id holds a real resource id. getResourceName yields a full
    // name of the form package:type/entry, for example one ending in id/phone if the phone lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a binding with null fields. The message is the fixed prefix
    // followed by that resource name, so the missing view can be found in the layout directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
