/*
 * Binds a layout rooted in a FrameLayout and exposes sixteen public view fields: cards,
 * containers, a RecyclerView, an image and many TextViewBrandon texts. inflate creates the tree
 * and forwards it to bind. bind resolves fifteen children by id in a fixed order and reuses the
 * root itself as frameMainePoint. It then returns a binding, or throws a NullPointerException
 * naming the first id it could not find. rootView and frameMainePoint therefore refer to the same
 * FrameLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class LayoutSocoPointHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewBrandon btnCount;

  @NonNull
  public final TextViewBrandon btnNext;

  @NonNull
  public final CardView cardSocoPoints;

  @NonNull
  public final ConstraintLayout constraintEmptyView;

  @NonNull
  public final ConstraintLayout constraintMainPoints;

  /**
   * This is the root view rather than a child, so it is never looked up and can never be reported
   * missing.
   */
  @NonNull
  public final FrameLayout frameMainePoint;

  @NonNull
  public final AppCompatImageView imageSpCenter;

  @NonNull
  public final RecyclerView recyclerPoints;

  @NonNull
  public final RelativeLayout relativeCardSocoPoint;

  @NonNull
  public final TextViewBrandon textBeautyJourneyDesc;

  @NonNull
  public final TextViewBrandon textBtnSeeAllPoints;

  @NonNull
  public final TextViewBrandon textEmpty;

  @NonNull
  public final TextViewBrandon textHeading;

  @NonNull
  public final TextViewBrandon textSeeDetails;

  @NonNull
  public final TextViewBrandon title;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewShadowPoint;

  /**
   * The argument order must match the order used in bind's final call. Many parameters share the
   * TextViewBrandon type, so a swapped pair still compiles but binds the wrong view.
   */
  private LayoutSocoPointHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewBrandon btnCount, @NonNull TextViewBrandon btnNext,
      @NonNull CardView cardSocoPoints, @NonNull ConstraintLayout constraintEmptyView,
      @NonNull ConstraintLayout constraintMainPoints, @NonNull FrameLayout frameMainePoint,
      @NonNull AppCompatImageView imageSpCenter, @NonNull RecyclerView recyclerPoints,
      @NonNull RelativeLayout relativeCardSocoPoint, @NonNull TextViewBrandon textBeautyJourneyDesc,
      @NonNull TextViewBrandon textBtnSeeAllPoints, @NonNull TextViewBrandon textEmpty,
      @NonNull TextViewBrandon textHeading, @NonNull TextViewBrandon textSeeDetails,
      @NonNull TextViewBrandon title, @NonNull View viewShadowPoint) {
    this.rootView = rootView;
    this.btnCount = btnCount;
    this.btnNext = btnNext;
    this.cardSocoPoints = cardSocoPoints;
    this.constraintEmptyView = constraintEmptyView;
    this.constraintMainPoints = constraintMainPoints;
    this.frameMainePoint = frameMainePoint;
    this.imageSpCenter = imageSpCenter;
    this.recyclerPoints = recyclerPoints;
    this.relativeCardSocoPoint = relativeCardSocoPoint;
    this.textBeautyJourneyDesc = textBeautyJourneyDesc;
    this.textBtnSeeAllPoints = textBtnSeeAllPoints;
    this.textEmpty = textEmpty;
    this.textHeading = textHeading;
    this.textSeeDetails = textSeeDetails;
    this.title = title;
    this.viewShadowPoint = viewShadowPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocoPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocoPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params here. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_soco_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocoPointHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first absent child ends the block. For example,
      // if constraint_main_points is missing, the four earlier views have been found and id holds
      // R.id.constraint_main_points, so the message names it. The root cast and the ten later
      // lookups never run.
      id = R.id.btn_count;
      TextViewBrandon btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextViewBrandon btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_soco_points;
      CardView cardSocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardSocoPoints == null) {
        break missingId;
      }

      id = R.id.constraint_empty_view;
      ConstraintLayout constraintEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (constraintEmptyView == null) {
        break missingId;
      }

      id = R.id.constraint_main_points;
      ConstraintLayout constraintMainPoints = ViewBindings.findChildViewById(rootView, id);
      if (constraintMainPoints == null) {
        break missingId;
      }

      // The root is cast here, after five lookups. A non-FrameLayout root whose first five
      // children exist fails with ClassCastException, while a root missing one of those children
      // still reports that id.
      FrameLayout frameMainePoint = (FrameLayout) rootView;

      id = R.id.image_sp_center;
      // A view of another class with this id throws ClassCastException here, because the generic
      // lookup casts to the declared type.
      AppCompatImageView imageSpCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageSpCenter == null) {
        break missingId;
      }

      id = R.id.recycler_points;
      RecyclerView recyclerPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoints == null) {
        break missingId;
      }

      id = R.id.relative_card_soco_point;
      RelativeLayout relativeCardSocoPoint = ViewBindings.findChildViewById(rootView, id);
      if (relativeCardSocoPoint == null) {
        break missingId;
      }

      id = R.id.text_beauty_journey_desc;
      TextViewBrandon textBeautyJourneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textBeautyJourneyDesc == null) {
        break missingId;
      }

      id = R.id.text_btn_see_all_points;
      TextViewBrandon textBtnSeeAllPoints = ViewBindings.findChildViewById(rootView, id);
      if (textBtnSeeAllPoints == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextViewBrandon textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextViewBrandon textHeading = ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.text_see_details;
      TextViewBrandon textSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (textSeeDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewBrandon title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_shadow_point;
      // This is the last check, and passing it means all fifteen children exist so the binding can
      // be built.
      View viewShadowPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowPoint == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter and is passed alongside frameMainePoint,
      // which is the same object.
      return new LayoutSocoPointHistoryBinding((FrameLayout) rootView, btnCount, btnNext,
          cardSocoPoints, constraintEmptyView, constraintMainPoints, frameMainePoint, imageSpCenter,
          recyclerPoints, relativeCardSocoPoint, textBeautyJourneyDesc, textBtnSeeAllPoints,
          textEmpty, textHeading, textSeeDetails, title, viewShadowPoint);
    }
    // id holds the id of the failing lookup, because each break follows the assignment of the id
    // just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
