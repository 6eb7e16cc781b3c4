/*
 * Binds the coach_mark_april_ramadhan layout, a LinearLayout root holding a nested scroll view, a
 * button, an image button, a banner image, several TextViews, two custom views and three included
 * sub-layouts. bind looks up sixteen ids in a fixed order. For each of the three includes, it
 * finds the include's root view and immediately calls that sub-layout's own bind, so those three
 * fields hold bindings rather than views. A missing child at either level ends binding with a
 * NullPointerException, so no partially filled binding is ever returned.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.AprilRamadhanNotReadyView;
import com.belvarel.soco.view.AprilRamadhanPointView;

public final class CoachMarkAprilRamadhanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AprilRamadhanNotReadyView aprilRamadhanNotReadyView;

  /**
   * This field and the next two are bindings of included layouts, not views. Reach their children
   * through their own fields, and their root views through getRoot.
   */
  @NonNull
  public final AprilRamadhanTourBeforeStartViewBinding aprilRamadhanTourBeforeStartView;

  @NonNull
  public final AprilRamadhanTourBeforeStartView1Binding aprilRamadhanTourBeforeStartView1;

  @NonNull
  public final AprilRamadhanTourBeforeStartView2Binding aprilRamadhanTourBeforeStartView2;

  /**
   * This and the following fields are plain view references found directly under this layout's
   * root, not through any of the included bindings.
   */
  @NonNull
  public final LinearLayout aprilRamadhanTourBeforeStartView2Ll;

  @NonNull
  public final CardView aprilRamadhanTourBeforeStartView2TncView;

  @NonNull
  public final AppCompatImageButton cardArrow;

  @NonNull
  public final NestedScrollView coachNestedScrollviewBeforStart;

  @NonNull
  public final LinearLayout coachTimerBgLL;

  @NonNull
  public final AppCompatImageView coachbannerImg;

  @NonNull
  public final AppCompatButton coachingatkanButton;

  @NonNull
  public final TextView coachkamiAkanMengirimkanTV;

  @NonNull
  public final TextView coachnotReadyMintTxt;

  @NonNull
  public final TextView coachnotReadySecondTxt;

  @NonNull
  public final TextView coachnotReadyhrTxt;

  @NonNull
  public final AprilRamadhanPointView coachvouhcerPointViewBeforeStartView;

  private CoachMarkAprilRamadhanBinding(@NonNull LinearLayout rootView,
      @NonNull AprilRamadhanNotReadyView aprilRamadhanNotReadyView,
      @NonNull AprilRamadhanTourBeforeStartViewBinding aprilRamadhanTourBeforeStartView,
      @NonNull AprilRamadhanTourBeforeStartView1Binding aprilRamadhanTourBeforeStartView1,
      @NonNull AprilRamadhanTourBeforeStartView2Binding aprilRamadhanTourBeforeStartView2,
      @NonNull LinearLayout aprilRamadhanTourBeforeStartView2Ll,
      @NonNull CardView aprilRamadhanTourBeforeStartView2TncView,
      @NonNull AppCompatImageButton cardArrow,
      @NonNull NestedScrollView coachNestedScrollviewBeforStart,
      @NonNull LinearLayout coachTimerBgLL, @NonNull AppCompatImageView coachbannerImg,
      @NonNull AppCompatButton coachingatkanButton, @NonNull TextView coachkamiAkanMengirimkanTV,
      @NonNull TextView coachnotReadyMintTxt, @NonNull TextView coachnotReadySecondTxt,
      @NonNull TextView coachnotReadyhrTxt,
      @NonNull AprilRamadhanPointView coachvouhcerPointViewBeforeStartView) {
    this.rootView = rootView;
    this.aprilRamadhanNotReadyView = aprilRamadhanNotReadyView;
    this.aprilRamadhanTourBeforeStartView = aprilRamadhanTourBeforeStartView;
    this.aprilRamadhanTourBeforeStartView1 = aprilRamadhanTourBeforeStartView1;
    this.aprilRamadhanTourBeforeStartView2 = aprilRamadhanTourBeforeStartView2;
    this.aprilRamadhanTourBeforeStartView2Ll = aprilRamadhanTourBeforeStartView2Ll;
    this.aprilRamadhanTourBeforeStartView2TncView = aprilRamadhanTourBeforeStartView2TncView;
    this.cardArrow = cardArrow;
    this.coachNestedScrollviewBeforStart = coachNestedScrollviewBeforStart;
    this.coachTimerBgLL = coachTimerBgLL;
    this.coachbannerImg = coachbannerImg;
    this.coachingatkanButton = coachingatkanButton;
    this.coachkamiAkanMengirimkanTV = coachkamiAkanMengirimkanTV;
    this.coachnotReadyMintTxt = coachnotReadyMintTxt;
    this.coachnotReadySecondTxt = coachnotReadySecondTxt;
    this.coachnotReadyhrTxt = coachnotReadyhrTxt;
    this.coachvouhcerPointViewBeforeStartView = coachvouhcerPointViewBeforeStartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkAprilRamadhanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkAprilRamadhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToParent is applied afterwards
    // with addView, so it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.coach_mark_april_ramadhan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMarkAprilRamadhanBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For the three includes, it holds the include's own id,
    // not the ids inside the included layout.
    int id;
    missingId: {
      id = R.id.aprilRamadhanNotReadyView;
      AprilRamadhanNotReadyView aprilRamadhanNotReadyView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanNotReadyView == null) {
        break missingId;
      }

      // Only the include's root is checked here. Its inner children are checked by the nested bind
      // on the next step.
      id = R.id.aprilRamadhanTourBeforeStart_view;
      View aprilRamadhanTourBeforeStartView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourBeforeStartView == null) {
        break missingId;
      }
      // The nested bind runs before any later ids are looked up. If the included layout lacks one
      // of its own children, that bind throws with its own message naming an id inside the
      // include, and the outer checks below never run.
      AprilRamadhanTourBeforeStartViewBinding binding_aprilRamadhanTourBeforeStartView = AprilRamadhanTourBeforeStartViewBinding.bind(aprilRamadhanTourBeforeStartView);

      id = R.id.aprilRamadhanTourBeforeStart_view1;
      View aprilRamadhanTourBeforeStartView1 = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourBeforeStartView1 == null) {
        break missingId;
      }
      // Same pattern as the first include: find the include root, then let its binding validate
      // its children. A failure inside view1 is reported before view2 is even looked up.
      AprilRamadhanTourBeforeStartView1Binding binding_aprilRamadhanTourBeforeStartView1 = AprilRamadhanTourBeforeStartView1Binding.bind(aprilRamadhanTourBeforeStartView1);

      id = R.id.aprilRamadhanTourBeforeStart_view2;
      View aprilRamadhanTourBeforeStartView2 = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourBeforeStartView2 == null) {
        break missingId;
      }
      // The third and last include is bound here. After this line, every remaining lookup is a
      // direct view of this layout.
      AprilRamadhanTourBeforeStartView2Binding binding_aprilRamadhanTourBeforeStartView2 = AprilRamadhanTourBeforeStartView2Binding.bind(aprilRamadhanTourBeforeStartView2);

      // The _ll and _tnc_view ids are separate direct lookups on this layout's root. Their fields
      // are independent of the view2 binding above, even though the names share a prefix.
      id = R.id.aprilRamadhanTourBeforeStart_view2_ll;
      LinearLayout aprilRamadhanTourBeforeStartView2Ll = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourBeforeStartView2Ll == null) {
        break missingId;
      }

      id = R.id.aprilRamadhanTourBeforeStart_view2_tnc_view;
      CardView aprilRamadhanTourBeforeStartView2TncView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourBeforeStartView2TncView == null) {
        break missingId;
      }

      id = R.id.card_arrow;
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      // Looked up by the id coach_nestedScrollview_befor_start. The spelling of the field and id
      // must stay in step with the XML for the lookup to succeed.
      id = R.id.coach_nestedScrollview_befor_start;
      NestedScrollView coachNestedScrollviewBeforStart = ViewBindings.findChildViewById(rootView, id);
      if (coachNestedScrollviewBeforStart == null) {
        break missingId;
      }

      id = R.id.coach_timer_bg_LL;
      LinearLayout coachTimerBgLL = ViewBindings.findChildViewById(rootView, id);
      if (coachTimerBgLL == null) {
        break missingId;
      }

      id = R.id.coachbannerImg;
      AppCompatImageView coachbannerImg = ViewBindings.findChildViewById(rootView, id);
      if (coachbannerImg == null) {
        break missingId;
      }

      id = R.id.coachingatkan_button;
      AppCompatButton coachingatkanButton = ViewBindings.findChildViewById(rootView, id);
      if (coachingatkanButton == null) {
        break missingId;
      }

      id = R.id.coachkamiAkanMengirimkanTV;
      TextView coachkamiAkanMengirimkanTV = ViewBindings.findChildViewById(rootView, id);
      if (coachkamiAkanMengirimkanTV == null) {
        break missingId;
      }

      // The three TextViews checked here and below are found in the order mint, second, hr. The
      // first one missing is the one reported.
      id = R.id.coachnotReady_mint_txt;
      TextView coachnotReadyMintTxt = ViewBindings.findChildViewById(rootView, id);
      if (coachnotReadyMintTxt == null) {
        break missingId;
      }

      id = R.id.coachnotReady_second_txt;
      TextView coachnotReadySecondTxt = ViewBindings.findChildViewById(rootView, id);
      if (coachnotReadySecondTxt == null) {
        break missingId;
      }

      id = R.id.coachnotReadyhr_txt;
      TextView coachnotReadyhrTxt = ViewBindings.findChildViewById(rootView, id);
      if (coachnotReadyhrTxt == null) {
        break missingId;
      }

      // This is the last lookup. The id and the field both use the coachvouhcerPointView spelling,
      // so a rename must change both the XML and this line.
      id = R.id.coachvouhcerPointView_before_start_view;
      AprilRamadhanPointView coachvouhcerPointViewBeforeStartView = ViewBindings.findChildViewById(rootView, id);
      if (coachvouhcerPointViewBeforeStartView == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The only remaining failure is the cast, which throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new CoachMarkAprilRamadhanBinding((LinearLayout) rootView, aprilRamadhanNotReadyView,
          binding_aprilRamadhanTourBeforeStartView, binding_aprilRamadhanTourBeforeStartView1,
          binding_aprilRamadhanTourBeforeStartView2, aprilRamadhanTourBeforeStartView2Ll,
          aprilRamadhanTourBeforeStartView2TncView, cardArrow, coachNestedScrollviewBeforStart,
          coachTimerBgLL, coachbannerImg, coachingatkanButton, coachkamiAkanMengirimkanTV,
          coachnotReadyMintTxt, coachnotReadySecondTxt, coachnotReadyhrTxt,
          coachvouhcerPointViewBeforeStartView);
    }
    // Reached only for an outer-level miss. A miss inside an included layout has already thrown
    // from that layout's bind with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
