/*
 * Holds typed references to the views of the view_userprofile_content layout so callers can reach
 * them without calling findViewById themselves. A caller gets an instance from one of the inflate
 * methods, which inflate the layout resource and hand its root to bind, or calls bind directly on
 * a root it already has. bind looks up each required child by resource id in a fixed order and
 * wraps the collection and tooltip includes in their own binding classes. Only then does it run
 * the private constructor, which stores every reference in a public final field. If any id has no
 * matching view, no instance is made and bind throws, so every binding that exists has all of its
 * fields filled.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.ui.collections.ExpertFeaturedMyCollection;
import com.belvarel.soco.ui.collections.MyCollection;
import com.belvarel.soco.view.BeautyStarProfileView;
import com.belvarel.soco.view.TextViewBrandon;

/**
 * Every field is final and set exactly once by the constructor, so one instance keeps pointing at
 * the views of a single inflated tree. getRoot is the one member required by ViewBinding.
 */
public final class ViewUserprofileContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given root to ConstraintLayout
   * and passes it both here and as contentHeaderProfile, so the two fields refer to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each public field below from the view with the matching id, and the field is never
   * null or reassigned afterwards. Field names follow the ids with underscores dropped, for
   * example R.id.beauty_prof fills beautyProf.
   */
  @NonNull
  public final TextView SeeMoreTextView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView beautyProf;

  @NonNull
  public final CardView beautyProfileCardView;

  /**
   * Only the view reference is kept; nothing in this class sets an adapter or layout manager, so
   * the caller has to supply them before any items can show.
   */
  @NonNull
  public final RecyclerView beautyProfileRecycleView;

  @NonNull
  public final TextView biodataUser;

  @NonNull
  public final TextViewBrandon btCompleteNow;

  @NonNull
  public final AppCompatButton buttonAction;

  @NonNull
  public final AppCompatImageView buttonBlog;

  @NonNull
  public final AppCompatImageView buttonFacebook;

  @NonNull
  public final AppCompatImageView buttonInstagram;

  @NonNull
  public final AppCompatImageView buttonTwitter;

  @NonNull
  public final AppCompatImageView buttonYoutube;

  @NonNull
  public final CardView cardSocoXchnge;

  @NonNull
  public final CardView cardViewLayout;

  /**
   * Holds a nested binding for the included layout rather than the include's root View; bind
   * builds it from the view found at R.id.collectionLayoutView.
   */
  @NonNull
  public final CreateCollectionLayoutBinding collectionLayoutView;

  /**
   * Not looked up by id: bind fills it with the root view itself. Changing this view's properties
   * therefore changes the whole layout's root; for example, hiding it hides every other view in
   * this binding.
   */
  @NonNull
  public final ConstraintLayout contentHeaderProfile;

  @NonNull
  public final TextView countFollowers;

  @NonNull
  public final TextView countFollowing;

  @NonNull
  public final AppCompatImageView editBannerImage;

  @NonNull
  public final TextView editProfileTextView;

  /**
   * The lookup result is cast to this project class, so the layout must declare a view of that
   * class at this id, or bind fails with ClassCastException instead of the missing-id message. The
   * same holds for featuredCollectLayout and the other custom view types here.
   */
  @NonNull
  public final ExpertFeaturedMyCollection expertFeaturedCollectLayout;

  @NonNull
  public final MyCollection featuredCollectLayout;

  /**
   * Declared as plain View, so a view of any class at this id passes the cast in bind; the same
   * applies to view1 and view2.
   */
  @NonNull
  public final View followAndFollowingVerticleView;

  @NonNull
  public final FrameLayout frameImageAvtar;

  @NonNull
  public final FrameLayout frameLayer;

  @NonNull
  public final FrameLayout frameMyBag;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final LinearLayout getMemberLL;

  @NonNull
  public final LinearLayout helpCenterrLay;

  @NonNull
  public final AppCompatImageView imageGetmember;

  @NonNull
  public final AppCompatImageView imageSocoBanner;

  @NonNull
  public final AppCompatImageView imageWishlist;

  @NonNull
  public final LinearLayout myOrders;

  @NonNull
  public final LinearLayout myPointll;

  @NonNull
  public final LinearLayout mywishLay;

  @NonNull
  public final LinearLayout ourStoreLL;

  @NonNull
  public final AppCompatImageView profileBanner;

  @NonNull
  public final LinearLayoutCompat socialLL;

  @NonNull
  public final AppCompatImageView socoStartLevelAvatar;

  @NonNull
  public final TextViewBrandon textGetmember;

  @NonNull
  public final TextViewBrandon textWishist;

  /**
   * Each of the three tooltip fields holds a nested binding built in bind from the view found at
   * the include's id, not the raw included view.
   */
  @NonNull
  public final TooltipProfileTabGetMemberIdBinding tooltipGetMemberId;

  @NonNull
  public final TooltipProfileTabGetMemberVnBinding tooltipGetMemberVN;

  @NonNull
  public final TooltipProfileTabPointsRewardsBinding tooltipPointsAndRewards;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvRecomendTxt;

  @NonNull
  public final TextView tvTitleUml;

  @NonNull
  public final TextViewBrandon txtNotifMyBag;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final BeautyStarProfileView viewBeautySocoPoints;

  @NonNull
  public final CardView viewVerify;

  /**
   * Private, so an instance can only be built through bind, which has already checked every
   * argument for null. Many neighbouring parameters share a type, such as several TextView or
   * AppCompatImageView in a row, so the compiler would not catch two swapped arguments; the call
   * in bind must keep this exact order.
   */
  private ViewUserprofileContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView SeeMoreTextView, @NonNull AppCompatImageView avatar,
      @NonNull TextView beautyProf, @NonNull CardView beautyProfileCardView,
      @NonNull RecyclerView beautyProfileRecycleView, @NonNull TextView biodataUser,
      @NonNull TextViewBrandon btCompleteNow, @NonNull AppCompatButton buttonAction,
      @NonNull AppCompatImageView buttonBlog, @NonNull AppCompatImageView buttonFacebook,
      @NonNull AppCompatImageView buttonInstagram, @NonNull AppCompatImageView buttonTwitter,
      @NonNull AppCompatImageView buttonYoutube, @NonNull CardView cardSocoXchnge,
      @NonNull CardView cardViewLayout, @NonNull CreateCollectionLayoutBinding collectionLayoutView,
      @NonNull ConstraintLayout contentHeaderProfile, @NonNull TextView countFollowers,
      @NonNull TextView countFollowing, @NonNull AppCompatImageView editBannerImage,
      @NonNull TextView editProfileTextView,
      @NonNull ExpertFeaturedMyCollection expertFeaturedCollectLayout,
      @NonNull MyCollection featuredCollectLayout, @NonNull View followAndFollowingVerticleView,
      @NonNull FrameLayout frameImageAvtar, @NonNull FrameLayout frameLayer,
      @NonNull FrameLayout frameMyBag, @NonNull TextView fullname,
      @NonNull LinearLayout getMemberLL, @NonNull LinearLayout helpCenterrLay,
      @NonNull AppCompatImageView imageGetmember, @NonNull AppCompatImageView imageSocoBanner,
      @NonNull AppCompatImageView imageWishlist, @NonNull LinearLayout myOrders,
      @NonNull LinearLayout myPointll, @NonNull LinearLayout mywishLay,
      @NonNull LinearLayout ourStoreLL, @NonNull AppCompatImageView profileBanner,
      @NonNull LinearLayoutCompat socialLL, @NonNull AppCompatImageView socoStartLevelAvatar,
      @NonNull TextViewBrandon textGetmember, @NonNull TextViewBrandon textWishist,
      @NonNull TooltipProfileTabGetMemberIdBinding tooltipGetMemberId,
      @NonNull TooltipProfileTabGetMemberVnBinding tooltipGetMemberVN,
      @NonNull TooltipProfileTabPointsRewardsBinding tooltipPointsAndRewards,
      @NonNull TextView tvMemberType, @NonNull TextView tvRecomendTxt,
      @NonNull TextView tvTitleUml, @NonNull TextViewBrandon txtNotifMyBag, @NonNull View view1,
      @NonNull View view2, @NonNull BeautyStarProfileView viewBeautySocoPoints,
      @NonNull CardView viewVerify) {
    // Each parameter goes to the field of the same name with no further checks.
    this.rootView = rootView;
    this.SeeMoreTextView = SeeMoreTextView;
    this.avatar = avatar;
    this.beautyProf = beautyProf;
    this.beautyProfileCardView = beautyProfileCardView;
    this.beautyProfileRecycleView = beautyProfileRecycleView;
    this.biodataUser = biodataUser;
    this.btCompleteNow = btCompleteNow;
    this.buttonAction = buttonAction;
    this.buttonBlog = buttonBlog;
    this.buttonFacebook = buttonFacebook;
    this.buttonInstagram = buttonInstagram;
    this.buttonTwitter = buttonTwitter;
    this.buttonYoutube = buttonYoutube;
    this.cardSocoXchnge = cardSocoXchnge;
    this.cardViewLayout = cardViewLayout;
    this.collectionLayoutView = collectionLayoutView;
    this.contentHeaderProfile = contentHeaderProfile;
    this.countFollowers = countFollowers;
    this.countFollowing = countFollowing;
    this.editBannerImage = editBannerImage;
    this.editProfileTextView = editProfileTextView;
    this.expertFeaturedCollectLayout = expertFeaturedCollectLayout;
    this.featuredCollectLayout = featuredCollectLayout;
    this.followAndFollowingVerticleView = followAndFollowingVerticleView;
    this.frameImageAvtar = frameImageAvtar;
    this.frameLayer = frameLayer;
    this.frameMyBag = frameMyBag;
    this.fullname = fullname;
    this.getMemberLL = getMemberLL;
    this.helpCenterrLay = helpCenterrLay;
    this.imageGetmember = imageGetmember;
    this.imageSocoBanner = imageSocoBanner;
    this.imageWishlist = imageWishlist;
    this.myOrders = myOrders;
    this.myPointll = myPointll;
    this.mywishLay = mywishLay;
    this.ourStoreLL = ourStoreLL;
    this.profileBanner = profileBanner;
    this.socialLL = socialLL;
    this.socoStartLevelAvatar = socoStartLevelAvatar;
    this.textGetmember = textGetmember;
    this.textWishist = textWishist;
    this.tooltipGetMemberId = tooltipGetMemberId;
    this.tooltipGetMemberVN = tooltipGetMemberVN;
    this.tooltipPointsAndRewards = tooltipPointsAndRewards;
    this.tvMemberType = tvMemberType;
    this.tvRecomendTxt = tvRecomendTxt;
    this.tvTitleUml = tvTitleUml;
    this.txtNotifMyBag = txtNotifMyBag;
    this.view1 = view1;
    this.view2 = view2;
    this.viewBeautySocoPoints = viewBeautySocoPoints;
    this.viewVerify = viewVerify;
  }

  /**
   * Returns the typed root, so callers can hand it to a container or to setContentView without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout attributes are therefore not
   * resolved against a container at this point, and a container the caller adds it to later
   * supplies its own layout params.
   */
  @NonNull
  public static ViewUserprofileContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserprofileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // used only to build layout params for the root, and LayoutInflater returns the new root
    // rather than the parent, so bind receives the layout root and not the container.
    View root = inflater.inflate(R.layout.view_userprofile_content, parent, false);
    // attachToParent may be true only with a non-null parent, because parent.addView is then
    // called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an already-inflated tree. rootView must be a ConstraintLayout whose
   * descendants carry every required id with the expected view classes; otherwise the call throws
   * instead of returning.
   */
  @NonNull
  public static ViewUserprofileContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code after the block still
    // knows which id failed.
    int id;
    // Labeled block used as the single exit for failures: each null check breaks out of it, which
    // skips the return and lets control fall through to the throw after the block.
    missingId: {
      id = R.id.SeeMoreTextView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the id. Its return type is taken from the variable,
      // so a view found at this id but of another class throws ClassCastException here before the
      // null check runs.
      TextView SeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (SeeMoreTextView == null) {
        // Example: if the layout has no view with id SeeMoreTextView, id still holds
        // R.id.SeeMoreTextView. This break skips every later lookup, and the message built after
        // the block names that id.
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.beauty_prof;
      TextView beautyProf = ViewBindings.findChildViewById(rootView, id);
      if (beautyProf == null) {
        break missingId;
      }

      id = R.id.beautyProfileCardView;
      CardView beautyProfileCardView = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileCardView == null) {
        break missingId;
      }

      id = R.id.beautyProfileRecycleView;
      RecyclerView beautyProfileRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (beautyProfileRecycleView == null) {
        break missingId;
      }

      id = R.id.biodataUser;
      TextView biodataUser = ViewBindings.findChildViewById(rootView, id);
      if (biodataUser == null) {
        break missingId;
      }

      id = R.id.bt_complete_now;
      TextViewBrandon btCompleteNow = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteNow == null) {
        break missingId;
      }

      id = R.id.buttonAction;
      AppCompatButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.buttonBlog;
      AppCompatImageView buttonBlog = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlog == null) {
        break missingId;
      }

      id = R.id.buttonFacebook;
      AppCompatImageView buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.buttonInstagram;
      AppCompatImageView buttonInstagram = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstagram == null) {
        break missingId;
      }

      id = R.id.buttonTwitter;
      AppCompatImageView buttonTwitter = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwitter == null) {
        break missingId;
      }

      id = R.id.buttonYoutube;
      AppCompatImageView buttonYoutube = ViewBindings.findChildViewById(rootView, id);
      if (buttonYoutube == null) {
        break missingId;
      }

      id = R.id.cardSocoXchnge;
      CardView cardSocoXchnge = ViewBindings.findChildViewById(rootView, id);
      if (cardSocoXchnge == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.collectionLayoutView;
      // The include is looked up as a plain View; only the nested binding made from it is passed
      // to the constructor.
      View collectionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayoutView == null) {
        break missingId;
      }
      // Any exception from the nested bind goes straight to this method's caller and does not pass
      // through the missing-id path below.
      CreateCollectionLayoutBinding binding_collectionLayoutView = CreateCollectionLayoutBinding.bind(collectionLayoutView);

      // No lookup and no update of id: the root itself fills this field. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-id message.
      ConstraintLayout contentHeaderProfile = (ConstraintLayout) rootView;

      // Lookups resume in field order, and the first missing id stops the scan. When several ids
      // are absent, the order of these blocks decides which one the message names.
      id = R.id.count_followers;
      TextView countFollowers = ViewBindings.findChildViewById(rootView, id);
      if (countFollowers == null) {
        break missingId;
      }

      id = R.id.count_following;
      TextView countFollowing = ViewBindings.findChildViewById(rootView, id);
      if (countFollowing == null) {
        break missingId;
      }

      id = R.id.editBannerImage;
      AppCompatImageView editBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (editBannerImage == null) {
        break missingId;
      }

      id = R.id.editProfileTextView;
      TextView editProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTextView == null) {
        break missingId;
      }

      id = R.id.expertFeaturedCollectLayout;
      // Same cast rule as for the other custom classes: a view of a different class at this id
      // fails the cast before the null check.
      ExpertFeaturedMyCollection expertFeaturedCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (expertFeaturedCollectLayout == null) {
        break missingId;
      }

      id = R.id.featuredCollectLayout;
      MyCollection featuredCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredCollectLayout == null) {
        break missingId;
      }

      id = R.id.followAndFollowingVerticleView;
      View followAndFollowingVerticleView = ViewBindings.findChildViewById(rootView, id);
      if (followAndFollowingVerticleView == null) {
        break missingId;
      }

      id = R.id.frameImageAvtar;
      FrameLayout frameImageAvtar = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAvtar == null) {
        break missingId;
      }

      id = R.id.frame_layer;
      FrameLayout frameLayer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayer == null) {
        break missingId;
      }

      id = R.id.frameMyBag;
      FrameLayout frameMyBag = ViewBindings.findChildViewById(rootView, id);
      if (frameMyBag == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.get_member_LL;
      LinearLayout getMemberLL = ViewBindings.findChildViewById(rootView, id);
      if (getMemberLL == null) {
        break missingId;
      }

      id = R.id.helpCenterrLay;
      LinearLayout helpCenterrLay = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterrLay == null) {
        break missingId;
      }

      id = R.id.image_getmember;
      AppCompatImageView imageGetmember = ViewBindings.findChildViewById(rootView, id);
      if (imageGetmember == null) {
        break missingId;
      }

      id = R.id.imageSocoBanner;
      AppCompatImageView imageSocoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageSocoBanner == null) {
        break missingId;
      }

      id = R.id.image_wishlist;
      AppCompatImageView imageWishlist = ViewBindings.findChildViewById(rootView, id);
      if (imageWishlist == null) {
        break missingId;
      }

      id = R.id.myOrders;
      LinearLayout myOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.myPointll;
      LinearLayout myPointll = ViewBindings.findChildViewById(rootView, id);
      if (myPointll == null) {
        break missingId;
      }

      id = R.id.mywishLay;
      LinearLayout mywishLay = ViewBindings.findChildViewById(rootView, id);
      if (mywishLay == null) {
        break missingId;
      }

      id = R.id.ourStoreLL;
      LinearLayout ourStoreLL = ViewBindings.findChildViewById(rootView, id);
      if (ourStoreLL == null) {
        break missingId;
      }

      id = R.id.profileBanner;
      AppCompatImageView profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }

      id = R.id.socialLL;
      LinearLayoutCompat socialLL = ViewBindings.findChildViewById(rootView, id);
      if (socialLL == null) {
        break missingId;
      }

      id = R.id.socoStartLevelAvatar;
      AppCompatImageView socoStartLevelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (socoStartLevelAvatar == null) {
        break missingId;
      }

      id = R.id.text_getmember;
      TextViewBrandon textGetmember = ViewBindings.findChildViewById(rootView, id);
      if (textGetmember == null) {
        break missingId;
      }

      id = R.id.text_wishist;
      TextViewBrandon textWishist = ViewBindings.findChildViewById(rootView, id);
      if (textWishist == null) {
        break missingId;
      }

      id = R.id.tooltipGetMemberId;
      View tooltipGetMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tooltipGetMemberId == null) {
        break missingId;
      }
      // Same pattern as collectionLayoutView: the view found at the include's id is wrapped by its
      // own binding class, and that binding is what the constructor receives.
      TooltipProfileTabGetMemberIdBinding binding_tooltipGetMemberId = TooltipProfileTabGetMemberIdBinding.bind(tooltipGetMemberId);

      id = R.id.tooltipGetMemberVN;
      View tooltipGetMemberVN = ViewBindings.findChildViewById(rootView, id);
      if (tooltipGetMemberVN == null) {
        break missingId;
      }
      // Built only after the first tooltip binding succeeds, so a failure at tooltipGetMemberId
      // means this include is never looked up.
      TooltipProfileTabGetMemberVnBinding binding_tooltipGetMemberVN = TooltipProfileTabGetMemberVnBinding.bind(tooltipGetMemberVN);

      id = R.id.tooltipPointsAndRewards;
      View tooltipPointsAndRewards = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointsAndRewards == null) {
        break missingId;
      }
      // Last of the nested bindings; after this point, every remaining lookup stores a view
      // directly.
      TooltipProfileTabPointsRewardsBinding binding_tooltipPointsAndRewards = TooltipProfileTabPointsRewardsBinding.bind(tooltipPointsAndRewards);

      id = R.id.tvMemberType;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tvRecomendTxt;
      TextView tvRecomendTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomendTxt == null) {
        break missingId;
      }

      id = R.id.tv_title_uml;
      TextView tvTitleUml = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUml == null) {
        break missingId;
      }

      id = R.id.txtNotifMyBag;
      TextViewBrandon txtNotifMyBag = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifMyBag == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Cast to the project view class BeautyStarProfileView, so a different class at this id
      // throws ClassCastException here.
      id = R.id.viewBeautySocoPoints;
      BeautyStarProfileView viewBeautySocoPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewBeautySocoPoints == null) {
        break missingId;
      }

      // Final lookup. A layout missing only viewVerify passes every earlier check and breaks here
      // with id set to R.id.viewVerify.
      id = R.id.viewVerify;
      CardView viewVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewVerify == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view. rootView is cast again here, so the same
      // object is passed as both the root and contentHeaderProfile.
      return new ViewUserprofileContentBinding((ConstraintLayout) rootView, SeeMoreTextView, avatar,
          beautyProf, beautyProfileCardView, beautyProfileRecycleView, biodataUser, btCompleteNow,
          buttonAction, buttonBlog, buttonFacebook, buttonInstagram, buttonTwitter, buttonYoutube,
          cardSocoXchnge, cardViewLayout, binding_collectionLayoutView, contentHeaderProfile,
          countFollowers, countFollowing, editBannerImage, editProfileTextView,
          expertFeaturedCollectLayout, featuredCollectLayout, followAndFollowingVerticleView,
          frameImageAvtar, frameLayer, frameMyBag, fullname, getMemberLL, helpCenterrLay,
          imageGetmember, imageSocoBanner, imageWishlist, myOrders, myPointll, mywishLay,
          ourStoreLL, profileBanner, socialLL, socoStartLevelAvatar, textGetmember, textWishist,
          binding_tooltipGetMemberId, binding_tooltipGetMemberVN, binding_tooltipPointsAndRewards,
          tvMemberType, tvRecomendTxt, tvTitleUml, txtNotifMyBag, view1, view2,
          viewBeautySocoPoints, viewVerify);
    }
    // Runs only after a break, when id holds the lookup that failed. getResourceName turns the
    // numeric id into its full package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException here rather than as a null field later.
    // For example, a layout lacking avatar produces a message ending with the resource name of
    // avatar, and the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
