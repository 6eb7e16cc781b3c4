/*
 * Holds typed references to fifteen required child views of the fragment_userprofile_beauty
 * layout, whose root must be a FrameLayout. Ten of the children form two parallel sets, beauty and
 * interest, each looked up as an ErrorView, a TextViewBrandon, a LinearLayout, a TextView and a
 * RecyclerView under matching ids. The rest are a PreloaderView, a SwipeRefreshLayout, a TextView
 * and two more TextViewBrandon fields. The inflate overloads feed the inflated root to bind, which
 * checks all fifteen before the private constructor runs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.PreloaderView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentUserprofileBeautyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the children; getRoot returns it with that type so callers need
   * no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its type with interestErrorView but not its id; bind looks this one up first.
   */
  @NonNull
  public final ErrorView beautyErrorView;

  @NonNull
  public final TextViewBrandon buttonCompleteBeauty;

  @NonNull
  public final TextViewBrandon buttonCompleteInterest;

  @NonNull
  public final LinearLayout contentEmptyBeauty;

  @NonNull
  public final LinearLayout contentEmptyInterest;

  @NonNull
  public final TextView editBeautyView;

  @NonNull
  public final TextView editInterestView;

  @NonNull
  public final ErrorView interestErrorView;

  @NonNull
  public final RecyclerView listBeauty;

  @NonNull
  public final RecyclerView listInterest;

  @NonNull
  public final PreloaderView preloaderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextViewBrandon txtInterest;

  @NonNull
  public final TextViewBrandon txtProfile;

  /**
   * Takes the fifteen children in the same order bind finds them, after the root.
   */
  private FragmentUserprofileBeautyBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorView beautyErrorView, @NonNull TextViewBrandon buttonCompleteBeauty,
      @NonNull TextViewBrandon buttonCompleteInterest, @NonNull LinearLayout contentEmptyBeauty,
      @NonNull LinearLayout contentEmptyInterest, @NonNull TextView editBeautyView,
      @NonNull TextView editInterestView, @NonNull ErrorView interestErrorView,
      @NonNull RecyclerView listBeauty, @NonNull RecyclerView listInterest,
      @NonNull PreloaderView preloaderView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textError, @NonNull TextViewBrandon txtInterest,
      @NonNull TextViewBrandon txtProfile) {
    this.rootView = rootView;
    this.beautyErrorView = beautyErrorView;
    this.buttonCompleteBeauty = buttonCompleteBeauty;
    this.buttonCompleteInterest = buttonCompleteInterest;
    this.contentEmptyBeauty = contentEmptyBeauty;
    this.contentEmptyInterest = contentEmptyInterest;
    this.editBeautyView = editBeautyView;
    this.editInterestView = editInterestView;
    this.interestErrorView = interestErrorView;
    this.listBeauty = listBeauty;
    this.listInterest = listInterest;
    this.preloaderView = preloaderView;
    this.swipeRefresh = swipeRefresh;
    this.textError = textError;
    this.txtInterest = txtInterest;
    this.txtProfile = txtProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserprofileBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserprofileBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent, if given, only lets it build LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.fragment_userprofile_beauty, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserprofileBeautyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Fifteen lookups run in fixed order and each null breaks out with id set to that lookup. For
    // example, a layout lacking only txtProfile passes fourteen checks and fails at the fifteenth;
    // one lacking both listBeauty and txtProfile reports listBeauty, the ninth.
    missingId: {
      id = R.id.beauty_error_view;
      // Assigning the result casts it to ErrorView, so a view of another class under
      // beauty_error_view throws ClassCastException rather than reaching the null check.
      ErrorView beautyErrorView = ViewBindings.findChildViewById(rootView, id);
      if (beautyErrorView == null) {
        break missingId;
      }

      id = R.id.buttonCompleteBeauty;
      TextViewBrandon buttonCompleteBeauty = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleteBeauty == null) {
        break missingId;
      }

      id = R.id.buttonCompleteInterest;
      TextViewBrandon buttonCompleteInterest = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompleteInterest == null) {
        break missingId;
      }

      id = R.id.contentEmptyBeauty;
      LinearLayout contentEmptyBeauty = ViewBindings.findChildViewById(rootView, id);
      if (contentEmptyBeauty == null) {
        break missingId;
      }

      id = R.id.contentEmptyInterest;
      LinearLayout contentEmptyInterest = ViewBindings.findChildViewById(rootView, id);
      if (contentEmptyInterest == null) {
        break missingId;
      }

      id = R.id.editBeautyView;
      TextView editBeautyView = ViewBindings.findChildViewById(rootView, id);
      if (editBeautyView == null) {
        break missingId;
      }

      id = R.id.editInterestView;
      TextView editInterestView = ViewBindings.findChildViewById(rootView, id);
      if (editInterestView == null) {
        break missingId;
      }

      id = R.id.interest_error_view;
      ErrorView interestErrorView = ViewBindings.findChildViewById(rootView, id);
      if (interestErrorView == null) {
        break missingId;
      }

      id = R.id.listBeauty;
      RecyclerView listBeauty = ViewBindings.findChildViewById(rootView, id);
      if (listBeauty == null) {
        break missingId;
      }

      id = R.id.listInterest;
      RecyclerView listInterest = ViewBindings.findChildViewById(rootView, id);
      if (listInterest == null) {
        break missingId;
      }

      id = R.id.preloader_view;
      PreloaderView preloaderView = ViewBindings.findChildViewById(rootView, id);
      if (preloaderView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // swipe_refresh is the twelfth lookup, so its absence is reported only when the eleven
      // before it were all found.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.txtInterest;
      TextViewBrandon txtInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtInterest == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextViewBrandon txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, even though all fifteen
      // children were found.
      return new FragmentUserprofileBeautyBinding((FrameLayout) rootView, beautyErrorView,
          buttonCompleteBeauty, buttonCompleteInterest, contentEmptyBeauty, contentEmptyInterest,
          editBeautyView, editInterestView, interestErrorView, listBeauty, listInterest,
          preloaderView, swipeRefresh, textError, txtInterest, txtProfile);
    }
    // getResourceName turns the failed integer id into package:id/entry form, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
