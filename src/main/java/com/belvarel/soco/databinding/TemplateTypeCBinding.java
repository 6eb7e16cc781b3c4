/*
 * Binds the views of the template_type_c layout to typed fields, following the same steps as the
 * template_type_b binding. The inflate methods inflate the layout and call bind, bind looks up all
 * 18 child views by ID in a fixed order, and the private constructor runs only when every lookup
 * succeeded. Compared with that binding, this layout adds a share_collect_msg image, has no
 * six-image collage and no logo image, and types bottom_layout as an AppCompatImageView. Every
 * public field of a built instance is final and non-null.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

/**
 * rootView stays private and is reached through getRoot, as the ViewBinding interface requires.
 */
public final class TemplateTypeCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView here, not a FrameLayout as in the template_type_b binding. If the layout
   * declares another class under bottom_layout, bind fails with a ClassCastException when it
   * assigns the lookup result.
   */
  @NonNull
  public final AppCompatImageView bottomLayout;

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
  public final AppCompatImageView shareCollectMsg;

  @NonNull
  public final AppCompatImageView singleCollageImage;

  @NonNull
  public final ConstraintLayout singleCollageLayout;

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
   * Private, and only bind calls it, passing 18 views already checked against null. The parameters
   * follow alphabetical field order, and the call in bind must match that order.
   */
  private TemplateTypeCBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bottomLayout, @NonNull AppCompatImageView doubleCollageImageOne,
      @NonNull AppCompatImageView doubleCollageImageTwo,
      @NonNull ConstraintLayout doubleCollageLayout,
      @NonNull AppCompatImageView fourCollageImageFour,
      @NonNull AppCompatImageView fourCollageImageOne,
      @NonNull AppCompatImageView fourCollageImageThree,
      @NonNull AppCompatImageView fourCollageImageTwo,
      @NonNull ConstraintLayout fourCollageLayout, @NonNull TextView headerTv,
      @NonNull AppCompatImageView shareCollectMsg,
      @NonNull AppCompatImageView singleCollageImage,
      @NonNull ConstraintLayout singleCollageLayout,
      @NonNull AppCompatImageView tripleCollageImageOne,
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
    this.shareCollectMsg = shareCollectMsg;
    this.singleCollageImage = singleCollageImage;
    this.singleCollageLayout = singleCollageLayout;
    this.tripleCollageImageOne = tripleCollageImageOne;
    this.tripleCollageImageThree = tripleCollageImageThree;
    this.tripleCollageImageTwo = tripleCollageImageTwo;
    this.tripleCollageLayout = tripleCollageLayout;
    this.userName = userName;
  }

  /**
   * Returns the inflated root, the same view that bind received, for adding to a container or to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, which is the same as inflate(inflater, null, false); the root's
   * layout parameters are then not built from any parent.
   */
  @NonNull
  public static TemplateTypeCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static TemplateTypeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated view rather than parent, so
    // bind gets the ConstraintLayout it casts to. parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.template_type_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it; the lookups search
   * beneath it by ID.
   */
  @NonNull
  public static TemplateTypeCBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID kept for the error message.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor call, so only a
    // missing view leads to the throw after it.
    missingId: {
      id = R.id.bottom_layout;
      AppCompatImageView bottomLayout = ViewBindings.findChildViewById(rootView, id);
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

      // If share_collect_msg is absent, the ten lookups before it succeed, id holds
      // R.id.share_collect_msg at the break, and the thrown message names that resource.
      id = R.id.share_collect_msg;
      AppCompatImageView shareCollectMsg = ViewBindings.findChildViewById(rootView, id);
      if (shareCollectMsg == null) {
        break missingId;
      }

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

      // Runs only after all 18 lookups returned a view. Many neighbouring arguments share a type,
      // so the order must follow the constructor's parameters by hand.
      return new TemplateTypeCBinding((ConstraintLayout) rootView, bottomLayout,
          doubleCollageImageOne, doubleCollageImageTwo, doubleCollageLayout, fourCollageImageFour,
          fourCollageImageOne, fourCollageImageThree, fourCollageImageTwo, fourCollageLayout,
          headerTv, shareCollectMsg, singleCollageImage, singleCollageLayout, tripleCollageImageOne,
          tripleCollageImageThree, tripleCollageImageTwo, tripleCollageLayout, userName);
    }
    // id is the ID whose lookup returned null, because each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
