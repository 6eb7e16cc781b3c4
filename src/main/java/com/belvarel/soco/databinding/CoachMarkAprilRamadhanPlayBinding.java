/*
 * Gives typed access to the views of the coach_mark_april_ramadhan_play layout, so callers can
 * reach each widget without their own findViewById calls. An instance comes from either inflate
 * overload or from bind on a view that is already inflated, and both inflate paths end in bind.
 * bind looks up 18 descendants by id, and three of them are included layouts wrapped in their own
 * binding classes. Every field is final and is set once by the private constructor, so the
 * references stay fixed for the life of the binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.AprilRamadhanGamePlayView;
import com.belvarel.soco.view.AprilRamadhanPointView;

/**
 * Implementing ViewBinding lets generic code that holds only the interface type obtain the root
 * through getRoot.
 */
public final class CoachMarkAprilRamadhanPlayBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot; bind casts it
   * to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AprilRamadhanGamePlayView aprilRamadhanGamePlayView;

  /**
   * Holds the include found under id aprilRamadhanTourPlayView as a nested binding, so its inner
   * views are reached through this object rather than through a plain View.
   */
  @NonNull
  public final AprilRamadhanTourPlayViewBinding aprilRamadhanTourPlayView;

  /**
   * Same pattern as aprilRamadhanTourPlayView, for the include with id aprilRamadhanTourPlayView1.
   */
  @NonNull
  public final AprilRamadhanTourPlayView1Binding aprilRamadhanTourPlayView1;

  /**
   * Same pattern again, for the include with id aprilRamadhanTourPlayView2.
   */
  @NonNull
  public final AprilRamadhanTourPlayView2Binding aprilRamadhanTourPlayView2;

  @NonNull
  public final LinearLayout aprilRamadhanTourPlayView2Ll;

  @NonNull
  public final CardView aprilRamadhanTourPlayView2TncView;

  @NonNull
  public final RelativeLayout aprilRamadhanTourPlayViewLl;

  @NonNull
  public final AppCompatImageButton cardArrow;

  /**
   * Found under the id coach_nestedScrollview_play; the field name drops the underscores, so a
   * search for the field name will not match the id.
   */
  @NonNull
  public final NestedScrollView coachNestedScrollviewPlay;

  /**
   * The spelling matches R.id.coachvouhcerPointView, which the lookup in bind uses; the field and
   * the id must be renamed together or the lookup breaks.
   */
  @NonNull
  public final AprilRamadhanPointView coachvouhcerPointView;

  @NonNull
  public final AppCompatButton ingatkanButton;

  @NonNull
  public final TextView kamiAkanMengirimkanTV;

  @NonNull
  public final AppCompatImageView playCapImageView;

  @NonNull
  public final AppCompatImageView playCapImageView1;

  @NonNull
  public final LinearLayout playCapImageViewLL;

  @NonNull
  public final TextView playDescriptionTv;

  @NonNull
  public final TextView playDescriptionTv1;

  @NonNull
  public final AppCompatButton tapDiSiiButton;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores each reference without checking it again.
   */
  private CoachMarkAprilRamadhanPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AprilRamadhanGamePlayView aprilRamadhanGamePlayView,
      @NonNull AprilRamadhanTourPlayViewBinding aprilRamadhanTourPlayView,
      @NonNull AprilRamadhanTourPlayView1Binding aprilRamadhanTourPlayView1,
      @NonNull AprilRamadhanTourPlayView2Binding aprilRamadhanTourPlayView2,
      @NonNull LinearLayout aprilRamadhanTourPlayView2Ll, @NonNull CardView aprilRamadhanTourPlayView2TncView,
      @NonNull RelativeLayout aprilRamadhanTourPlayViewLl, @NonNull AppCompatImageButton cardArrow,
      @NonNull NestedScrollView coachNestedScrollviewPlay,
      @NonNull AprilRamadhanPointView coachvouhcerPointView, @NonNull AppCompatButton ingatkanButton,
      @NonNull TextView kamiAkanMengirimkanTV, @NonNull AppCompatImageView playCapImageView,
      @NonNull AppCompatImageView playCapImageView1, @NonNull LinearLayout playCapImageViewLL,
      @NonNull TextView playDescriptionTv, @NonNull TextView playDescriptionTv1,
      @NonNull AppCompatButton tapDiSiiButton) {
    this.rootView = rootView;
    this.aprilRamadhanGamePlayView = aprilRamadhanGamePlayView;
    this.aprilRamadhanTourPlayView = aprilRamadhanTourPlayView;
    this.aprilRamadhanTourPlayView1 = aprilRamadhanTourPlayView1;
    this.aprilRamadhanTourPlayView2 = aprilRamadhanTourPlayView2;
    this.aprilRamadhanTourPlayView2Ll = aprilRamadhanTourPlayView2Ll;
    this.aprilRamadhanTourPlayView2TncView = aprilRamadhanTourPlayView2TncView;
    this.aprilRamadhanTourPlayViewLl = aprilRamadhanTourPlayViewLl;
    this.cardArrow = cardArrow;
    this.coachNestedScrollviewPlay = coachNestedScrollviewPlay;
    this.coachvouhcerPointView = coachvouhcerPointView;
    this.ingatkanButton = ingatkanButton;
    this.kamiAkanMengirimkanTV = kamiAkanMengirimkanTV;
    this.playCapImageView = playCapImageView;
    this.playCapImageView1 = playCapImageView1;
    this.playCapImageViewLL = playCapImageViewLL;
    this.playDescriptionTv = playDescriptionTv;
    this.playDescriptionTv1 = playDescriptionTv1;
    this.tapDiSiiButton = tapDiSiiButton;
  }

  /**
   * Returns the view that was passed to bind, which is the layout's own top view and never the
   * parent it may have been attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout parameters from a container, and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CoachMarkAprilRamadhanPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMarkAprilRamadhanPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the layout's own root instead of
    // parent; when parent is non-null, the root still gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.coach_mark_april_ramadhan_play, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // bind searches only below root, so attaching first does not change what it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the listed ids; it throws NullPointerException at the
   * first absent id, and ClassCastException if a found view or the root has an unexpected class.
   */
  @NonNull
  public static CoachMarkAprilRamadhanPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Any break leaves the block with id still holding the lookup that failed and skips the
    // return; reaching the return means all 18 lookups succeeded.
    missingId: {
      id = R.id.aprilRamadhanGamePlayView;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; the assignment casts the result, so a view with this id but another class throws
      // ClassCastException here.
      AprilRamadhanGamePlayView aprilRamadhanGamePlayView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanGamePlayView == null) {
        break missingId;
      }

      id = R.id.aprilRamadhanTourPlayView;
      // Kept as a plain View because only the views inside the include are typed, through the
      // nested binding built just after the null check.
      View aprilRamadhanTourPlayView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourPlayView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets the found include root;
      // anything it throws propagates out of this bind unchanged.
      AprilRamadhanTourPlayViewBinding binding_aprilRamadhanTourPlayView = AprilRamadhanTourPlayViewBinding.bind(aprilRamadhanTourPlayView);

      id = R.id.aprilRamadhanTourPlayView1;
      View aprilRamadhanTourPlayView1 = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourPlayView1 == null) {
        break missingId;
      }
      AprilRamadhanTourPlayView1Binding binding_aprilRamadhanTourPlayView1 = AprilRamadhanTourPlayView1Binding.bind(aprilRamadhanTourPlayView1);

      id = R.id.aprilRamadhanTourPlayView2;
      View aprilRamadhanTourPlayView2 = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourPlayView2 == null) {
        break missingId;
      }
      AprilRamadhanTourPlayView2Binding binding_aprilRamadhanTourPlayView2 = AprilRamadhanTourPlayView2Binding.bind(aprilRamadhanTourPlayView2);

      id = R.id.aprilRamadhanTourPlayView2Ll;
      LinearLayout aprilRamadhanTourPlayView2Ll = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourPlayView2Ll == null) {
        break missingId;
      }

      id = R.id.aprilRamadhanTourPlayView2TncView;
      CardView aprilRamadhanTourPlayView2TncView = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourPlayView2TncView == null) {
        break missingId;
      }

      id = R.id.aprilRamadhanTourPlayViewLl;
      RelativeLayout aprilRamadhanTourPlayViewLl = ViewBindings.findChildViewById(rootView, id);
      if (aprilRamadhanTourPlayViewLl == null) {
        break missingId;
      }

      id = R.id.cardArrow;
      AppCompatImageButton cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      id = R.id.coach_nestedScrollview_play;
      NestedScrollView coachNestedScrollviewPlay = ViewBindings.findChildViewById(rootView, id);
      if (coachNestedScrollviewPlay == null) {
        break missingId;
      }

      id = R.id.coachvouhcerPointView;
      AprilRamadhanPointView coachvouhcerPointView = ViewBindings.findChildViewById(rootView, id);
      if (coachvouhcerPointView == null) {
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

      id = R.id.playCapImageViewLL;
      LinearLayout playCapImageViewLL = ViewBindings.findChildViewById(rootView, id);
      if (playCapImageViewLL == null) {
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

      // Arguments follow the constructor's parameter order, so adding a view means adding it to
      // the lookups, the fields, the constructor and this call; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new CoachMarkAprilRamadhanPlayBinding((LinearLayout) rootView, aprilRamadhanGamePlayView,
          binding_aprilRamadhanTourPlayView, binding_aprilRamadhanTourPlayView1,
          binding_aprilRamadhanTourPlayView2, aprilRamadhanTourPlayView2Ll,
          aprilRamadhanTourPlayView2TncView, aprilRamadhanTourPlayViewLl, cardArrow,
          coachNestedScrollviewPlay, coachvouhcerPointView, ingatkanButton, kamiAkanMengirimkanTV,
          playCapImageView, playCapImageView1, playCapImageViewLL, playDescriptionTv,
          playDescriptionTv1, tapDiSiiButton);
    }
    // Reached only through a break; getResourceName turns the id into the form package:type/entry,
    // so a missing cardArrow yields a message ending in id/cardArrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding;
    // only the first missing id in lookup order is named, so a second gap shows up only once the
    // first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
