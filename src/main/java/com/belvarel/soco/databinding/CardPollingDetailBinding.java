package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class CardPollingDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearArticleContent;

  private CardPollingDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearArticleContent) {
    this.rootView = rootView;
    this.linearArticleContent = linearArticleContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPollingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPollingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the optional attach happens through addView. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.card_polling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPollingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.linear_article_content;
      LinearLayout linearArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (linearArticleContent == null) {
        break missingId;
      }

      // This cast happens only after the child was found. A root that is not a ScrollView
      // therefore fails with ClassCastException here instead of with the missing-view message.
      return new CardPollingDetailBinding((ScrollView) rootView, linearArticleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
