/*
 * Binds the activity_about layout, rooted in a NestedScrollView, to typed fields for its images,
 * text views, card and body container, plus a nested FooterAboutViewBinding for the included
 * footer. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child in a fixed order and throws a NullPointerException naming the first one
 * absent. The footer is first found as a plain view by its include id and then wrapped by
 * FooterAboutViewBinding.bind in the middle of this sequence. All fields are final and are set
 * only by the private constructor.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView backImageOne;

  @NonNull
  public final AppCompatImageView backImageTwo;

  @NonNull
  public final FrameLayout bodyContentView;

  @NonNull
  public final TextViewBrandon btnAboutFaq;

  @NonNull
  public final TextViewBrandon btnAboutHowTo;

  @NonNull
  public final CardView cardAboutMsg;

  @NonNull
  public final AppCompatImageView icAboutHeader;

  @NonNull
  public final AppCompatImageView imgCartSoco;

  /**
   * Holds a separate binding object for the included footer layout rather than a single view.
   */
  @NonNull
  public final FooterAboutViewBinding includeFooter;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextViewBrandon tvAboutMsgDesc;

  @NonNull
  public final TextViewBrandon tvAboutMsgTitle;

  @NonNull
  public final TextViewBrandon txtCartSoco;

  private ActivityAboutBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView backImageOne, @NonNull AppCompatImageView backImageTwo,
      @NonNull FrameLayout bodyContentView, @NonNull TextViewBrandon btnAboutFaq,
      @NonNull TextViewBrandon btnAboutHowTo, @NonNull CardView cardAboutMsg,
      @NonNull AppCompatImageView icAboutHeader, @NonNull AppCompatImageView imgCartSoco,
      @NonNull FooterAboutViewBinding includeFooter, @NonNull TextView textTitle,
      @NonNull TextViewBrandon tvAboutMsgDesc, @NonNull TextViewBrandon tvAboutMsgTitle,
      @NonNull TextViewBrandon txtCartSoco) {
    this.rootView = rootView;
    this.back = back;
    this.backImageOne = backImageOne;
    this.backImageTwo = backImageTwo;
    this.bodyContentView = bodyContentView;
    this.btnAboutFaq = btnAboutFaq;
    this.btnAboutHowTo = btnAboutHowTo;
    this.cardAboutMsg = cardAboutMsg;
    this.icAboutHeader = icAboutHeader;
    this.imgCartSoco = imgCartSoco;
    this.includeFooter = includeFooter;
    this.textTitle = textTitle;
    this.tvAboutMsgDesc = tvAboutMsgDesc;
    this.tvAboutMsgTitle = tvAboutMsgTitle;
    this.txtCartSoco = txtCartSoco;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The first required child that is not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.back;
      // Lookups run top to bottom and stop at the first absent view. With back and txtCartSoco
      // both missing, the exception names back.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_image_one;
      AppCompatImageView backImageOne = ViewBindings.findChildViewById(rootView, id);
      if (backImageOne == null) {
        break missingId;
      }

      id = R.id.back_image_two;
      AppCompatImageView backImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (backImageTwo == null) {
        break missingId;
      }

      id = R.id.bodyContentView;
      FrameLayout bodyContentView = ViewBindings.findChildViewById(rootView, id);
      if (bodyContentView == null) {
        break missingId;
      }

      id = R.id.btnAboutFaq;
      TextViewBrandon btnAboutFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutFaq == null) {
        break missingId;
      }

      id = R.id.btnAboutHowTo;
      TextViewBrandon btnAboutHowTo = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutHowTo == null) {
        break missingId;
      }

      id = R.id.cardAboutMsg;
      CardView cardAboutMsg = ViewBindings.findChildViewById(rootView, id);
      if (cardAboutMsg == null) {
        break missingId;
      }

      id = R.id.icAboutHeader;
      AppCompatImageView icAboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (icAboutHeader == null) {
        break missingId;
      }

      id = R.id.imgCartSoco;
      AppCompatImageView imgCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (imgCartSoco == null) {
        break missingId;
      }

      id = R.id.include_footer;
      // The id given to the include is looked up here, which finds the root of the included footer
      // layout. It stays an untyped View until the footer binding wraps it.
      View includeFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeFooter == null) {
        break missingId;
      }
      // Any exception from FooterAboutViewBinding.bind surfaces here, before text_title and the
      // later ids are even checked.
      FooterAboutViewBinding binding_includeFooter = FooterAboutViewBinding.bind(includeFooter);

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutMsgDesc;
      TextViewBrandon tvAboutMsgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMsgDesc == null) {
        break missingId;
      }

      id = R.id.tvAboutMsgTitle;
      TextViewBrandon tvAboutMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMsgTitle == null) {
        break missingId;
      }

      id = R.id.txtCartSoco;
      TextViewBrandon txtCartSoco = ViewBindings.findChildViewById(rootView, id);
      if (txtCartSoco == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type fails here
      // with a ClassCastException, and only after every lookup has succeeded.
      return new ActivityAboutBinding((NestedScrollView) rootView, back, backImageOne, backImageTwo,
          bodyContentView, btnAboutFaq, btnAboutHowTo, cardAboutMsg, icAboutHeader, imgCartSoco,
          binding_includeFooter, textTitle, tvAboutMsgDesc, tvAboutMsgTitle, txtCartSoco);
    }
    // The id still holds the first missing view. getResourceName turns it into "package:id/entry",
    // so a missing btnAboutFaq yields a message ending in ":id/btnAboutFaq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
