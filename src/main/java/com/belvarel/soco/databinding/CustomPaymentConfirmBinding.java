/*
 * Holds references to the twenty-seven child views of the custom_payment_confirm layout plus its
 * FrameLayout root, so callers reach them as fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. Bind resolves every child by id in a fixed
 * order and constructs the binding only when all of them are found. A missing child ends the
 * search at the first absent id and throws a NullPointerException naming that resource. All fields
 * are final and set once in the private constructor, so a binding never changes which views it
 * refers to.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belvarel.soco.R;

public final class CustomPaymentConfirmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final AppCompatEditText bankName;

  @NonNull
  public final LinearLayout bankNameLogoLayout;

  @NonNull
  public final AppCompatEditText bankNumber;

  @NonNull
  public final TextView cameraCross;

  @NonNull
  public final AppCompatImageView cameraImageScreen;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout editableLayout;

  @NonNull
  public final AppCompatEditText holderName;

  @NonNull
  public final LinearLayout imageLoadingLayoutDesign;

  @NonNull
  public final FrameLayout imageLoadingShown;

  @NonNull
  public final FrameLayout imgUploadLayout;

  @NonNull
  public final TextInputLayout inputLayoutBankNumber;

  @NonNull
  public final TextInputLayout inputLayoutHolderName;

  @NonNull
  public final TextInputLayout inputLayoutSendingBankName;

  @NonNull
  public final TextView labelEvidenceTranfer;

  @NonNull
  public final TextView labelSenderAccount;

  @NonNull
  public final FrameLayout noBankLayout;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ConstraintLayout payItemsLayout;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView totalItems;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvUploadText;

  @NonNull
  public final TextView uploadScreen;

  @NonNull
  public final View viewAboveImageSection;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * parameter order must match the argument order in bind's final new expression.
   */
  private CustomPaymentConfirmBinding(@NonNull FrameLayout rootView, @NonNull ImageView bankImage,
      @NonNull AppCompatEditText bankName, @NonNull LinearLayout bankNameLogoLayout,
      @NonNull AppCompatEditText bankNumber, @NonNull TextView cameraCross,
      @NonNull AppCompatImageView cameraImageScreen, @NonNull TextView confirm,
      @NonNull ConstraintLayout editableLayout, @NonNull AppCompatEditText holderName,
      @NonNull LinearLayout imageLoadingLayoutDesign, @NonNull FrameLayout imageLoadingShown,
      @NonNull FrameLayout imgUploadLayout, @NonNull TextInputLayout inputLayoutBankNumber,
      @NonNull TextInputLayout inputLayoutHolderName,
      @NonNull TextInputLayout inputLayoutSendingBankName,
      @NonNull TextView labelEvidenceTranfer, @NonNull TextView labelSenderAccount,
      @NonNull FrameLayout noBankLayout, @NonNull TextView orderDate,
      @NonNull ConstraintLayout payItemsLayout, @NonNull TextView paymentMethod,
      @NonNull TextView referenceNumber, @NonNull TextView totalItems,
      @NonNull TextView totalPrice, @NonNull TextView tvUploadText,
      @NonNull TextView uploadScreen, @NonNull View viewAboveImageSection) {
    this.rootView = rootView;
    this.bankImage = bankImage;
    this.bankName = bankName;
    this.bankNameLogoLayout = bankNameLogoLayout;
    this.bankNumber = bankNumber;
    this.cameraCross = cameraCross;
    this.cameraImageScreen = cameraImageScreen;
    this.confirm = confirm;
    this.editableLayout = editableLayout;
    this.holderName = holderName;
    this.imageLoadingLayoutDesign = imageLoadingLayoutDesign;
    this.imageLoadingShown = imageLoadingShown;
    this.imgUploadLayout = imgUploadLayout;
    this.inputLayoutBankNumber = inputLayoutBankNumber;
    this.inputLayoutHolderName = inputLayoutHolderName;
    this.inputLayoutSendingBankName = inputLayoutSendingBankName;
    this.labelEvidenceTranfer = labelEvidenceTranfer;
    this.labelSenderAccount = labelSenderAccount;
    this.noBankLayout = noBankLayout;
    this.orderDate = orderDate;
    this.payItemsLayout = payItemsLayout;
    this.paymentMethod = paymentMethod;
    this.referenceNumber = referenceNumber;
    this.totalItems = totalItems;
    this.totalPrice = totalPrice;
    this.tvUploadText = tvUploadText;
    this.uploadScreen = uploadScreen;
    this.viewAboveImageSection = viewAboveImageSection;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, so callers can place it in a hierarchy
   * or set it as content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to resolve against
   * and the view is not attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CustomPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.custom_payment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, or the cast when the binding is built fails
   * with ClassCastException; each lookup searches under rootView for one id.
   */
  @NonNull
  public static CustomPaymentConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the id that failed, and the code after the
    // block turns it into a resource name; a full pass returns from inside and never reaches that
    // code.
    missingId: {
      id = 2131362064;
      // Ids are checked in field order, so when several views are missing only the first is
      // reported; if bankImage and confirm were both absent, the message would name bankImage's
      // id.
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = 2131362067;
      AppCompatEditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // Some lookups use named R.id constants and others numeric literals; both are plain int ids
      // and go through the same check.
      id = R.id.bankNameLogoLayout;
      LinearLayout bankNameLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLogoLayout == null) {
        break missingId;
      }

      id = 2131362070;
      AppCompatEditText bankNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankNumber == null) {
        break missingId;
      }

      id = 2131362378;
      TextView cameraCross = ViewBindings.findChildViewById(rootView, id);
      if (cameraCross == null) {
        break missingId;
      }

      id = 2131362379;
      AppCompatImageView cameraImageScreen = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageScreen == null) {
        break missingId;
      }

      id = 2131362745;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = 2131363212;
      ConstraintLayout editableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editableLayout == null) {
        break missingId;
      }

      id = 2131363743;
      AppCompatEditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = 2131363863;
      LinearLayout imageLoadingLayoutDesign = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingLayoutDesign == null) {
        break missingId;
      }

      id = 2131363864;
      FrameLayout imageLoadingShown = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingShown == null) {
        break missingId;
      }

      id = R.id.img_upload_layout;
      FrameLayout imgUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadLayout == null) {
        break missingId;
      }

      id = R.id.inputLayoutBankNumber;
      // The TextInputLayout fields are resolved independently of the AppCompatEditText fields, so
      // each needs its own id in the layout and either one missing fails the bind.
      TextInputLayout inputLayoutBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBankNumber == null) {
        break missingId;
      }

      id = R.id.inputLayoutHolderName;
      TextInputLayout inputLayoutHolderName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutHolderName == null) {
        break missingId;
      }

      id = R.id.inputLayoutSending_bank_name;
      TextInputLayout inputLayoutSendingBankName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendingBankName == null) {
        break missingId;
      }

      id = R.id.label_evidence_tranfer;
      TextView labelEvidenceTranfer = ViewBindings.findChildViewById(rootView, id);
      if (labelEvidenceTranfer == null) {
        break missingId;
      }

      id = R.id.label_sender_account;
      TextView labelSenderAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelSenderAccount == null) {
        break missingId;
      }

      id = R.id.noBankLayout;
      FrameLayout noBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBankLayout == null) {
        break missingId;
      }

      id = 2131365114;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.payItemsLayout;
      ConstraintLayout payItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (payItemsLayout == null) {
        break missingId;
      }

      id = 2131365226;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = 2131365768;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = 2131367078;
      TextView totalItems = ViewBindings.findChildViewById(rootView, id);
      if (totalItems == null) {
        break missingId;
      }

      id = 2131367089;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_upload_text;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = 2131367539;
      TextView uploadScreen = ViewBindings.findChildViewById(rootView, id);
      if (uploadScreen == null) {
        break missingId;
      }

      id = R.id.view_above_image_section;
      // Declared as plain View, so a view of any type carrying this id satisfies the lookup.
      View viewAboveImageSection = ViewBindings.findChildViewById(rootView, id);
      if (viewAboveImageSection == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the binding's root is the very object passed to
      // bind.
      return new CustomPaymentConfirmBinding((FrameLayout) rootView, bankImage, bankName,
          bankNameLogoLayout, bankNumber, cameraCross, cameraImageScreen, confirm, editableLayout,
          holderName, imageLoadingLayoutDesign, imageLoadingShown, imgUploadLayout,
          inputLayoutBankNumber, inputLayoutHolderName, inputLayoutSendingBankName,
          labelEvidenceTranfer, labelSenderAccount, noBankLayout, orderDate, payItemsLayout,
          paymentMethod, referenceNumber, totalItems, totalPrice, tvUploadText, uploadScreen,
          viewAboveImageSection);
    }
    // getResourceName turns the failing id into its package:type/entry form; if the resources do
    // not know the id it throws Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled with NullPointerException, and the message carries the
    // resource name so the absent view can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
