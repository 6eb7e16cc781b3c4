/*
 * Holds typed references to the views of one article item card in a list. These are title and
 * description text, like and comment counts with their icons, profile, report and share icons, and
 * a user name. inflate builds the card and passes its root to bind, which looks up thirteen
 * children by id in a fixed order. bind throws NullPointerException naming the first id that is
 * missing. One of the fourteen view fields, mainLayout, is not looked up at all but is the card
 * root itself. Callers therefore reach the same CardView through both getRoot and mainLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class AdapterArticleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView articleDescriptionTextView;

  /**
   * Typed as a CardView, so only CardView members are available on it without a cast.
   */
  @NonNull
  public final CardView articleImageView;

  @NonNull
  public final AppCompatImageView articleIv;

  @NonNull
  public final TextView articleTitleTextView;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final AppCompatImageView commentIv;

  @NonNull
  public final AppCompatImageView imgBeautyLevel;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final AppCompatImageView likeIv;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of a
   * looked-up child.
   */
  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final AppCompatImageView profileIv;

  @NonNull
  public final AppCompatImageView reportIv;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final TextView userNameTv;

  private AdapterArticleItemBinding(@NonNull CardView rootView,
      @NonNull TextView articleDescriptionTextView, @NonNull CardView articleImageView,
      @NonNull AppCompatImageView articleIv, @NonNull TextView articleTitleTextView,
      @NonNull TextView commentCountTv, @NonNull AppCompatImageView commentIv,
      @NonNull AppCompatImageView imgBeautyLevel, @NonNull TextView likeCountTv,
      @NonNull AppCompatImageView likeIv, @NonNull CardView mainLayout,
      @NonNull AppCompatImageView profileIv, @NonNull AppCompatImageView reportIv,
      @NonNull AppCompatImageView shareIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.articleDescriptionTextView = articleDescriptionTextView;
    this.articleImageView = articleImageView;
    this.articleIv = articleIv;
    this.articleTitleTextView = articleTitleTextView;
    this.commentCountTv = commentCountTv;
    this.commentIv = commentIv;
    this.imgBeautyLevel = imgBeautyLevel;
    this.likeCountTv = likeCountTv;
    this.likeIv = likeIv;
    this.mainLayout = mainLayout;
    this.profileIv = profileIv;
    this.reportIv = reportIv;
    this.shareIv = shareIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the card's layout_* attributes unapplied and the view detached,
    // which matters when the item is later placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a non-null parent supplies layout params for the card; it is added
    // to parent below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. For
    // example, if comment_iv is absent, commentCountTv has already been found, the search stops,
    // and the message names comment_iv.
    missingId: {
      id = R.id.articleDescriptionTextView;
      TextView articleDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.articleImageView;
      CardView articleImageView = ViewBindings.findChildViewById(rootView, id);
      if (articleImageView == null) {
        break missingId;
      }

      id = R.id.article_iv;
      AppCompatImageView articleIv = ViewBindings.findChildViewById(rootView, id);
      if (articleIv == null) {
        break missingId;
      }

      id = R.id.articleTitleTextView;
      TextView articleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTextView == null) {
        break missingId;
      }

      id = R.id.comment_count_tv;
      TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTv == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      AppCompatImageView commentIv = ViewBindings.findChildViewById(rootView, id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.img_beauty_level;
      AppCompatImageView imgBeautyLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgBeautyLevel == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.like_iv;
      AppCompatImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      // The root is cast here, between the like_iv and profile_iv lookups. If the root is not a
      // CardView, ClassCastException is thrown at this point, and profile_iv, report_iv, share_iv
      // and user_name_tv are never checked.
      CardView mainLayout = (CardView) rootView;

      id = R.id.profile_iv;
      AppCompatImageView profileIv = ViewBindings.findChildViewById(rootView, id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.report_iv;
      AppCompatImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root is cast again for rootView, and it is the same object as mainLayout; the
      // arguments follow the constructor's parameter order.
      return new AdapterArticleItemBinding((CardView) rootView, articleDescriptionTextView,
          articleImageView, articleIv, articleTitleTextView, commentCountTv, commentIv,
          imgBeautyLevel, likeCountTv, likeIv, mainLayout, profileIv, reportIv, shareIv, userNameTv);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the missing
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
