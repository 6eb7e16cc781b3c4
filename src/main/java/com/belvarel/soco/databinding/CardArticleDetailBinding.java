/*
 * Holds typed references to the views of the card_article_detail layout. inflate builds the view
 * tree and hands it to bind. bind uses the root itself as linearArticleContent and finds the
 * journal status child by id. If that child is absent, it throws a NullPointerException naming the
 * id; otherwise callers reach the whole tree through getRoot.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;
import com.belvarel.soco.view.SocoJournalCardStatusEvents;

public final class CardArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root to LinearLayout and passes it for
   * both fields, so a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout linearArticleContent;

  @NonNull
  public final SocoJournalCardStatusEvents viewSocoJournalCardStatusEvents;

  private CardArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearArticleContent,
      @NonNull SocoJournalCardStatusEvents viewSocoJournalCardStatusEvents) {
    this.rootView = rootView;
    this.linearArticleContent = linearArticleContent;
    this.viewSocoJournalCardStatusEvents = viewSocoJournalCardStatusEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardArticleDetailBinding bind(@NonNull View rootView) {
    // The root itself is the content layout and is not searched for. A root that is not a
    // LinearLayout fails here with ClassCastException, before the child lookup runs.
    LinearLayout linearArticleContent = (LinearLayout) rootView;

    SocoJournalCardStatusEvents viewSocoJournalCardStatusEvents = ViewBindings.findChildViewById(rootView, R.id.viewSocoJournalCardStatusEvents
);
    if (viewSocoJournalCardStatusEvents == null) {
      String missingId = rootView.getResources().getResourceName(R.id.viewSocoJournalCardStatusEvents
);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardArticleDetailBinding((LinearLayout) rootView, linearArticleContent,
        viewSocoJournalCardStatusEvents);
  }
}
