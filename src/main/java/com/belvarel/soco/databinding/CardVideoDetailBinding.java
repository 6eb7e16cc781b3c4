/*
 * Wraps the card_video_detail layout, whose only bound child is a SocoJournalCardStatusEvents view
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind looks the
 * child up by id and either builds the binding or throws a NullPointerException that names the
 * missing id.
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

public final class CardVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SocoJournalCardStatusEvents viewSocoJournalCardStatusEvents;

  private CardVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SocoJournalCardStatusEvents viewSocoJournalCardStatusEvents) {
    this.rootView = rootView;
    this.viewSocoJournalCardStatusEvents = viewSocoJournalCardStatusEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card root comes back. The parent, if given, only supplies
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.card_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean viewSocoJournalCardStatusEvents was not found,
    // so the message always names that id.
    missingId: {
      id = R.id.viewSocoJournalCardStatusEvents;
      SocoJournalCardStatusEvents viewSocoJournalCardStatusEvents = ViewBindings.findChildViewById(rootView, R.id.viewSocoJournalCardStatusEvents);
      if (viewSocoJournalCardStatusEvents == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root that isn't a LinearLayout
      // throws ClassCastException rather than the missing-id error.
      return new CardVideoDetailBinding((LinearLayout) rootView, viewSocoJournalCardStatusEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
