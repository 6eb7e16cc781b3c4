/*
 * Holds typed references to the fifteen child views of the april_ramadhan_game_play_view layout,
 * found under a LinearLayout root. Both inflate overloads end in bind, which is the only path that
 * builds an instance. bind looks up each view by ID in a fixed order and stops at the first one it
 * can't find. When every lookup succeeds, the fields hold the found views. Otherwise bind throws
 * with the resource name of the missing ID, so a caller never gets a partly filled binding.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.AprilRamadhanLoginRegistrationView;

/**
 * Instances are immutable once built: every view field is final and set once in the private
 * constructor.
 */
public final class AprilRamadhanGamePlayViewBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it from its argument rather than
   * finding it by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type, found by ID in bind the same way as the platform widgets; a layout
   * lacking it fails binding.
   */
  @NonNull
  public final AprilRamadhanLoginRegistrationView aprilRamadhanLoginRegistrationView;

  @NonNull
  public final ConstraintLayout aprilRamadhanNotReadyViewCl;

  @NonNull
  public final AppCompatImageButton cardArrow;

  @NonNull
  public final AppCompatButton ingatkanButton;

  @NonNull
  public final TextView kamiAkanMengirimkanTV;

  @NonNull
  public final AppCompatImageView playCapImageView;

  @NonNull
  public final AppCompatImageView playCapImageView1;

  @NonNull
  public final TextView playDescriptionTv;

  @NonNull
  public final TextView playDescriptionTv1;

  @NonNull
  public final AppCompatButton tapDiSiiButton;

  @NonNull
  public final ProgressBar tapPlayInprogressBar;

  @NonNull
  public final AppCompatImageView titileImageView;

  @NonNull
  public final CardView tncView;

  @NonNull
  public final LinearLayout voucherLoginViewLL;

  /**
   * Private, so bind is the only caller, and it passes only non-null views that its lookups
   * confirmed.
   */
  private AprilRamadhanGamePlayViewBinding(@NonNull LinearLayout rootView,
      @NonNull AprilRamadhanLoginRegistrationView aprilRamadhanLoginRegistrationView,
      @NonNull ConstraintLayout aprilRamadhanNotReadyViewCl,
      @NonNull AppCompatImageButton cardArrow, @NonNull AppCompatButton ingatkanButton,
      @NonNull TextView kamiAkanMengirimkanTV, @NonNull AppCompatImageView playCapImageView,
      @NonNull AppCompatImageView playCapImageView1, @NonNull TextView playDescriptionTv,
      @NonNull TextView playDescriptionTv1, @NonNull AppCompatButton tapDiSiiButton,
      @NonNull ProgressBar tapPlayInprogressBar, @NonNull AppCompatImageView titileImageView,
      @NonNull CardView tncView, @NonNull LinearLayout voucherLoginViewLL) {
    this.rootView = rootView;
    this.aprilRamadhanLoginRegistrationView = aprilRamadhanLoginRegistrationView;
    this.aprilRamadhanNotReadyViewCl = aprilRamadhanNotReadyViewCl;
    this.cardArrow = cardArrow;
    this.ingatkanButton = ingatkanButton;
    this.kamiAkanMengirimkanTV = kamiAkanMengirimkanTV;
    this.playCapImageView = playCapImageView;
    this.playCapImageView1 = playCapImageView1;
    this.playDescriptionTv = playDescriptionTv;
    this.playDescriptionTv1 = playDescriptionTv1;
    this.tapDiSiiButton = tapDiSiiButton;
    this.tapPlayInprogressBar = tapPlayInprogressBar;
    this.titileImageView = titileImageView;
    this.tncView = tncView;
    this.voucherLoginViewLL = voucherLoginViewLL;
  }

  /**
   * Returns the same LinearLayout object on every call, so callers can hand it to setContentView
   * or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AprilRamadhanGamePlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the parent.addView call would
   * otherwise throw NullPointerException.
   */
  @NonNull
  public static AprilRamadhanGamePlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here; attaching is done separately below.
    View root = inflater.inflate(R.layout.april_ramadhan_game_play_view, parent, false);
    // Adding the view only after inflating keeps the return value the inflated root rather than
    // the parent, so bind receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attaching both finish before lookups, so a missing child surfaces as bind's
    // exception even after the view was added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout holding every
   * required child ID.
   */
  @NonNull
  public static AprilRamadhanGamePlayViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // inside means all fifteen views were found.
    missingId: {
      // Each step stores the ID before the lookup, so the ID kept is the first missing one in this
      // order, not any later one.
      id = R.id.aprilRamadhanLoginRegistrationView;
      AprilRamadhanLoginRegistrationView aprilRamadhanLoginRegistrationView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanLoginRegistrationView == null) {
        break missingId;
      }

      id = R.id.aprilRamadhanNotReadyViewCl;
      ConstraintLayout aprilRamadhanNotReadyViewCl = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanNotReadyViewCl == null) {
        break missingId;
      }

      // Example: if the first two views exist but card_arrow does not, id stays R.id.card_arrow
      // and the exception message names card_arrow.
      id = R.id.card_arrow;
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.ingatkanButton;
      AppCompatButton ingatkanButton = ViewBindings.findChildViewById(rootView, id);
      if (ingatkanButton == null) {
        break missingId;
      }

      id = R.id.kamiAkanMengirimkanTV;
      TextView kamiAkanMengirimkanTV = ViewBindings.findChildViewById(rootView, id);
      if (kamiAkanMengirimkanTV == null) {
        break missingId;
      }

      id = R.id.playCapImageView;
      AppCompatImageView playCapImageView = ViewBindings.findChildViewById(rootView, id);
      if (playCapImageView == null) {
        break missingId;
      }

      id = R.id.playCapImageView1;
      AppCompatImageView playCapImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (playCapImageView1 == null) {
        break missingId;
      }

      id = R.id.playDescriptionTv;
      TextView playDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (playDescriptionTv == null) {
        break missingId;
      }

      id = R.id.playDescriptionTv1;
      TextView playDescriptionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (playDescriptionTv1 == null) {
        break missingId;
      }

      id = R.id.tapDiSiiButton;
      AppCompatButton tapDiSiiButton = ViewBindings.findChildViewById(rootView, id);
      if (tapDiSiiButton == null) {
        break missingId;
      }

      id = R.id.tapPlayInprogressBar;
      ProgressBar tapPlayInprogressBar = ViewBindings.findChildViewById(rootView, id);
      if (tapPlayInprogressBar == null) {
        break missingId;
      }

      id = R.id.titileImageView;
      AppCompatImageView titileImageView = ViewBindings.findChildViewById(rootView, id);
      if (titileImageView == null) {
        break missingId;
      }

      id = R.id.tncView;
      CardView tncView = ViewBindings.findChildViewById(rootView, id);
      if (tncView == null) {
        break missingId;
      }

      id = R.id.voucherLoginViewLL;
      LinearLayout voucherLoginViewLL = ViewBindings.findChildViewById(rootView, id);
      if (voucherLoginViewLL == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass; a root of another type throws
      // ClassCastException here.
      return new AprilRamadhanGamePlayViewBinding((LinearLayout) rootView,
          aprilRamadhanLoginRegistrationView, aprilRamadhanNotReadyViewCl, cardArrow, ingatkanButton,
          kamiAkanMengirimkanTV, playCapImageView, playCapImageView1, playDescriptionTv,
          playDescriptionTv1, tapDiSiiButton, tapPlayInprogressBar, titileImageView, tncView,
          voucherLoginViewLL);
    }
    // getResourceName yields a string of the form package:id/entry name, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The string local shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so there is no clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
