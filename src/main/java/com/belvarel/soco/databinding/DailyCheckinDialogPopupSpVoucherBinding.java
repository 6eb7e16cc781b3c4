/*
 * Binds the daily_checkin_dialog_popup_sp_voucher layout: a RelativeLayout root plus four required
 * children, among them a WebView and a TextViewBrandon. inflate builds the tree without letting
 * the inflater attach it, adds it to the parent itself when asked, and passes it to bind. bind
 * fetches each child by id and returns a binding only when every child exists. Otherwise it throws
 * with the resource name of the first missing id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class DailyCheckinDialogPopupSpVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMainCard;

  @NonNull
  public final WebView historytextWebView;

  @NonNull
  public final AppCompatImageView popImage;

  @NonNull
  public final TextViewBrandon textClose;

  private DailyCheckinDialogPopupSpVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintMainCard, @NonNull WebView historytextWebView,
      @NonNull AppCompatImageView popImage, @NonNull TextViewBrandon textClose) {
    this.rootView = rootView;
    this.constraintMainCard = constraintMainCard;
    this.historytextWebView = historytextWebView;
    this.popImage = popImage;
    this.textClose = textClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCheckinDialogPopupSpVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCheckinDialogPopupSpVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false still lets the inflater build layout params from
    // parent; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.daily_checkin_dialog_popup_sp_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCheckinDialogPopupSpVoucherBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // Checked in the order constraint_main_card, historytextWebView, popImage, text_close. The
      // view found for text_close must also be a TextViewBrandon, or the assignment fails with
      // ClassCastException rather than a break.
      id = R.id.constraint_main_card;
      ConstraintLayout constraintMainCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainCard == null) {
        break missingId;
      }

      id = R.id.historytextWebView;
      WebView historytextWebView = ViewBindings.findChildViewById(rootView, id);
      if (historytextWebView == null) {
        break missingId;
      }

      id = R.id.popImage;
      AppCompatImageView popImage = ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      id = R.id.text_close;
      TextViewBrandon textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a layout with another
      // root type fails here.
      return new DailyCheckinDialogPopupSpVoucherBinding((RelativeLayout) rootView,
          constraintMainCard, historytextWebView, popImage, textClose);
    }
    // Reached only by a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
