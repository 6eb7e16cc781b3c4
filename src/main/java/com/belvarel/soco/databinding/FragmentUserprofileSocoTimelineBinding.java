/*
 * Binds the user profile timeline layout to typed fields, so callers reach its views without their
 * own lookups. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind finds each required view below the root in a fixed order and, once every one is found,
 * passes them all to the private constructor. The entries contenUser and includeErrorPopup are
 * wrapped in their own binding objects rather than kept as raw views. If any lookup comes back
 * null, bind stops there and throws with the resource name of that first missing id, so a returned
 * binding has every field set.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.belvarel.soco.R;
import com.belvarel.soco.soco.view.UserBlockView;
import com.belvarel.soco.soco.view.UserPostFilterView;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarSoco;
import com.belvarel.soco.view.tooltip.ToolTipLayout;

public final class FragmentUserprofileSocoTimelineBinding implements ViewBinding {
  /**
   * The root the binding was made from, handed out by getRoot; rootRelative refers to the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final UserPostFilterView containerFilter;

  /**
   * Holds a nested binding built in bind from the view found under conten_user, not that view
   * itself; the views inside the include are reached through it.
   */
  @NonNull
  public final ViewUserprofileContentBinding contenUser;

  @NonNull
  public final LinearLayout contentMessage;

  @NonNull
  public final TextViewBrandon filterExpert;

  @NonNull
  public final HorizontalScrollView filterHorizontalScroll;

  @NonNull
  public final RelativeLayout headerExpertReview;

  @NonNull
  public final ImageView image;

  /**
   * Also a nested binding, built from the view found under include_error_popup.
   */
  @NonNull
  public final LayoutPopupErrorCardBinding includeErrorPopup;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final RecyclerView listviewpolling;

  @NonNull
  public final ShimmerFrameLayout loaderLay;

  @NonNull
  public final ShimmerFrameLayout loaderUserPost;

  @NonNull
  public final LinearLayout mainContentLay;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final LinearLayout recentlyBoughtLayout;

  @NonNull
  public final RecyclerView recentlyBoughtLayoutRecyclerview;

  /**
   * Same object as rootView, obtained in bind by a cast rather than by a lookup.
   */
  @NonNull
  public final FrameLayout rootRelative;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewBrandon textError;

  @NonNull
  public final ToolbarSoco toolbarSoco;

  @NonNull
  public final ToolTipLayout tooltipContainerEx;

  @NonNull
  public final TextView tvTitleExpertReviews;

  @NonNull
  public final TextViewBrandon txtResetFilter;

  @NonNull
  public final UserBlockView userBlockView;

  @NonNull
  public final LinearLayout userProfileShareLayout;

  /**
   * Typed only as View, so anything beyond the base View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewContainerFilter;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; that is what keeps each field non-null.
   */
  private FragmentUserprofileSocoTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull UserPostFilterView containerFilter,
      @NonNull ViewUserprofileContentBinding contenUser, @NonNull LinearLayout contentMessage,
      @NonNull TextViewBrandon filterExpert, @NonNull HorizontalScrollView filterHorizontalScroll,
      @NonNull RelativeLayout headerExpertReview, @NonNull ImageView image,
      @NonNull LayoutPopupErrorCardBinding includeErrorPopup, @NonNull RecyclerView listview,
      @NonNull RecyclerView listviewpolling, @NonNull ShimmerFrameLayout loaderLay,
      @NonNull ShimmerFrameLayout loaderUserPost, @NonNull LinearLayout mainContentLay,
      @NonNull NestedScrollView nestedScroll, @NonNull PreloaderView preloaderView,
      @NonNull LinearLayout recentlyBoughtLayout,
      @NonNull RecyclerView recentlyBoughtLayoutRecyclerview, @NonNull FrameLayout rootRelative,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextViewBrandon textError,
      @NonNull ToolbarSoco toolbarSoco, @NonNull ToolTipLayout tooltipContainerEx,
      @NonNull TextView tvTitleExpertReviews, @NonNull TextViewBrandon txtResetFilter,
      @NonNull UserBlockView userBlockView, @NonNull LinearLayout userProfileShareLayout,
      @NonNull View viewContainerFilter) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.containerFilter = containerFilter;
    this.contenUser = contenUser;
    this.contentMessage = contentMessage;
    this.filterExpert = filterExpert;
    this.filterHorizontalScroll = filterHorizontalScroll;
    this.headerExpertReview = headerExpertReview;
    this.image = image;
    this.includeErrorPopup = includeErrorPopup;
    this.listview = listview;
    this.listviewpolling = listviewpolling;
    this.loaderLay = loaderLay;
    this.loaderUserPost = loaderUserPost;
    this.mainContentLay = mainContentLay;
    this.nestedScroll = nestedScroll;
    this.preloaderView = preloaderView;
    this.recentlyBoughtLayout = recentlyBoughtLayout;
    this.recentlyBoughtLayoutRecyclerview = recentlyBoughtLayoutRecyclerview;
    this.rootRelative = rootRelative;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.toolbarSoco = toolbarSoco;
    this.tooltipContainerEx = tooltipContainerEx;
    this.tvTitleExpertReviews = tvTitleExpertReviews;
    this.txtResetFilter = txtResetFilter;
    this.userBlockView = userBlockView;
    this.userProfileShareLayout = userProfileShareLayout;
    this.viewContainerFilter = viewContainerFilter;
  }

  /**
   * Returns the top FrameLayout of the layout, the same view inflate adds to the parent when asked
   * to attach.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater drops the layout
   * params declared on the root element.
   */
  @NonNull
  public static FragmentUserprofileSocoTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserprofileSocoTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach off lets the root take layout params suited to that
    // parent, while the add step below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_userprofile_soco_timeline, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root is already
    // added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree; rootView must be a FrameLayout that holds every
   * id looked up here, or the call throws.
   */
  @NonNull
  public static FragmentUserprofileSocoTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared exit: id is set before each lookup, so after
    // a break it still holds the id that failed, and the code after the block turns it into a
    // message.
    missingId: {
      // Lookups run in this order; when several views are missing, only the first one reached is
      // named in the exception.
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id, which each null check turns into a break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The result type comes from the variable, so a view with this id but another class fails
      // with a ClassCastException instead of a break.
      id = R.id.container_filter;
      UserPostFilterView containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.conten_user;
      View contenUser = ViewBindings.findChildViewById(rootView, id);
      if (contenUser == null) {
        break missingId;
      }
      // Only the include's top view is checked here; it is then wrapped in the nested binding
      // stored in contenUser.
      ViewUserprofileContentBinding binding_contenUser = ViewUserprofileContentBinding.bind(contenUser);

      id = R.id.contentMessage;
      LinearLayout contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.filterExpert;
      TextViewBrandon filterExpert = ViewBindings.findChildViewById(rootView, id);
      if (filterExpert == null) {
        break missingId;
      }

      id = R.id.filterHorizontalScroll;
      HorizontalScrollView filterHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.headerExpertReview;
      RelativeLayout headerExpertReview = ViewBindings.findChildViewById(rootView, id);
      if (headerExpertReview == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.include_error_popup;
      View includeErrorPopup = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorPopup == null) {
        break missingId;
      }
      LayoutPopupErrorCardBinding binding_includeErrorPopup = LayoutPopupErrorCardBinding.bind(includeErrorPopup);

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listviewpolling;
      RecyclerView listviewpolling = ViewBindings.findChildViewById(rootView, id);
      if (listviewpolling == null) {
        break missingId;
      }

      id = R.id.loader_lay;
      ShimmerFrameLayout loaderLay = ViewBindings.findChildViewById(rootView, id);
      if (loaderLay == null) {
        break missingId;
      }

      id = R.id.loader_user_post;
      ShimmerFrameLayout loaderUserPost = ViewBindings.findChildViewById(rootView, id);
      if (loaderUserPost == null) {
        break missingId;
      }

      id = R.id.main_content_lay;
      LinearLayout mainContentLay = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLay == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.preloaderView;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.recentlyBoughtLayout;
      LinearLayout recentlyBoughtLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtLayout == null) {
        break missingId;
      }

      id = R.id.recentlyBoughtLayoutRecyclerview;
      RecyclerView recentlyBoughtLayoutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recentlyBoughtLayoutRecyclerview == null) {
        break missingId;
      }

      // The root is not looked up, since findChildViewById searches only the root's children; this
      // cast throws a ClassCastException if the root is not a FrameLayout.
      FrameLayout rootRelative = (FrameLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextViewBrandon textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.toolbar_soco;
      ToolbarSoco toolbarSoco = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSoco == null) {
        break missingId;
      }

      id = R.id.tooltipContainerEx;
      ToolTipLayout tooltipContainerEx = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContainerEx == null) {
        break missingId;
      }

      id = R.id.tv_title_expert_reviews;
      TextView tvTitleExpertReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpertReviews == null) {
        break missingId;
      }

      id = R.id.txtResetFilter;
      TextViewBrandon txtResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtResetFilter == null) {
        break missingId;
      }

      id = R.id.userBlockView;
      UserBlockView userBlockView = ViewBindings.findChildViewById(rootView, id);
      if (userBlockView == null) {
        break missingId;
      }

      id = R.id.user_profile_share_layout;
      LinearLayout userProfileShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileShareLayout == null) {
        break missingId;
      }

      id = R.id.view_containerFilter;
      View viewContainerFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewContainerFilter == null) {
        break missingId;
      }

      // rootView and rootRelative are passed as the same object, once for getRoot and once as its
      // own public field.
      return new FragmentUserprofileSocoTimelineBinding((FrameLayout) rootView, appbar,
          containerFilter, binding_contenUser, contentMessage, filterExpert, filterHorizontalScroll,
          headerExpertReview, image, binding_includeErrorPopup, listview, listviewpolling,
          loaderLay, loaderUserPost, mainContentLay, nestedScroll, preloaderView,
          recentlyBoughtLayout, recentlyBoughtLayoutRecyclerview, rootRelative, swipeRefresh,
          textError, toolbarSoco, tooltipContainerEx, tvTitleExpertReviews, txtResetFilter,
          userBlockView, userProfileShareLayout, viewContainerFilter);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name, so
    // a layout without swipeRefresh yields a message ending in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the caller gets either every field or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
