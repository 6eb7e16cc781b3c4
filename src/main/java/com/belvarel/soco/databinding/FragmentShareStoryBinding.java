/*
 * Binds the fragment_share_story layout: a ConstraintLayout root and thirty required descendants.
 * Among them are five collage slots, each made of a FrameLayout and an AppCompatImageView frame,
 * along with two constraint Groups, a ViewPager2 with a circle indicator, a RecyclerView, cards,
 * buttons and text views. inflate creates the tree and passes it to bind. bind checks the ids in
 * field order and either builds the binding with all thirty views or throws, naming the first
 * absent id. No wiring between views happens here; for example, the indicator is not attached to
 * the pager.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belvarel.soco.R;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentShareStoryBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree, returned by getRoot and the only view that inflate may
   * add to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final TextView changeTemplateTv;

  @NonNull
  public final TextView chooseMaxProductTv;

  @NonNull
  public final TextView chooseProductTv;

  @NonNull
  public final TextView chooseTempTv;

  @NonNull
  public final Button chooseThisBtn;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final LinearLayout collageLayout;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id like the other children.
   * Changing its visibility affects the views it references rather than a subtree of its own.
   */
  @NonNull
  public final Group collageSelectionGroup;

  /**
   * The five collage slots (single, double, triple, four and six) each pair a FrameLayout with an
   * AppCompatImageView frame. All ten views must exist, or bind fails.
   */
  @NonNull
  public final FrameLayout doubleCollage;

  @NonNull
  public final AppCompatImageView doubleCollageFrame;

  @NonNull
  public final FrameLayout fourCollage;

  @NonNull
  public final AppCompatImageView fourCollageFrame;

  @NonNull
  public final TextView headerTv;

  /**
   * CircleIndicator3 is the library's indicator variant for ViewPager2. This class only finds it
   * and never links it to templateViewpager; that has to happen elsewhere.
   */
  @NonNull
  public final CircleIndicator3 indicatorTab;

  @NonNull
  public final TextView instTv;

  @NonNull
  public final CardView leftArrowCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final CardView rightArrowCard;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final FrameLayout singleCollage;

  @NonNull
  public final AppCompatImageView singleCollageFrame;

  @NonNull
  public final FrameLayout sixCollage;

  @NonNull
  public final AppCompatImageView sixCollageFrame;

  /**
   * This is a second Group, separate from collageSelectionGroup. Each is found independently, and
   * both must be present.
   */
  @NonNull
  public final Group templateSelectionGroup;

  @NonNull
  public final ViewPager2 templateViewpager;

  @NonNull
  public final FrameLayout tripleCollage;

  @NonNull
  public final AppCompatImageView tripleCollageFrame;

  /**
   * This field is typed as a plain View, so any view carrying this id satisfies bind. Callers see
   * only View methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * The constructor takes thirty-one positional parameters, many of the same type: six TextViews,
   * six AppCompatImageViews, five FrameLayouts, three CardViews, two Buttons and two Groups.
   * Reordering the matching arguments in bind would still compile but would assign views to the
   * wrong fields.
   */
  private FragmentShareStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomCard, @NonNull TextView changeTemplateTv,
      @NonNull TextView chooseMaxProductTv, @NonNull TextView chooseProductTv,
      @NonNull TextView chooseTempTv, @NonNull Button chooseThisBtn,
      @NonNull AppCompatImageView closeIv, @NonNull LinearLayout collageLayout,
      @NonNull Group collageSelectionGroup, @NonNull FrameLayout doubleCollage,
      @NonNull AppCompatImageView doubleCollageFrame, @NonNull FrameLayout fourCollage,
      @NonNull AppCompatImageView fourCollageFrame, @NonNull TextView headerTv,
      @NonNull CircleIndicator3 indicatorTab, @NonNull TextView instTv,
      @NonNull CardView leftArrowCard, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView productRecycler, @NonNull CardView rightArrowCard,
      @NonNull Button shareBtn, @NonNull FrameLayout singleCollage,
      @NonNull AppCompatImageView singleCollageFrame, @NonNull FrameLayout sixCollage,
      @NonNull AppCompatImageView sixCollageFrame, @NonNull Group templateSelectionGroup,
      @NonNull ViewPager2 templateViewpager, @NonNull FrameLayout tripleCollage,
      @NonNull AppCompatImageView tripleCollageFrame, @NonNull View view) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.changeTemplateTv = changeTemplateTv;
    this.chooseMaxProductTv = chooseMaxProductTv;
    this.chooseProductTv = chooseProductTv;
    this.chooseTempTv = chooseTempTv;
    this.chooseThisBtn = chooseThisBtn;
    this.closeIv = closeIv;
    this.collageLayout = collageLayout;
    this.collageSelectionGroup = collageSelectionGroup;
    this.doubleCollage = doubleCollage;
    this.doubleCollageFrame = doubleCollageFrame;
    this.fourCollage = fourCollage;
    this.fourCollageFrame = fourCollageFrame;
    this.headerTv = headerTv;
    this.indicatorTab = indicatorTab;
    this.instTv = instTv;
    this.leftArrowCard = leftArrowCard;
    this.nestedScrollView = nestedScrollView;
    this.productRecycler = productRecycler;
    this.rightArrowCard = rightArrowCard;
    this.shareBtn = shareBtn;
    this.singleCollage = singleCollage;
    this.singleCollageFrame = singleCollageFrame;
    this.sixCollage = sixCollage;
    this.sixCollageFrame = sixCollageFrame;
    this.templateSelectionGroup = templateSelectionGroup;
    this.templateViewpager = templateViewpager;
    this.tripleCollage = tripleCollage;
    this.tripleCollageFrame = tripleCollageFrame;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's top element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the root gets the parent's LayoutParams. Attachment is done
    // separately below, so bind always receives the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_share_story, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each of the thirty lookups assigns id before searching. A break therefore leaves id at the
    // first resource that was absent. For example, if everything through header_tv is found but
    // indicator_tab is missing, the message names indicator_tab.
    missingId: {
      id = R.id.bottom_card;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.change_template_tv;
      TextView changeTemplateTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTemplateTv == null) {
        break missingId;
      }

      id = R.id.choose_max_product_tv;
      TextView chooseMaxProductTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseMaxProductTv == null) {
        break missingId;
      }

      id = R.id.choose_product_tv;
      TextView chooseProductTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseProductTv == null) {
        break missingId;
      }

      id = R.id.choose_temp_tv;
      TextView chooseTempTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTempTv == null) {
        break missingId;
      }

      id = R.id.choose_this_btn;
      // findChildViewById returns a generic type, so an id found on a view that is not a Button
      // throws ClassCastException on this assignment rather than taking the missing-view path.
      Button chooseThisBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseThisBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.collage_layout;
      LinearLayout collageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collageLayout == null) {
        break missingId;
      }

      id = R.id.collage_selection_group;
      Group collageSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (collageSelectionGroup == null) {
        break missingId;
      }

      id = R.id.double_collage;
      FrameLayout doubleCollage = ViewBindings.findChildViewById(rootView, id);
      if (doubleCollage == null) {
        break missingId;
      }

      id = R.id.double_collage_frame;
      AppCompatImageView doubleCollageFrame = ViewBindings.findChildViewById(rootView, id);
      if (doubleCollageFrame == null) {
        break missingId;
      }

      id = R.id.four_collage;
      FrameLayout fourCollage = ViewBindings.findChildViewById(rootView, id);
      if (fourCollage == null) {
        break missingId;
      }

      id = R.id.four_collage_frame;
      AppCompatImageView fourCollageFrame = ViewBindings.findChildViewById(rootView, id);
      if (fourCollageFrame == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.indicator_tab;
      // This lookup only checks that the view exists; nothing here connects it to
      // templateViewpager.
      CircleIndicator3 indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab == null) {
        break missingId;
      }

      id = R.id.inst_tv;
      TextView instTv = ViewBindings.findChildViewById(rootView, id);
      if (instTv == null) {
        break missingId;
      }

      id = R.id.left_arrow_card;
      CardView leftArrowCard = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowCard == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      // The RecyclerView is returned as found, with no adapter or layout manager set by this
      // class.
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.right_arrow_card;
      CardView rightArrowCard = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowCard == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.single_collage;
      FrameLayout singleCollage = ViewBindings.findChildViewById(rootView, id);
      if (singleCollage == null) {
        break missingId;
      }

      id = R.id.single_collage_frame;
      AppCompatImageView singleCollageFrame = ViewBindings.findChildViewById(rootView, id);
      if (singleCollageFrame == null) {
        break missingId;
      }

      id = R.id.six_collage;
      FrameLayout sixCollage = ViewBindings.findChildViewById(rootView, id);
      if (sixCollage == null) {
        break missingId;
      }

      id = R.id.six_collage_frame;
      AppCompatImageView sixCollageFrame = ViewBindings.findChildViewById(rootView, id);
      if (sixCollageFrame == null) {
        break missingId;
      }

      id = R.id.template_selection_group;
      // Its lookup falls after the collage and share views, so an absent template group is
      // reported only if every earlier id was present.
      Group templateSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (templateSelectionGroup == null) {
        break missingId;
      }

      id = R.id.template_viewpager;
      ViewPager2 templateViewpager = ViewBindings.findChildViewById(rootView, id);
      if (templateViewpager == null) {
        break missingId;
      }

      id = R.id.triple_collage;
      FrameLayout tripleCollage = ViewBindings.findChildViewById(rootView, id);
      if (tripleCollage == null) {
        break missingId;
      }

      id = R.id.triple_collage_frame;
      AppCompatImageView tripleCollageFrame = ViewBindings.findChildViewById(rootView, id);
      if (tripleCollageFrame == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup. Because its target type is plain View, only a missing id can fail
      // here, never a type mismatch.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Another root type
      // throws ClassCastException even after all thirty children were found.
      return new FragmentShareStoryBinding((ConstraintLayout) rootView, bottomCard,
          changeTemplateTv, chooseMaxProductTv, chooseProductTv, chooseTempTv, chooseThisBtn,
          closeIv, collageLayout, collageSelectionGroup, doubleCollage, doubleCollageFrame,
          fourCollage, fourCollageFrame, headerTv, indicatorTab, instTv, leftArrowCard,
          nestedScrollView, productRecycler, rightArrowCard, shareBtn, singleCollage,
          singleCollageFrame, sixCollage, sixCollageFrame, templateSelectionGroup, templateViewpager,
          tripleCollage, tripleCollageFrame, view);
    }
    // Control reaches here only through a break, so id holds the first missing view in lookup
    // order. getResourceName turns it into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
