/*
 * Binds the views of the fragment_fill_egift_delivery_info layout to typed final fields, so
 * callers reach each widget without their own lookups. A caller either uses one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or calls bind directly on a view
 * that already holds that layout. bind resolves thirty-one required children in a fixed order and
 * fails fast with the resource name of the first one that is absent. Only when all of them are
 * found does it call the private constructor, so every public field of a built instance is
 * non-null. getRoot hands back the ScrollView that bind received.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Holds only view references and no other state; all fields are final, so binding a different view
 * tree needs a new instance from bind.
 */
public final class FragmentFillEgiftDeliveryInfoBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ScrollView in bind; it stays private and is exposed through
   * getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardImageGift;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout ccpll;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatEditText editReceiptDate;

  @NonNull
  public final AppCompatEditText editRecepientEmail;

  @NonNull
  public final AppCompatEditText editRecepientName;

  @NonNull
  public final AppCompatEditText editSenderName;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final AppCompatEditText edtPhone;

  @NonNull
  public final FrameLayout frameTulisPesan;

  @NonNull
  public final ImageView imageGiftCard;

  @NonNull
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextInputLayout inputLayoutRecepient;

  @NonNull
  public final TextInputLayout inputLayoutRecepientEmail;

  @NonNull
  public final TextInputLayout inputLayoutSenderName;

  @NonNull
  public final TextInputLayout inputLayoutTanggalPenerimaan;

  @NonNull
  public final TextInputLayout inputLayoutTulis;

  @NonNull
  public final LinearLayout linearNumberPicker;

  @NonNull
  public final TextView maximumMonthTv;

  @NonNull
  public final ProgressBar preLoaderPhone;

  @NonNull
  public final TextViewBrandon textAmount;

  @NonNull
  public final TextView textCountDemo;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageCount;

  @NonNull
  public final TextViewBrandon textSelectTemplate;

  @NonNull
  public final TextView textTitleEgift;

  @NonNull
  public final ButtonBrandonNew txtNext;

  @NonNull
  public final CardView txtNextCardview;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself only stores them.
   */
  private FragmentFillEgiftDeliveryInfoBinding(@NonNull ScrollView rootView,
      @NonNull CardView cardImageGift, @NonNull CountryCodePicker ccp,
      @NonNull LinearLayout ccpll, @NonNull ConstraintLayout constraintMain,
      @NonNull AppCompatEditText editReceiptDate, @NonNull AppCompatEditText editRecepientEmail,
      @NonNull AppCompatEditText editRecepientName, @NonNull AppCompatEditText editSenderName,
      @NonNull AppCompatEditText edtMessage, @NonNull AppCompatEditText edtPhone,
      @NonNull FrameLayout frameTulisPesan, @NonNull ImageView imageGiftCard,
      @NonNull AppCompatImageView imageOverlay, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull TextInputLayout inputLayoutRecepient,
      @NonNull TextInputLayout inputLayoutRecepientEmail,
      @NonNull TextInputLayout inputLayoutSenderName,
      @NonNull TextInputLayout inputLayoutTanggalPenerimaan,
      @NonNull TextInputLayout inputLayoutTulis, @NonNull LinearLayout linearNumberPicker,
      @NonNull TextView maximumMonthTv, @NonNull ProgressBar preLoaderPhone,
      @NonNull TextViewBrandon textAmount, @NonNull TextView textCountDemo,
      @NonNull TextViewBrandon textHeading, @NonNull TextView textMessage,
      @NonNull TextView textMessageCount, @NonNull TextViewBrandon textSelectTemplate,
      @NonNull TextView textTitleEgift, @NonNull ButtonBrandonNew txtNext,
      @NonNull CardView txtNextCardview) {
    this.rootView = rootView;
    this.cardImageGift = cardImageGift;
    this.ccp = ccp;
    this.ccpll = ccpll;
    this.constraintMain = constraintMain;
    this.editReceiptDate = editReceiptDate;
    this.editRecepientEmail = editRecepientEmail;
    this.editRecepientName = editRecepientName;
    this.editSenderName = editSenderName;
    this.edtMessage = edtMessage;
    this.edtPhone = edtPhone;
    this.frameTulisPesan = frameTulisPesan;
    this.imageGiftCard = imageGiftCard;
    this.imageOverlay = imageOverlay;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputLayoutRecepient = inputLayoutRecepient;
    this.inputLayoutRecepientEmail = inputLayoutRecepientEmail;
    this.inputLayoutSenderName = inputLayoutSenderName;
    this.inputLayoutTanggalPenerimaan = inputLayoutTanggalPenerimaan;
    this.inputLayoutTulis = inputLayoutTulis;
    this.linearNumberPicker = linearNumberPicker;
    this.maximumMonthTv = maximumMonthTv;
    this.preLoaderPhone = preLoaderPhone;
    this.textAmount = textAmount;
    this.textCountDemo = textCountDemo;
    this.textHeading = textHeading;
    this.textMessage = textMessage;
    this.textMessageCount = textMessageCount;
    this.textSelectTemplate = textSelectTemplate;
    this.textTitleEgift = textTitleEgift;
    this.txtNext = txtNext;
    this.txtNextCardview = txtNextCardview;
  }

  /**
   * Returns the root instance stored at construction, with no lookup, so repeated calls give the
   * same view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout is inflated detached and nothing is added to a container,
   * so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentFillEgiftDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillEgiftDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; with true, bind would receive the parent, and its child lookups and ScrollView cast
    // would act on the wrong view. The parent is still passed so the inflater can build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_fill_egift_delivery_info, parent, false);
    // Attaching is done by hand after inflation; parent is marked nullable, but passing null
    // together with attachToParent true makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to parent before bind runs, so if bind throws for a missing child, the
    // inflated layout is already in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one made by inflate; the root must be a
   * ScrollView, or the cast at the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentFillEgiftDeliveryInfoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when the block is left early, it still names the
    // view that was not found.
    int id;
    // Labeled block used as a single exit: any break skips the constructor call and falls through
    // to the error path below, so the lookups stop at the first missing view.
    missingId: {
      // Lookups run in field order. For example, if edt_phone is absent, the first nine lookups
      // succeed, id holds R.id.edt_phone at the break, and the later ids are never checked.
      id = R.id.card_image_gift;
      CardView cardImageGift = ViewBindings.findChildViewById(rootView, id);
      if (cardImageGift == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccpll;
      LinearLayout ccpll = ViewBindings.findChildViewById(rootView, id);
      if (ccpll == null) {
        break missingId;
      }

      id = R.id.constraintMain;
      ConstraintLayout constraintMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintMain == null) {
        break missingId;
      }

      id = R.id.edit_receipt_date;
      AppCompatEditText editReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (editReceiptDate == null) {
        break missingId;
      }

      id = R.id.edit_recepient_email;
      AppCompatEditText editRecepientEmail = ViewBindings.findChildViewById(rootView, id);
      if (editRecepientEmail == null) {
        break missingId;
      }

      id = R.id.edit_recepient_name;
      AppCompatEditText editRecepientName = ViewBindings.findChildViewById(rootView, id);
      if (editRecepientName == null) {
        break missingId;
      }

      id = R.id.edit_sender_name;
      AppCompatEditText editSenderName = ViewBindings.findChildViewById(rootView, id);
      if (editSenderName == null) {
        break missingId;
      }

      id = R.id.edt_message;
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.frame_tulis_pesan;
      FrameLayout frameTulisPesan = ViewBindings.findChildViewById(rootView, id);
      if (frameTulisPesan == null) {
        break missingId;
      }

      id = R.id.image_gift_card;
      ImageView imageGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (imageGiftCard == null) {
        break missingId;
      }

      id = R.id.image_overlay;
      AppCompatImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_recepient;
      TextInputLayout inputLayoutRecepient = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRecepient == null) {
        break missingId;
      }

      id = R.id.input_layout_recepient_email;
      TextInputLayout inputLayoutRecepientEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRecepientEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_sender_name;
      TextInputLayout inputLayoutSenderName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSenderName == null) {
        break missingId;
      }

      id = R.id.input_layout_tanggal_penerimaan;
      TextInputLayout inputLayoutTanggalPenerimaan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTanggalPenerimaan == null) {
        break missingId;
      }

      id = R.id.input_layout_tulis;
      TextInputLayout inputLayoutTulis = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTulis == null) {
        break missingId;
      }

      id = R.id.linear_number_picker;
      LinearLayout linearNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (linearNumberPicker == null) {
        break missingId;
      }

      id = R.id.maximumMonthTv;
      TextView maximumMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (maximumMonthTv == null) {
        break missingId;
      }

      id = R.id.preLoaderPhone;
      ProgressBar preLoaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderPhone == null) {
        break missingId;
      }

      // The qualified name resolves to the same com.belvarel.soco.R class imported above, so this
      // lookup behaves like the others.
      id = com.belvarel.soco.R.id.text_amount;
      TextViewBrandon textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_count_demo;
      TextView textCountDemo = ViewBindings.findChildViewById(rootView, id);
      if (textCountDemo == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_count;
      TextView textMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (textMessageCount == null) {
        break missingId;
      }

      id = R.id.text_select_template;
      TextViewBrandon textSelectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (textSelectTemplate == null) {
        break missingId;
      }

      id = R.id.text_title_egift;
      TextView textTitleEgift = ViewBindings.findChildViewById(rootView, id);
      if (textTitleEgift == null) {
        break missingId;
      }

      id = R.id.txt_next;
      ButtonBrandonNew txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_next_cardview;
      CardView txtNextCardview = ViewBindings.findChildViewById(rootView, id);
      if (txtNextCardview == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null; the cast assumes the layout's
      // top view is a ScrollView.
      return new FragmentFillEgiftDeliveryInfoBinding((ScrollView) rootView, cardImageGift, ccp,
          ccpll, constraintMain, editReceiptDate, editRecepientEmail, editRecepientName,
          editSenderName, edtMessage, edtPhone, frameTulisPesan, imageGiftCard, imageOverlay,
          inputLayoutMobile, inputLayoutRecepient, inputLayoutRecepientEmail, inputLayoutSenderName,
          inputLayoutTanggalPenerimaan, inputLayoutTulis, linearNumberPicker, maximumMonthTv,
          preLoaderPhone, textAmount, textCountDemo, textHeading, textMessage, textMessageCount,
          textSelectTemplate, textTitleEgift, txtNext, txtNextCardview);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // points at the exact layout entry; if the id is unknown to these resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
