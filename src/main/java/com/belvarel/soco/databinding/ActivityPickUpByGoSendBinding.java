/*
 * Binds the pick-up screen's layout to typed fields on a ConstraintLayout root: images, text
 * views, buttons, divider views, a toolbar, and five instruction blocks that each get their own
 * nested binding. inflate creates the view tree and hands it to bind, which finds 26 children in a
 * fixed order. The first child not found stops bind with a NullPointerException naming that id. So
 * any binding that is returned has every field set, and since the fields are final none can be
 * reassigned later.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityPickUpByGoSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerIv;

  @NonNull
  public final View blankSpace;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Like blankSpace, the dividers are held as plain View, so only View-level calls such as
   * visibility changes work without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Button downloadQrBtn;

  @NonNull
  public final AppCompatImageView goSendLogoIv;

  @NonNull
  public final TextView guideHeaderTv;

  /**
   * Each instruction block is a nested PickupByGosendInstructionLayoutBinding over one included
   * view. All five share the same inner structure and differ only in the id they were found under.
   */
  @NonNull
  public final PickupByGosendInstructionLayoutBinding instLayout1;

  @NonNull
  public final PickupByGosendInstructionLayoutBinding instLayout2;

  @NonNull
  public final PickupByGosendInstructionLayoutBinding instLayout3;

  @NonNull
  public final PickupByGosendInstructionLayoutBinding instLayout4;

  @NonNull
  public final PickupByGosendInstructionLayoutBinding instLayout5;

  @NonNull
  public final TextView nomorPesananText;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final Button orderGosendBtn;

  /**
   * The two buttons around this image, downloadQrBtn and orderGosendBtn, are typed as Button, and
   * this class sets no listeners on them.
   */
  @NonNull
  public final AppCompatImageView qrCodeImageview;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView termsConditionHeaderTv;

  @NonNull
  public final TextView termsConditionOneTv;

  @NonNull
  public final TextView termsConditionTwoTv;

  @NonNull
  public final ToolbarContent toolbar;

  @NonNull
  public final TextView twoTv;

  /**
   * Only bind calls this, and each reference is stored as given. The argument order must match the
   * call in bind: many parameters share a type, so a swap would still compile.
   */
  private ActivityPickUpByGoSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerIv, @NonNull View blankSpace, @NonNull LinearLayout btnLl,
      @NonNull TextView codeTv, @NonNull TextView dateTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull Button downloadQrBtn,
      @NonNull AppCompatImageView goSendLogoIv, @NonNull TextView guideHeaderTv,
      @NonNull PickupByGosendInstructionLayoutBinding instLayout1,
      @NonNull PickupByGosendInstructionLayoutBinding instLayout2,
      @NonNull PickupByGosendInstructionLayoutBinding instLayout3,
      @NonNull PickupByGosendInstructionLayoutBinding instLayout4,
      @NonNull PickupByGosendInstructionLayoutBinding instLayout5,
      @NonNull TextView nomorPesananText, @NonNull TextView oneTv,
      @NonNull Button orderGosendBtn, @NonNull AppCompatImageView qrCodeImageview,
      @NonNull TextView storeNameTv, @NonNull TextView termsConditionHeaderTv,
      @NonNull TextView termsConditionOneTv, @NonNull TextView termsConditionTwoTv,
      @NonNull ToolbarContent toolbar, @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.blankSpace = blankSpace;
    this.btnLl = btnLl;
    this.codeTv = codeTv;
    this.dateTv = dateTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.downloadQrBtn = downloadQrBtn;
    this.goSendLogoIv = goSendLogoIv;
    this.guideHeaderTv = guideHeaderTv;
    this.instLayout1 = instLayout1;
    this.instLayout2 = instLayout2;
    this.instLayout3 = instLayout3;
    this.instLayout4 = instLayout4;
    this.instLayout5 = instLayout5;
    this.nomorPesananText = nomorPesananText;
    this.oneTv = oneTv;
    this.orderGosendBtn = orderGosendBtn;
    this.qrCodeImageview = qrCodeImageview;
    this.storeNameTv = storeNameTv;
    this.termsConditionHeaderTv = termsConditionHeaderTv;
    this.termsConditionOneTv = termsConditionOneTv;
    this.termsConditionTwoTv = termsConditionTwoTv;
    this.toolbar = toolbar;
    this.twoTv = twoTv;
  }

  /**
   * Returns ConstraintLayout rather than View, narrowing the ViewBinding return type so callers
   * get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpByGoSendBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent. The root is left detached, with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpByGoSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is this layout's root, which bind
    // expects. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_pick_up_by_go_send, parent, false);
    // With attachToParent true, a null parent cannot be used, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpByGoSendBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run top to bottom. If both banner_iv and two_tv were absent, only banner_iv would
      // be reported.
      id = R.id.banner_iv;
      AppCompatImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.blank_space;
      // findChildViewById searches the views below rootView, not rootView itself, so each of these
      // ids must belong to a descendant.
      View blankSpace = ViewBindings.findChildViewById(rootView, id);
      if (blankSpace == null) {
        break missingId;
      }

      id = R.id.btn_ll;
      // Typed as LinearLayout. If the view with this id is of another class, this assignment fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.download_qr_btn;
      Button downloadQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadQrBtn == null) {
        break missingId;
      }

      id = R.id.go_send_logo_iv;
      AppCompatImageView goSendLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (goSendLogoIv == null) {
        break missingId;
      }

      id = R.id.guide_header_tv;
      TextView guideHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (guideHeaderTv == null) {
        break missingId;
      }

      id = R.id.inst_layout_1;
      // The included view is first found as a plain View. It is wrapped only after the null check,
      // so the nested bind is never given null.
      View instLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (instLayout1 == null) {
        break missingId;
      }
      // This is built before the remaining lookups. If any later id is missing, the nested
      // bindings made so far are created and then discarded with the exception.
      PickupByGosendInstructionLayoutBinding binding_instLayout1 = PickupByGosendInstructionLayoutBinding.bind(instLayout1);

      id = R.id.inst_layout_2;
      View instLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (instLayout2 == null) {
        break missingId;
      }
      PickupByGosendInstructionLayoutBinding binding_instLayout2 = PickupByGosendInstructionLayoutBinding.bind(instLayout2);

      id = R.id.inst_layout_3;
      View instLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (instLayout3 == null) {
        break missingId;
      }
      PickupByGosendInstructionLayoutBinding binding_instLayout3 = PickupByGosendInstructionLayoutBinding.bind(instLayout3);

      id = R.id.inst_layout_4;
      View instLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (instLayout4 == null) {
        break missingId;
      }
      PickupByGosendInstructionLayoutBinding binding_instLayout4 = PickupByGosendInstructionLayoutBinding.bind(instLayout4);

      id = R.id.inst_layout_5;
      View instLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (instLayout5 == null) {
        break missingId;
      }
      // The fifth block is the last nested binding. Every lookup after it is a direct view lookup.
      PickupByGosendInstructionLayoutBinding binding_instLayout5 = PickupByGosendInstructionLayoutBinding.bind(instLayout5);

      id = R.id.nomorPesananText;
      TextView nomorPesananText = ViewBindings.findChildViewById(rootView, id);
      if (nomorPesananText == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.order_gosend_btn;
      Button orderGosendBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderGosendBtn == null) {
        break missingId;
      }

      id = R.id.qr_code_imageview;
      AppCompatImageView qrCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageview == null) {
        break missingId;
      }

      id = R.id.store_name_tv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.terms_condition_header_tv;
      TextView termsConditionHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionHeaderTv == null) {
        break missingId;
      }

      id = R.id.terms_condition_one_tv;
      TextView termsConditionOneTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionOneTv == null) {
        break missingId;
      }

      id = R.id.terms_condition_two_tv;
      TextView termsConditionTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTwoTv == null) {
        break missingId;
      }

      // The fully qualified R here is the same com.belvarel.soco.R imported above, so this
      // resolves to the same id as R.id.toolbar.
      id = com.belvarel.soco.R.id.toolbar;
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // two_tv is the last lookup, so it is reported only when every other child exists.
      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The ConstraintLayout cast on the
      // root throws ClassCastException if the layout's root is a different type.
      return new ActivityPickUpByGoSendBinding((ConstraintLayout) rootView, bannerIv, blankSpace,
          btnLl, codeTv, dateTv, divider1, divider2, divider3, downloadQrBtn, goSendLogoIv,
          guideHeaderTv, binding_instLayout1, binding_instLayout2, binding_instLayout3,
          binding_instLayout4, binding_instLayout5, nomorPesananText, oneTv, orderGosendBtn,
          qrCodeImageview, storeNameTv, termsConditionHeaderTv, termsConditionOneTv,
          termsConditionTwoTv, toolbar, twoTv);
    }
    // id still holds the child that broke out. For example, a missing R.id.qr_code_imageview
    // yields the message text followed by its package:id/qr_code_imageview resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
