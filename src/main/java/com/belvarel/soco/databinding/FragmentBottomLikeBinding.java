/*
 * Wraps the fragment_bottom_like layout with non-null handles to its close image, ErrorView,
 * likeRecyclerView and the text_count_like text. The inflate overloads produce a tree and pass it
 * to bind. bind resolves the four ids in declaration order and constructs the wrapper only when
 * all four exist; otherwise it throws with the missing id's name.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.ErrorView;
import com.belvarel.soco.view.TextViewBrandon;

public final class FragmentBottomLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView likeRecyclerView;

  @NonNull
  public final TextViewBrandon textCountLike;

  private FragmentBottomLikeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ErrorView errorView,
      @NonNull RecyclerView likeRecyclerView, @NonNull TextViewBrandon textCountLike) {
    this.rootView = rootView;
    this.close = close;
    this.errorView = errorView;
    this.likeRecyclerView = likeRecyclerView;
    this.textCountLike = textCountLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_like, parent, false);
    // Attachment is done here after inflation, since the inflater was told not to attach. bind
    // then runs on the root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.likeRecyclerView;
      RecyclerView likeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (likeRecyclerView == null) {
        break missingId;
      }

      // This is the final check. Reaching it means close, errorView and likeRecyclerView were all
      // found, so a failure here can only report text_count_like.
      id = R.id.text_count_like;
      TextViewBrandon textCountLike = ViewBindings.findChildViewById(rootView, id);
      if (textCountLike == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBottomLikeBinding((LinearLayout) rootView, close, errorView,
          likeRecyclerView, textCountLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
