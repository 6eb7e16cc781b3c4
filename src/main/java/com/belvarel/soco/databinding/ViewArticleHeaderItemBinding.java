/*
 * Holds typed references into an article header layout: a ConstraintLayout root containing a
 * button, title and description labels, an image and a label container. Callers get an instance
 * from an inflate overload or by passing an already built view to bind. Every route ends in bind,
 * which searches for the five children in sequence and throws, naming the first one not found.
 */
package com.belvarel.soco.databinding;


import com.belvarel.soco.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.view.ButtonBrandonNew;
import com.belvarel.soco.view.TextViewBrandon;

public final class ViewArticleHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonBrandonNew buttonArticle;

  @NonNull
  public final TextViewBrandon headerJournalDesc;

  @NonNull
  public final TextViewBrandon headerJournalTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout label;

  private ViewArticleHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonBrandonNew buttonArticle, @NonNull TextViewBrandon headerJournalDesc,
      @NonNull TextViewBrandon headerJournalTitle, @NonNull ImageView image,
      @NonNull LinearLayout label) {
    this.rootView = rootView;
    this.buttonArticle = buttonArticle;
    this.headerJournalDesc = headerJournalDesc;
    this.headerJournalTitle = headerJournalTitle;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no parent-typed layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArticleHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only shapes the root's layout params. The
    // addView call below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(com.belvarel.soco.R.layout.view_article_header_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArticleHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, and a null result breaks out with id still
    // pointing at that view. For example, if button_article and header_journal_desc are found but
    // header_journal_title is not, the error names header_journal_title.
    missingId: {
      id = com.belvarel.soco.R.id.button_article;
      ButtonBrandonNew buttonArticle = ViewBindings.findChildViewById(rootView, id);
      if (buttonArticle == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.header_journal_desc;
      TextViewBrandon headerJournalDesc = ViewBindings.findChildViewById(rootView, id);
      if (headerJournalDesc == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.header_journal_title;
      TextViewBrandon headerJournalTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerJournalTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.belvarel.soco.R.id.label;
      LinearLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewArticleHeaderItemBinding((ConstraintLayout) rootView, buttonArticle,
          headerJournalDesc, headerJournalTitle, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
