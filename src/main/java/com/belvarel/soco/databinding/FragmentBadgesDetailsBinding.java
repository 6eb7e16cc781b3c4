/*
 * Gives typed access to six child views of the fragment_badges_details layout, and all six are
 * guaranteed non-null. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks each child up by id in a fixed order and only then calls the private constructor, so an
 * instance never exists with a view missing. bind can also wrap a tree inflated elsewhere,
 * provided its root is a LinearLayout.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentBadgesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewBrandon articleTxt;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextViewBrandon badegeTxt;

  @NonNull
  public final TextViewBrandon lockText;

  @NonNull
  public final TextViewBrandon publishArtcile;

  @NonNull
  public final TextView unloackTxt;

  private FragmentBadgesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewBrandon articleTxt, @NonNull AppCompatImageView avatar,
      @NonNull TextViewBrandon badegeTxt, @NonNull TextViewBrandon lockText,
      @NonNull TextViewBrandon publishArtcile, @NonNull TextView unloackTxt) {
    this.rootView = rootView;
    this.articleTxt = articleTxt;
    this.avatar = avatar;
    this.badegeTxt = badegeTxt;
    this.lockText = lockText;
    this.publishArtcile = publishArtcile;
    this.unloackTxt = unloackTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params suited to that parent
    // without adding it. The addView below attaches it only when requested, and bind sees the same
    // tree in both cases.
    View root = inflater.inflate(R.layout.fragment_badges_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgesDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if article_txt and avatar are found but badege_txt is not, id still holds
      // R.id.badege_txt when the block is left. The error then names that view, and lock_text
      // onward are never searched.
      id = R.id.article_txt;
      TextViewBrandon articleTxt = ViewBindings.findChildViewById(rootView, id);
      if (articleTxt == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badege_txt;
      TextViewBrandon badegeTxt = ViewBindings.findChildViewById(rootView, id);
      if (badegeTxt == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextViewBrandon lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.publish_artcile;
      TextViewBrandon publishArtcile = ViewBindings.findChildViewById(rootView, id);
      if (publishArtcile == null) {
        break missingId;
      }

      id = R.id.unloack_txt;
      TextView unloackTxt = ViewBindings.findChildViewById(rootView, id);
      if (unloackTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a LinearLayout.
      return new FragmentBadgesDetailsBinding((LinearLayout) rootView, articleTxt, avatar,
          badegeTxt, lockText, publishArtcile, unloackTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
