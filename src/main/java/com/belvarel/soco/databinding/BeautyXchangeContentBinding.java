/*
 * Builds one holder object from the beauty_xchange_content layout, giving typed references to its
 * root and eighteen named views. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up each required view once, in a fixed order. It then either builds the holder or throws,
 * naming the first view it could not find. After construction every field is a final reference, so
 * reading one does no further lookup.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class BeautyXchangeContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bxContainerLayout points at this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextViewBrandon btnExploreNow;

  @NonNull
  public final AppCompatImageView bxBlinkLeftImage;

  @NonNull
  public final AppCompatImageView bxBlinkRightImage;

  /**
   * Not a child view: bind fills it with the root itself, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayoutCompat bxContainerLayout;

  @NonNull
  public final TextViewBrandon bxDescriptionTv;

  @NonNull
  public final TextViewBrandon bxTitleTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat headTitleContainer;

  @NonNull
  public final TextViewBrandon timeMessage;

  @NonNull
  public final TextViewBrandon timeinHour;

  @NonNull
  public final TextViewBrandon timeinHour2;

  @NonNull
  public final TextViewBrandon timeinMin;

  @NonNull
  public final TextViewBrandon timeinMin2;

  @NonNull
  public final TextViewBrandon timeinSecond;

  @NonNull
  public final TextViewBrandon timeinSecond2;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextViewBrandon txtDurationCountDown;

  @NonNull
  public final LinearLayoutCompat txtTimerCountDown;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling it.
   */
  private BeautyXchangeContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextViewBrandon btnExploreNow, @NonNull AppCompatImageView bxBlinkLeftImage,
      @NonNull AppCompatImageView bxBlinkRightImage,
      @NonNull LinearLayoutCompat bxContainerLayout, @NonNull TextViewBrandon bxDescriptionTv,
      @NonNull TextViewBrandon bxTitleTv, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayoutCompat headTitleContainer, @NonNull TextViewBrandon timeMessage,
      @NonNull TextViewBrandon timeinHour, @NonNull TextViewBrandon timeinHour2,
      @NonNull TextViewBrandon timeinMin, @NonNull TextViewBrandon timeinMin2,
      @NonNull TextViewBrandon timeinSecond, @NonNull TextViewBrandon timeinSecond2,
      @NonNull LinearLayout timerLayout, @NonNull TextViewBrandon txtDurationCountDown,
      @NonNull LinearLayoutCompat txtTimerCountDown) {
    this.rootView = rootView;
    this.btnExploreNow = btnExploreNow;
    this.bxBlinkLeftImage = bxBlinkLeftImage;
    this.bxBlinkRightImage = bxBlinkRightImage;
    this.bxContainerLayout = bxContainerLayout;
    this.bxDescriptionTv = bxDescriptionTv;
    this.bxTitleTv = bxTitleTv;
    this.contentLayout = contentLayout;
    this.headTitleContainer = headTitleContainer;
    this.timeMessage = timeMessage;
    this.timeinHour = timeinHour;
    this.timeinHour2 = timeinHour2;
    this.timeinMin = timeinMin;
    this.timeinMin2 = timeinMin2;
    this.timeinSecond = timeinSecond;
    this.timeinSecond2 = timeinSecond2;
    this.timerLayout = timerLayout;
    this.txtDurationCountDown = txtDurationCountDown;
    this.txtTimerCountDown = txtTimerCountDown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so layout attributes
   * on the root that need a parent are not applied until the view is added somewhere.
   */
  @NonNull
  public static BeautyXchangeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyXchangeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a given parent only supplies LayoutParams for the
    // root. Attaching by hand below means bind receives the layout's own root, because inflating
    // with attach set to true returns the parent instead.
    View root = inflater.inflate(R.layout.beauty_xchange_content, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyXchangeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first missing view, and later views are not checked. Example: if bxTitleTv is absent but
    // every earlier view exists, the break at that step leaves id equal to R.id.bxTitleTv.
    missingId: {
      id = R.id.btnExploreNow;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The generic result is cast to the local's type, so a view with the right ID but the
      // wrong class throws ClassCastException here.
      TextViewBrandon btnExploreNow = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreNow == null) {
        break missingId;
      }

      id = R.id.bxBlink_left_image;
      AppCompatImageView bxBlinkLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bxBlinkLeftImage == null) {
        break missingId;
      }

      id = R.id.bxBlink_right_image;
      AppCompatImageView bxBlinkRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bxBlinkRightImage == null) {
        break missingId;
      }

      // No lookup is done here because this view is the root. The cast throws ClassCastException
      // if bind is handed a root that is not a LinearLayoutCompat.
      LinearLayoutCompat bxContainerLayout = (LinearLayoutCompat) rootView;

      id = R.id.bxDescriptionTv;
      TextViewBrandon bxDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (bxDescriptionTv == null) {
        break missingId;
      }

      id = R.id.bxTitleTv;
      TextViewBrandon bxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bxTitleTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.headTitleContainer;
      LinearLayoutCompat headTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (headTitleContainer == null) {
        break missingId;
      }

      id = R.id.timeMessage;
      TextViewBrandon timeMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeMessage == null) {
        break missingId;
      }

      id = R.id.timeinHour;
      TextViewBrandon timeinHour = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour == null) {
        break missingId;
      }

      id = R.id.timeinHour2;
      TextViewBrandon timeinHour2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinHour2 == null) {
        break missingId;
      }

      id = R.id.timeinMin;
      TextViewBrandon timeinMin = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin == null) {
        break missingId;
      }

      id = R.id.timeinMin2;
      TextViewBrandon timeinMin2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinMin2 == null) {
        break missingId;
      }

      id = R.id.timeinSecond;
      TextViewBrandon timeinSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond == null) {
        break missingId;
      }

      id = R.id.timeinSecond2;
      TextViewBrandon timeinSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (timeinSecond2 == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.txtDurationCountDown;
      TextViewBrandon txtDurationCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationCountDown == null) {
        break missingId;
      }

      id = R.id.txtTimerCountDown;
      LinearLayoutCompat txtTimerCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerCountDown == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the root is cast a second time
      // for the rootView field.
      return new BeautyXchangeContentBinding((LinearLayoutCompat) rootView, btnExploreNow,
          bxBlinkLeftImage, bxBlinkRightImage, bxContainerLayout, bxDescriptionTv, bxTitleTv,
          contentLayout, headTitleContainer, timeMessage, timeinHour, timeinHour2, timeinMin,
          timeinMin2, timeinSecond, timeinSecond2, timerLayout, txtDurationCountDown,
          txtTimerCountDown);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, so in
    // the example above the text ends in id/bxTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partly filled holder, keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
