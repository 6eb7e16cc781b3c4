/*
 * Binds the root LinearLayout of an inflated layout to typed references for 32 children. These are
 * text views, an AppCompatImageView for a QR code, nested LinearLayouts and RelativeLayouts, four
 * views typed only as View, and a ToolbarContent toolbar. The inflate overloads create the view
 * tree and hand it to bind, which resolves each child ID in a fixed order. Every child is
 * required: the first ID that matches no child ends bind with an exception, so a partly filled
 * binding is never returned. All fields are final and set once by the private constructor, so
 * bindings are obtained only through inflate or bind.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ToolbarContent;

public final class ShowQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView contactHelpTv;

  @NonNull
  public final RelativeLayout dateRL;

  @NonNull
  public final TextView dateTv;

  /**
   * guidePick2LL1 through guidePick2LL9 are nine separate fields, not an array. Code that walks
   * them must name each one, and bind requires all nine to be present.
   */
  @NonNull
  public final LinearLayout guidePick2LL1;

  @NonNull
  public final LinearLayout guidePick2LL2;

  @NonNull
  public final LinearLayout guidePick2LL3;

  @NonNull
  public final LinearLayout guidePick2LL4;

  @NonNull
  public final LinearLayout guidePick2LL5;

  @NonNull
  public final LinearLayout guidePick2LL6;

  @NonNull
  public final LinearLayout guidePick2LL7;

  @NonNull
  public final LinearLayout guidePick2LL8;

  @NonNull
  public final LinearLayout guidePick2LL9;

  @NonNull
  public final TextView guidePick2Title;

  /**
   * Likewise guidePickLL1 through guidePickLL4 are four individually looked-up LinearLayout
   * children, all required.
   */
  @NonNull
  public final LinearLayout guidePickLL1;

  @NonNull
  public final LinearLayout guidePickLL2;

  @NonNull
  public final LinearLayout guidePickLL3;

  @NonNull
  public final LinearLayout guidePickLL4;

  @NonNull
  public final TextView guidePickTitle;

  @NonNull
  public final RelativeLayout guildRl1;

  @NonNull
  public final RelativeLayout guildRl2;

  /**
   * line1 to line4 are declared only as View, so any widget carrying these IDs is accepted without
   * a type check. Callers need a cast to reach subclass methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView nomorPesananText;

  @NonNull
  public final AppCompatImageView qrCodeImageview;

  @NonNull
  public final RelativeLayout queueNumberLayoutQR;

  @NonNull
  public final LinearLayout showQrCodeLL;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView textQueueNumberQR;

  /**
   * A project view type; bind assigns the found view to it, so the widget with this ID must be a
   * ToolbarContent.
   */
  @NonNull
  public final ToolbarContent toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ShowQrCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTv,
      @NonNull TextView contactHelpTv, @NonNull RelativeLayout dateRL, @NonNull TextView dateTv,
      @NonNull LinearLayout guidePick2LL1, @NonNull LinearLayout guidePick2LL2,
      @NonNull LinearLayout guidePick2LL3, @NonNull LinearLayout guidePick2LL4,
      @NonNull LinearLayout guidePick2LL5, @NonNull LinearLayout guidePick2LL6,
      @NonNull LinearLayout guidePick2LL7, @NonNull LinearLayout guidePick2LL8,
      @NonNull LinearLayout guidePick2LL9, @NonNull TextView guidePick2Title,
      @NonNull LinearLayout guidePickLL1, @NonNull LinearLayout guidePickLL2,
      @NonNull LinearLayout guidePickLL3, @NonNull LinearLayout guidePickLL4,
      @NonNull TextView guidePickTitle, @NonNull RelativeLayout guildRl1,
      @NonNull RelativeLayout guildRl2, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull TextView nomorPesananText,
      @NonNull AppCompatImageView qrCodeImageview, @NonNull RelativeLayout queueNumberLayoutQR,
      @NonNull LinearLayout showQrCodeLL, @NonNull TextView storeNameTv,
      @NonNull TextView textQueueNumberQR, @NonNull ToolbarContent toolbar) {
    // Plain reference assignments: the fields point at the live widgets inside the inflated tree,
    // so changes made through them appear on screen.
    this.rootView = rootView;
    this.codeTv = codeTv;
    this.contactHelpTv = contactHelpTv;
    this.dateRL = dateRL;
    this.dateTv = dateTv;
    this.guidePick2LL1 = guidePick2LL1;
    this.guidePick2LL2 = guidePick2LL2;
    this.guidePick2LL3 = guidePick2LL3;
    this.guidePick2LL4 = guidePick2LL4;
    this.guidePick2LL5 = guidePick2LL5;
    this.guidePick2LL6 = guidePick2LL6;
    this.guidePick2LL7 = guidePick2LL7;
    this.guidePick2LL8 = guidePick2LL8;
    this.guidePick2LL9 = guidePick2LL9;
    this.guidePick2Title = guidePick2Title;
    this.guidePickLL1 = guidePickLL1;
    this.guidePickLL2 = guidePickLL2;
    this.guidePickLL3 = guidePickLL3;
    this.guidePickLL4 = guidePickLL4;
    this.guidePickTitle = guidePickTitle;
    this.guildRl1 = guildRl1;
    this.guildRl2 = guildRl2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.nomorPesananText = nomorPesananText;
    this.qrCodeImageview = qrCodeImageview;
    this.queueNumberLayoutQR = queueNumberLayoutQR;
    this.showQrCodeLL = showQrCodeLL;
    this.storeNameTv = storeNameTv;
    this.textQueueNumberQR = textQueueNumberQR;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout instead of View, so callers can use LinearLayout methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ShowQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here; attaching happens separately below, so the inflater can still read layout
    // parameters from parent. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.show_qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ShowQrCodeActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its ID.
    int id;
    // Java labeled block: break missingId jumps past the return to the error code below, with id
    // still set to the lookup that failed. Lookups follow field order, so when several views are
    // absent, an earlier one such as codeTv is reported before a later one such as toolbar.
    missingId: {
      id = R.id.codeTv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.contact_help_tv;
      TextView contactHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (contactHelpTv == null) {
        break missingId;
      }

      id = R.id.dateRL;
      RelativeLayout dateRL = ViewBindings.findChildViewById(rootView, id);
      if (dateRL == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.guidePick2LL1;
      LinearLayout guidePick2LL1 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL1 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL2;
      LinearLayout guidePick2LL2 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL2 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL3;
      LinearLayout guidePick2LL3 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL3 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL4;
      LinearLayout guidePick2LL4 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL4 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL5;
      LinearLayout guidePick2LL5 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL5 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL6;
      LinearLayout guidePick2LL6 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL6 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL7;
      LinearLayout guidePick2LL7 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL7 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL8;
      LinearLayout guidePick2LL8 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL8 == null) {
        break missingId;
      }

      id = R.id.guidePick2LL9;
      LinearLayout guidePick2LL9 = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2LL9 == null) {
        break missingId;
      }

      id = R.id.guidePick2Title;
      TextView guidePick2Title = ViewBindings.findChildViewById(rootView, id);
      if (guidePick2Title == null) {
        break missingId;
      }

      id = R.id.guidePickLL1;
      LinearLayout guidePickLL1 = ViewBindings.findChildViewById(rootView, id);
      if (guidePickLL1 == null) {
        break missingId;
      }

      id = R.id.guidePickLL2;
      LinearLayout guidePickLL2 = ViewBindings.findChildViewById(rootView, id);
      if (guidePickLL2 == null) {
        break missingId;
      }

      id = R.id.guidePickLL3;
      LinearLayout guidePickLL3 = ViewBindings.findChildViewById(rootView, id);
      if (guidePickLL3 == null) {
        break missingId;
      }

      id = R.id.guidePickLL4;
      LinearLayout guidePickLL4 = ViewBindings.findChildViewById(rootView, id);
      if (guidePickLL4 == null) {
        break missingId;
      }

      id = R.id.guidePickTitle;
      TextView guidePickTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidePickTitle == null) {
        break missingId;
      }

      id = R.id.guildRl1;
      RelativeLayout guildRl1 = ViewBindings.findChildViewById(rootView, id);
      if (guildRl1 == null) {
        break missingId;
      }

      id = R.id.guildRl2;
      RelativeLayout guildRl2 = ViewBindings.findChildViewById(rootView, id);
      if (guildRl2 == null) {
        break missingId;
      }

      id = R.id.line1;
      // Because line1 is typed as View, only absence, never the widget's class, can make this
      // lookup fail; the same holds for line2 to line4.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.nomorPesananText;
      TextView nomorPesananText = ViewBindings.findChildViewById(rootView, id);
      if (nomorPesananText == null) {
        break missingId;
      }

      id = R.id.qrCodeImageview;
      AppCompatImageView qrCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageview == null) {
        break missingId;
      }

      id = R.id.queueNumberLayoutQR;
      RelativeLayout queueNumberLayoutQR = ViewBindings.findChildViewById(rootView, id);
      if (queueNumberLayoutQR == null) {
        break missingId;
      }

      id = R.id.showQrCodeLL;
      LinearLayout showQrCodeLL = ViewBindings.findChildViewById(rootView, id);
      if (showQrCodeLL == null) {
        break missingId;
      }

      id = R.id.storeNameTv;
      TextView storeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTv == null) {
        break missingId;
      }

      id = R.id.textQueueNumberQR;
      TextView textQueueNumberQR = ViewBindings.findChildViewById(rootView, id);
      if (textQueueNumberQR == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is cast to ToolbarContent on assignment. A view with this ID of
      // another class raises ClassCastException rather than the missing-ID message.
      ToolbarContent toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null. The root cast to LinearLayout comes
      // last, so a wrong root type surfaces only after every child has been found.
      return new ShowQrCodeActivityBinding((LinearLayout) rootView, codeTv, contactHelpTv, dateRL,
          dateTv, guidePick2LL1, guidePick2LL2, guidePick2LL3, guidePick2LL4, guidePick2LL5,
          guidePick2LL6, guidePick2LL7, guidePick2LL8, guidePick2LL9, guidePick2Title,
          guidePickLL1, guidePickLL2, guidePickLL3, guidePickLL4, guidePickTitle, guildRl1,
          guildRl2, line1, line2, line3, line4, nomorPesananText, qrCodeImageview,
          queueNumberLayoutQR, showQrCodeLL, storeNameTv, textQueueNumberQR, toolbar);
    }
    // getResourceName converts the numeric ID left in id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that want to recover from a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
