/*
 * Binds the views of the template_type_a layout to typed fields so screens can fill in the header,
 * the user name, the logo and one of several image collages. The usual path is inflate, which
 * inflates the layout and optionally attaches it, then bind, which looks up each ID in a fixed
 * order and passes the results to the private constructor. Callers that already have the inflated
 * tree call bind directly. Nothing is shared between instances; each binding refers to one
 * inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * Holds direct references to every view with an ID in R.layout.template_type_a. They are resolved
 * once in bind, so callers never look them up again. Every field is final and non-null, because an
 * instance exists only if every lookup succeeded.
 */
public final class TemplateTypeABinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * The collage fields form five sets: single, double, triple, four and six. Each set has as many
   * image fields as its name says (1, 2, 3, 4 and 6) and one ConstraintLayout field of the same
   * prefix.
   */
  @NonNull
  public final AppCompatImageView doubleCollageImageOne;

  @NonNull
  public final AppCompatImageView doubleCollageImageTwo;

  @NonNull
  public final ConstraintLayout doubleCollageLayout;

  @NonNull
  public final AppCompatImageView fourCollageImageFour;

  @NonNull
  public final AppCompatImageView fourCollageImageOne;

  @NonNull
  public final AppCompatImageView fourCollageImageThree;

  @NonNull
  public final AppCompatImageView fourCollageImageTwo;

  @NonNull
  public final ConstraintLayout fourCollageLayout;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final AppCompatImageView singleCollageImage;

  @NonNull
  public final ConstraintLayout singleCollageLayout;

  /**
   * Fields are ordered by name, not by position in the collage, so sixCollageImageFive comes
   * before sixCollageImageOne. The constructor parameters and the arguments in bind follow the
   * same alphabetical order.
   */
  @NonNull
  public final AppCompatImageView sixCollageImageFive;

  @NonNull
  public final AppCompatImageView sixCollageImageFour;

  @NonNull
  public final AppCompatImageView sixCollageImageOne;

  @NonNull
  public final AppCompatImageView sixCollageImageSix;

  @NonNull
  public final AppCompatImageView sixCollageImageThree;

  @NonNull
  public final AppCompatImageView sixCollageImageTwo;

  @NonNull
  public final ConstraintLayout sixCollageLayout;

  @NonNull
  public final AppCompatImageView socoLogoIv;

  @NonNull
  public final AppCompatImageView tripleCollageImageOne;

  @NonNull
  public final AppCompatImageView tripleCollageImageThree;

  @NonNull
  public final AppCompatImageView tripleCollageImageTwo;

  @NonNull
  public final ConstraintLayout tripleCollageLayout;

  @NonNull
  public final TextView userName;

  /**
   * Parameters are positional, and most share the type AppCompatImageView. Swapping two of them
   * still compiles but binds the wrong view, so a view added to the layout must go into the field
   * list, this signature and the call in bind at the same position.
   */
  private TemplateTypeABinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull AppCompatImageView doubleCollageImageOne,
      @NonNull AppCompatImageView doubleCollageImageTwo,
      @NonNull ConstraintLayout doubleCollageLayout,
      @NonNull AppCompatImageView fourCollageImageFour,
      @NonNull AppCompatImageView fourCollageImageOne,
      @NonNull AppCompatImageView fourCollageImageThree,
      @NonNull AppCompatImageView fourCollageImageTwo,
      @NonNull ConstraintLayout fourCollageLayout, @NonNull TextView headerTv,
      @NonNull AppCompatImageView singleCollageImage,
      @NonNull ConstraintLayout singleCollageLayout,
      @NonNull AppCompatImageView sixCollageImageFive,
      @NonNull AppCompatImageView sixCollageImageFour,
      @NonNull AppCompatImageView sixCollageImageOne,
      @NonNull AppCompatImageView sixCollageImageSix,
      @NonNull AppCompatImageView sixCollageImageThree,
      @NonNull AppCompatImageView sixCollageImageTwo, @NonNull ConstraintLayout sixCollageLayout,
      @NonNull AppCompatImageView socoLogoIv, @NonNull AppCompatImageView tripleCollageImageOne,
      @NonNull AppCompatImageView tripleCollageImageThree,
      @NonNull AppCompatImageView tripleCollageImageTwo,
      @NonNull ConstraintLayout tripleCollageLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.doubleCollageImageOne = doubleCollageImageOne;
    this.doubleCollageImageTwo = doubleCollageImageTwo;
    this.doubleCollageLayout = doubleCollageLayout;
    this.fourCollageImageFour = fourCollageImageFour;
    this.fourCollageImageOne = fourCollageImageOne;
    this.fourCollageImageThree = fourCollageImageThree;
    this.fourCollageImageTwo = fourCollageImageTwo;
    this.fourCollageLayout = fourCollageLayout;
    this.headerTv = headerTv;
    this.singleCollageImage = singleCollageImage;
    this.singleCollageLayout = singleCollageLayout;
    this.sixCollageImageFive = sixCollageImageFive;
    this.sixCollageImageFour = sixCollageImageFour;
    this.sixCollageImageOne = sixCollageImageOne;
    this.sixCollageImageSix = sixCollageImageSix;
    this.sixCollageImageThree = sixCollageImageThree;
    this.sixCollageImageTwo = sixCollageImageTwo;
    this.sixCollageLayout = sixCollageLayout;
    this.socoLogoIv = socoLogoIv;
    this.tripleCollageImageOne = tripleCollageImageOne;
    this.tripleCollageImageThree = tripleCollageImageThree;
    this.tripleCollageImageTwo = tripleCollageImageTwo;
    this.tripleCollageLayout = tripleCollageLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view. This is what a fragment or activity uses as its content view,
    // or what gets added to a parent.
    return rootView;
  }

  @NonNull
  public static TemplateTypeABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTypeABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent's layout params be
    // applied without the inflater attaching the view itself. A null parent is allowed here.
    View root = inflater.inflate(R.layout.template_type_a, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView means the lookups run on the same subtree whether or not
    // it was attached.
    return bind(root);
  }

  @NonNull
  public static TemplateTypeABinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides which ID the error names when several are
      // missing. For example, if both header_tv and user_name are absent, the message names
      // header_tv, because header_tv is checked first.
      id = R.id.bottom_layout;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing. That null check is what lets each step fall through to the error path.
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.double_collage_image_one;
      AppCompatImageView doubleCollageImageOne = ViewBindings.findChildViewById(rootView, id);
      if (doubleCollageImageOne == null) {
        break missingId;
      }

      id = R.id.double_collage_image_two;
      AppCompatImageView doubleCollageImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (doubleCollageImageTwo == null) {
        break missingId;
      }

      id = R.id.double_collage_layout;
      ConstraintLayout doubleCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleCollageLayout == null) {
        break missingId;
      }

      id = R.id.four_collage_image_four;
      AppCompatImageView fourCollageImageFour = ViewBindings.findChildViewById(rootView, id);
      if (fourCollageImageFour == null) {
        break missingId;
      }

      id = R.id.four_collage_image_one;
      AppCompatImageView fourCollageImageOne = ViewBindings.findChildViewById(rootView, id);
      if (fourCollageImageOne == null) {
        break missingId;
      }

      id = R.id.four_collage_image_three;
      AppCompatImageView fourCollageImageThree = ViewBindings.findChildViewById(rootView, id);
      if (fourCollageImageThree == null) {
        break missingId;
      }

      id = R.id.four_collage_image_two;
      AppCompatImageView fourCollageImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (fourCollageImageTwo == null) {
        break missingId;
      }

      id = R.id.four_collage_layout;
      ConstraintLayout fourCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourCollageLayout == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      // The single collage has one image and no numbered suffix, unlike the other sets.
      id = R.id.single_collage_image;
      AppCompatImageView singleCollageImage = ViewBindings.findChildViewById(rootView, id);
      if (singleCollageImage == null) {
        break missingId;
      }

      id = R.id.single_collage_layout;
      ConstraintLayout singleCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleCollageLayout == null) {
        break missingId;
      }

      id = R.id.six_collage_image_five;
      AppCompatImageView sixCollageImageFive = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageImageFive == null) {
        break missingId;
      }

      id = R.id.six_collage_image_four;
      AppCompatImageView sixCollageImageFour = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageImageFour == null) {
        break missingId;
      }

      id = R.id.six_collage_image_one;
      AppCompatImageView sixCollageImageOne = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageImageOne == null) {
        break missingId;
      }

      id = R.id.six_collage_image_six;
      AppCompatImageView sixCollageImageSix = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageImageSix == null) {
        break missingId;
      }

      id = R.id.six_collage_image_three;
      AppCompatImageView sixCollageImageThree = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageImageThree == null) {
        break missingId;
      }

      id = R.id.six_collage_image_two;
      AppCompatImageView sixCollageImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageImageTwo == null) {
        break missingId;
      }

      id = R.id.six_collage_layout;
      ConstraintLayout sixCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageLayout == null) {
        break missingId;
      }

      // The logo view is required like every other view. A layout variant without soco_logo_iv
      // fails here instead of leaving a null field.
      id = R.id.soco_logo_iv;
      AppCompatImageView socoLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (socoLogoIv == null) {
        break missingId;
      }

      id = R.id.triple_collage_image_one;
      AppCompatImageView tripleCollageImageOne = ViewBindings.findChildViewById(rootView, id);
      if (tripleCollageImageOne == null) {
        break missingId;
      }

      id = R.id.triple_collage_image_three;
      AppCompatImageView tripleCollageImageThree = ViewBindings.findChildViewById(rootView, id);
      if (tripleCollageImageThree == null) {
        break missingId;
      }

      id = R.id.triple_collage_image_two;
      AppCompatImageView tripleCollageImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tripleCollageImageTwo == null) {
        break missingId;
      }

      id = R.id.triple_collage_layout;
      ConstraintLayout tripleCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripleCollageLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, so bind also requires the layout's top element to be that type.
      return new TemplateTypeABinding((ConstraintLayout) rootView, bottomLayout,
          doubleCollageImageOne, doubleCollageImageTwo, doubleCollageLayout, fourCollageImageFour,
          fourCollageImageOne, fourCollageImageThree, fourCollageImageTwo, fourCollageLayout,
          headerTv, singleCollageImage, singleCollageLayout, sixCollageImageFive, sixCollageImageFour,
          sixCollageImageOne, sixCollageImageSix, sixCollageImageThree, sixCollageImageTwo,
          sixCollageLayout, socoLogoIv, tripleCollageImageOne, tripleCollageImageThree,
          tripleCollageImageTwo, tripleCollageLayout, userName);
    }
    // Only reached by a break, so id holds the first ID that was not found. getResourceName turns
    // it into the package:type/entry form, such as com.belvarel.soco:id/user_name, which is more
    // readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here, naming the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
