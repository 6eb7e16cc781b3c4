/*
 * Binds the title_content layout, a FrameLayout holding a title text, a see-all text and an image
 * inside a CardView. inflate produces the view tree and passes it to bind, which looks up four ids
 * in order and builds the binding only if all are found. The first missing id in lookup order is
 * reported by resource name in a NullPointerException.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class TitleContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgDailyDealsTitle;

  /**
   * Found by its own id under the root. imgDailyDealsTitle is also looked up from the root, not
   * from inside this card.
   */
  @NonNull
  public final CardView imgDailyDealsTitleCardView;

  @NonNull
  public final TextViewBrandon txtSeeAll;

  @NonNull
  public final TextViewBrandon txtTitle;

  private TitleContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgDailyDealsTitle,
      @NonNull CardView imgDailyDealsTitleCardView, @NonNull TextViewBrandon txtSeeAll,
      @NonNull TextViewBrandon txtTitle) {
    this.rootView = rootView;
    this.imgDailyDealsTitle = imgDailyDealsTitle;
    this.imgDailyDealsTitleCardView = imgDailyDealsTitleCardView;
    this.txtSeeAll = txtSeeAll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflation, so
   * the result of inflate is still the FrameLayout root that bind expects.
   */
  @NonNull
  public static TitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before its card. If both are absent, the exception names
      // img_daily_deals_title.
      id = R.id.img_daily_deals_title;
      AppCompatImageView imgDailyDealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDealsTitle == null) {
        break missingId;
      }

      id = R.id.img_daily_deals_title_cardView;
      CardView imgDailyDealsTitleCardView = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyDealsTitleCardView == null) {
        break missingId;
      }

      id = R.id.txt_see_all;
      TextViewBrandon txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewBrandon txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed. A root of another type then
      // fails with ClassCastException.
      return new TitleContentBinding((FrameLayout) rootView, imgDailyDealsTitle,
          imgDailyDealsTitleCardView, txtSeeAll, txtTitle);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
