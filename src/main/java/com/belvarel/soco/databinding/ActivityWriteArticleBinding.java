/*
 * Binds the article-writing layout to typed fields: a rich text editor view, its toolbar and
 * editor buttons, two text inputs, a text view, a horizontal scroll view and a top toolbar.
 * inflate builds the tree and passes its root to bind. bind looks up thirteen child views by id in
 * order and constructs the instance only when all of them are present. The root is also exposed as
 * the field root, with no lookup. A missing child aborts with an exception that names the first
 * absent id.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jkcarino.rtexteditorview.RTextEditorButton;
import com.jkcarino.rtexteditorview.RTextEditorToolbar;
import com.jkcarino.rtexteditorview.RTextEditorView;
import com.belvarel.soco.R;
import com.belvarel.soco.view.EditTextBrandon;
import com.belvarel.soco.view.TextViewBrandon;
import com.belvarel.soco.view.ToolbarContent;

public final class ActivityWriteArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the view it receives to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextEditorButton addIcon;

  @NonNull
  public final EditText edSelectTitle;

  @NonNull
  public final RTextEditorToolbar editorToolbar;

  @NonNull
  public final RTextEditorView editorViewArticle;

  @NonNull
  public final EditTextBrandon etSummary;

  @NonNull
  public final RTextEditorButton insertLink;

  /**
   * Refers to the same object as rootView. bind casts the root instead of searching for it, so
   * this field and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RTextEditorButton rteRedo;

  @NonNull
  public final RTextEditorButton rteUndo;

  @NonNull
  public final RTextEditorButton textBackColor;

  @NonNull
  public final RTextEditorButton textForeColor;

  @NonNull
  public final TextViewBrandon textviewCount;

  @NonNull
  public final HorizontalScrollView toolbarScrollview;

  @NonNull
  public final ToolbarContent toolbarWriteReview;

  /**
   * Private, so only bind creates instances. It stores the already checked views as given.
   */
  private ActivityWriteArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextEditorButton addIcon, @NonNull EditText edSelectTitle,
      @NonNull RTextEditorToolbar editorToolbar, @NonNull RTextEditorView editorViewArticle,
      @NonNull EditTextBrandon etSummary, @NonNull RTextEditorButton insertLink,
      @NonNull RelativeLayout root, @NonNull RTextEditorButton rteRedo,
      @NonNull RTextEditorButton rteUndo, @NonNull RTextEditorButton textBackColor,
      @NonNull RTextEditorButton textForeColor, @NonNull TextViewBrandon textviewCount,
      @NonNull HorizontalScrollView toolbarScrollview, @NonNull ToolbarContent toolbarWriteReview) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.edSelectTitle = edSelectTitle;
    this.editorToolbar = editorToolbar;
    this.editorViewArticle = editorViewArticle;
    this.etSummary = etSummary;
    this.insertLink = insertLink;
    this.root = root;
    this.rteRedo = rteRedo;
    this.rteUndo = rteUndo;
    this.textBackColor = textBackColor;
    this.textForeColor = textForeColor;
    this.textviewCount = textviewCount;
    this.toolbarScrollview = toolbarScrollview;
    this.toolbarWriteReview = toolbarWriteReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_write_article, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView. Because attaching
    // happens before bind, a later missing-id failure leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteArticleBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can name whichever lookup broke out.
    int id;
    // Lookups run in this order and the first null breaks out. For example, if editorToolbar and
    // textviewCount are both absent, only R.id.editorToolbar is reported.
    missingId: {
      id = R.id.addIcon;
      // The generic lookup result is cast unchecked to RTextEditorButton, so a view of another
      // class with this id throws ClassCastException rather than returning null.
      RTextEditorButton addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.edSelectTitle;
      EditText edSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (edSelectTitle == null) {
        break missingId;
      }

      id = R.id.editorToolbar;
      RTextEditorToolbar editorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editorToolbar == null) {
        break missingId;
      }

      id = R.id.editor_view_article;
      RTextEditorView editorViewArticle = ViewBindings.findChildViewById(rootView, id);
      if (editorViewArticle == null) {
        break missingId;
      }

      id = R.id.etSummary;
      EditTextBrandon etSummary = ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.insertLink;
      RTextEditorButton insertLink = ViewBindings.findChildViewById(rootView, id);
      if (insertLink == null) {
        break missingId;
      }

      // The root view is cast directly, with no lookup and no change to id. This cast happens
      // midway through the sequence, so a root that is not a RelativeLayout throws
      // ClassCastException before rteRedo and the later ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rteRedo;
      RTextEditorButton rteRedo = ViewBindings.findChildViewById(rootView, id);
      if (rteRedo == null) {
        break missingId;
      }

      id = R.id.rteUndo;
      RTextEditorButton rteUndo = ViewBindings.findChildViewById(rootView, id);
      if (rteUndo == null) {
        break missingId;
      }

      id = R.id.textBackColor;
      RTextEditorButton textBackColor = ViewBindings.findChildViewById(rootView, id);
      if (textBackColor == null) {
        break missingId;
      }

      id = R.id.textForeColor;
      RTextEditorButton textForeColor = ViewBindings.findChildViewById(rootView, id);
      if (textForeColor == null) {
        break missingId;
      }

      id = R.id.textviewCount;
      TextViewBrandon textviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCount == null) {
        break missingId;
      }

      id = R.id.toolbar_scrollview;
      HorizontalScrollView toolbarScrollview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScrollview == null) {
        break missingId;
      }

      id = R.id.toolbarWriteReview;
      ToolbarContent toolbarWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWriteReview == null) {
        break missingId;
      }

      // The first argument and root are the same view, cast to RelativeLayout twice. The instance
      // is built only after every lookup has passed.
      return new ActivityWriteArticleBinding((RelativeLayout) rootView, addIcon, edSelectTitle,
          editorToolbar, editorViewArticle, etSummary, insertLink, root, rteRedo, rteUndo,
          textBackColor, textForeColor, textviewCount, toolbarScrollview, toolbarWriteReview);
    }
    // Converts the failing id to its package:type/entry name. For example, a missing insertLink
    // produces a message ending in id/insertLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
