/*
 * Binds the views of the activity_bank_transfer layout to public final fields: a ConstraintLayout
 * root holding account entry fields, saved-account details, labels, dividers, an error view and a
 * toolbar. The inflate overloads create the view tree and pass its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up every id one after another and builds the
 * binding only once all are found, so every field of a returned binding is non-null. The first
 * absent id stops the search and is reported in a NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.ToolbarContent;

/**
 * Instances are made only through bind because the constructor is private; the fields are fixed
 * once set and point into the view tree under rootView, which getRoot returns.
 */
public final class ActivityBankTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountNumber and accountOwner are typed as plain EditText while bankName is an
   * AppCompatEditText; the view in the layout must be that class or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final EditText accountOwner;

  @NonNull
  public final ConstraintLayout bankEditableLayout;

  @NonNull
  public final AppCompatEditText bankName;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final TextView bankNumberLabel;

  @NonNull
  public final TextView bankTransferDiscTv;

  @NonNull
  public final TextView bankTransferTv;

  @NonNull
  public final TextView bannerTv;

  @NonNull
  public final AppCompatImageView bulbIv;

  /**
   * confirmBtn is held as a TextView, so any widget extending TextView in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View dashLine;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ErrorView errorView;

  /**
   * guideline35 is a ConstraintLayout Guideline, a helper used to position other views rather than
   * to show content.
   */
  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final TextView holderNameLabel;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final TextView msg2;

  @NonNull
  public final TextView proTipTv;

  @NonNull
  public final TextView savedAccountNumber;

  /**
   * savedDetailsLayout and bankEditableLayout are nested ConstraintLayouts, bound separately from
   * the root of the same type.
   */
  @NonNull
  public final ConstraintLayout savedDetailsLayout;

  @NonNull
  public final TextView savedHolderName;

  @NonNull
  public final TextView spannableText;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final View virticalDivider;

  @NonNull
  public final TextView virtualAccDiscTv;

  @NonNull
  public final TextView virtualAccountTv;

  /**
   * Only bind calls this constructor, passing the views in parameter order; swapping two arguments
   * of the same type, such as msg1 and msg2, would still compile but would bind the wrong views.
   */
  private ActivityBankTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountNumber, @NonNull EditText accountOwner,
      @NonNull ConstraintLayout bankEditableLayout, @NonNull AppCompatEditText bankName,
      @NonNull LinearLayout bankNameLayout, @NonNull TextView bankNumberLabel,
      @NonNull TextView bankTransferDiscTv, @NonNull TextView bankTransferTv,
      @NonNull TextView bannerTv, @NonNull AppCompatImageView bulbIv, @NonNull TextView confirmBtn,
      @NonNull View dashLine, @NonNull View divider, @NonNull TextView dot1, @NonNull TextView dot2,
      @NonNull TextView editTv, @NonNull ErrorView errorView, @NonNull Guideline guideline35,
      @NonNull TextView holderNameLabel, @NonNull TextView msg1, @NonNull TextView msg2,
      @NonNull TextView proTipTv, @NonNull TextView savedAccountNumber,
      @NonNull ConstraintLayout savedDetailsLayout, @NonNull TextView savedHolderName,
      @NonNull TextView spannableText, @NonNull ToolbarContent toolbar,
      @NonNull View virticalDivider, @NonNull TextView virtualAccDiscTv,
      @NonNull TextView virtualAccountTv) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountOwner = accountOwner;
    this.bankEditableLayout = bankEditableLayout;
    this.bankName = bankName;
    this.bankNameLayout = bankNameLayout;
    this.bankNumberLabel = bankNumberLabel;
    this.bankTransferDiscTv = bankTransferDiscTv;
    this.bankTransferTv = bankTransferTv;
    this.bannerTv = bannerTv;
    this.bulbIv = bulbIv;
    this.confirmBtn = confirmBtn;
    this.dashLine = dashLine;
    this.divider = divider;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.editTv = editTv;
    this.errorView = errorView;
    this.guideline35 = guideline35;
    this.holderNameLabel = holderNameLabel;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.proTipTv = proTipTv;
    this.savedAccountNumber = savedAccountNumber;
    this.savedDetailsLayout = savedDetailsLayout;
    this.savedHolderName = savedHolderName;
    this.spannableText = spannableText;
    this.toolbar = toolbar;
    this.virticalDivider = virticalDivider;
    this.virtualAccDiscTv = virtualAccDiscTv;
    this.virtualAccountTv = virtualAccountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until the
    // caller attaches it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for the root, and attaching is
    // done separately, so one bind path serves both cases; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so whichever lookup breaks out leaves id naming
    // the missing view for the message built after the block.
    missingId: {
      // Lookups follow the field order, so if both account_number and account_owner were absent,
      // only account_number would be reported.
      id = R.id.account_number;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_owner;
      EditText accountOwner = ViewBindings.findChildViewById(rootView, id);
      if (accountOwner == null) {
        break missingId;
      }

      // Views nested inside other bound layouts, such as this one, are still found, because the
      // search covers the descendants of rootView and not only its direct children.
      id = R.id.bank_editable_layout;
      ConstraintLayout bankEditableLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankEditableLayout == null) {
        break missingId;
      }

      id = R.id.bank_name;
      AppCompatEditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameLayout;
      LinearLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.bankNumberLabel;
      TextView bankNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberLabel == null) {
        break missingId;
      }

      id = R.id.bank_transfer_disc_tv;
      TextView bankTransferDiscTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferDiscTv == null) {
        break missingId;
      }

      id = R.id.bank_transfer_tv;
      TextView bankTransferTv = ViewBindings.findChildViewById(rootView, id);
      if (bankTransferTv == null) {
        break missingId;
      }

      id = R.id.banner_tv;
      TextView bannerTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTv == null) {
        break missingId;
      }

      id = R.id.bulb_iv;
      AppCompatImageView bulbIv = ViewBindings.findChildViewById(rootView, id);
      if (bulbIv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dot_1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      // errorView and toolbar use the app's own view classes; the view found must be an instance
      // of them, or the assignment throws ClassCastException.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.holderNameLabel;
      TextView holderNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (holderNameLabel == null) {
        break missingId;
      }

      id = R.id.msg_1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg_2;
      TextView msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.pro_tip_tv;
      TextView proTipTv = ViewBindings.findChildViewById(rootView, id);
      if (proTipTv == null) {
        break missingId;
      }

      id = R.id.saved_account_number;
      TextView savedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (savedAccountNumber == null) {
        break missingId;
      }

      id = R.id.saved_details_layout;
      ConstraintLayout savedDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedDetailsLayout == null) {
        break missingId;
      }

      id = R.id.saved_holder_name;
      TextView savedHolderName = ViewBindings.findChildViewById(rootView, id);
      if (savedHolderName == null) {
        break missingId;
      }

      id = R.id.spannable_text;
      TextView spannableText = ViewBindings.findChildViewById(rootView, id);
      if (spannableText == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.virtical_divider;
      View virticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (virticalDivider == null) {
        break missingId;
      }

      id = R.id.virtual_acc_disc_tv;
      TextView virtualAccDiscTv = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccDiscTv == null) {
        break missingId;
      }

      id = R.id.virtual_account_tv;
      TextView virtualAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountTv == null) {
        break missingId;
      }

      // This is the only path that returns, and it runs only after all lookups have passed; the
      // cast of rootView fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityBankTransferBinding((ConstraintLayout) rootView, accountNumber,
          accountOwner, bankEditableLayout, bankName, bankNameLayout, bankNumberLabel,
          bankTransferDiscTv, bankTransferTv, bannerTv, bulbIv, confirmBtn, dashLine, divider, dot1,
          dot2, editTv, errorView, guideline35, holderNameLabel, msg1, msg2, proTipTv,
          savedAccountNumber, savedDetailsLayout, savedHolderName, spannableText, toolbar,
          virticalDivider, virtualAccDiscTv, virtualAccountTv);
    }
    // getResourceName gives "package:type/entry", so a missing dash_line reports
    // "com.belvarel.soco:id/dash_line".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown before any binding object exists, so a caller can never hold a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
