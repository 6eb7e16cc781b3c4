/*
 * Binds the views of the activity_gift_preview_bottom_sheet layout, whose top view is a
 * RelativeLayout, to typed fields. inflate builds the tree from that layout resource and passes
 * its top view to bind. bind finds each required child by id in a fixed order and only then
 * constructs the binding, so every field holds a view, and the first id not found makes bind throw
 * a NullPointerException naming it.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.ExpandableView;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityGiftPreviewBottomSheetBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. Unlike the other fields, it is not
   * looked up by id but cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonBrandonNew btnBag;

  @NonNull
  public final ButtonBrandonNew btnEdit;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ExpandableView expandableLayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewBrandon txtAmount;

  @NonNull
  public final TextViewBrandon txtDeliveryDate;

  @NonNull
  public final TextViewBrandon txtEmail;

  @NonNull
  public final TextViewBrandon txtMessage;

  @NonNull
  public final TextViewBrandon txtRecipientName;

  @NonNull
  public final TextViewBrandon txtSenderName;

  /**
   * Called only from bind, once all thirteen lookups have succeeded. It stores the references
   * without checks.
   */
  private ActivityGiftPreviewBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonBrandonNew btnBag, @NonNull ButtonBrandonNew btnEdit,
      @NonNull LinearLayout btnLayout, @NonNull ExpandableView expandableLayout,
      @NonNull ImageView imageview, @NonNull ImageView imgGift, @NonNull NestedScrollView scrollView,
      @NonNull TextViewBrandon txtAmount, @NonNull TextViewBrandon txtDeliveryDate,
      @NonNull TextViewBrandon txtEmail, @NonNull TextViewBrandon txtMessage,
      @NonNull TextViewBrandon txtRecipientName, @NonNull TextViewBrandon txtSenderName) {
    this.rootView = rootView;
    this.btnBag = btnBag;
    this.btnEdit = btnEdit;
    this.btnLayout = btnLayout;
    this.expandableLayout = expandableLayout;
    this.imageview = imageview;
    this.imgGift = imgGift;
    this.scrollView = scrollView;
    this.txtAmount = txtAmount;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtEmail = txtEmail;
    this.txtMessage = txtMessage;
    this.txtRecipientName = txtRecipientName;
    this.txtSenderName = txtSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, which leaves the top view without parent layout params
   * and unattached.
   */
  @NonNull
  public static ActivityGiftPreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftPreviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, because attachToRoot is false.
    // Attaching is done by addView below, before bind runs, so a tree with a missing child is
    // already attached when bind throws.
    View root = inflater.inflate(R.layout.activity_gift_preview_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout with every id below among its descendants.
   * Lookups stop at the first id not found, and each set of id before its lookup keeps the error
   * message pointing at that view.
   */
  @NonNull
  public static ActivityGiftPreviewBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_bag;
      // The result of findChildViewById is cast to the project's own view classes at this
      // assignment. A view with this id but of another class therefore fails with
      // ClassCastException instead of reaching the missing-view message.
      ButtonBrandonNew btnBag = ViewBindings.findChildViewById(rootView, id);
      if (btnBag == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ButtonBrandonNew btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableView expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextViewBrandon txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_delivery_date;
      TextViewBrandon txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextViewBrandon txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextViewBrandon txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_recipient_name;
      TextViewBrandon txtRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (txtRecipientName == null) {
        break missingId;
      }

      id = R.id.txt_sender_name;
      TextViewBrandon txtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderName == null) {
        break missingId;
      }

      // A top view that is not a RelativeLayout fails this cast with ClassCastException, even
      // though every lookup has passed.
      return new ActivityGiftPreviewBottomSheetBinding((RelativeLayout) rootView, btnBag, btnEdit,
          btnLayout, expandableLayout, imageview, imgGift, scrollView, txtAmount, txtDeliveryDate,
          txtEmail, txtMessage, txtRecipientName, txtSenderName);
    }
    // Reached only through a break. For example, if txt_email is not found, id holds
    // R.id.txt_email and the views after it are never searched. The message then ends with that
    // resource's name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
