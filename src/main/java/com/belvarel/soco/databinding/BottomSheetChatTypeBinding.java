/*
 * Binds the bottom_sheet_chat_type layout, whose root is a FrameLayout, to three image and text
 * pairs (chatLine, chatLive, chatWhatsapp) and a close image. Callers can use either inflate
 * overload, both of which lead into bind, or call bind directly on a view they inflated
 * themselves. bind resolves the seven children in sequence. It either returns a fully populated
 * binding or throws a NullPointerException carrying the resource name of the first id it could not
 * find. getRoot exposes the FrameLayout for the caller to display.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class BottomSheetChatTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatLine;

  @NonNull
  public final TextView chatLineText;

  @NonNull
  public final ImageView chatLive;

  @NonNull
  public final TextView chatLiveText;

  @NonNull
  public final ImageView chatWhatsapp;

  @NonNull
  public final TextView chatWhatsappText;

  @NonNull
  public final ImageView close;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it receives has
   * already passed a null check.
   */
  private BottomSheetChatTypeBinding(@NonNull FrameLayout rootView, @NonNull ImageView chatLine,
      @NonNull TextView chatLineText, @NonNull ImageView chatLive, @NonNull TextView chatLiveText,
      @NonNull ImageView chatWhatsapp, @NonNull TextView chatWhatsappText,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.chatLine = chatLine;
    this.chatLineText = chatLineText;
    this.chatLive = chatLive;
    this.chatLiveText = chatLiveText;
    this.chatWhatsapp = chatWhatsapp;
    this.chatWhatsappText = chatWhatsappText;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false and adding the view afterwards lets both overloads share
    // one path into bind. bind then receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_type, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatTypeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chatLine;
      ImageView chatLine = ViewBindings.findChildViewById(rootView, id);
      if (chatLine == null) {
        break missingId;
      }

      id = R.id.chatLineText;
      TextView chatLineText = ViewBindings.findChildViewById(rootView, id);
      if (chatLineText == null) {
        break missingId;
      }

      id = R.id.chatLive;
      ImageView chatLive = ViewBindings.findChildViewById(rootView, id);
      if (chatLive == null) {
        break missingId;
      }

      id = R.id.chatLiveText;
      TextView chatLiveText = ViewBindings.findChildViewById(rootView, id);
      if (chatLiveText == null) {
        break missingId;
      }

      id = R.id.chatWhatsapp;
      ImageView chatWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (chatWhatsapp == null) {
        break missingId;
      }

      id = R.id.chatWhatsappText;
      TextView chatWhatsappText = ViewBindings.findChildViewById(rootView, id);
      if (chatWhatsappText == null) {
        break missingId;
      }

      // The id close is also used by other layouts in this package. The lookup is scoped to
      // rootView, so only a close view inside this hierarchy satisfies it.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new BottomSheetChatTypeBinding((FrameLayout) rootView, chatLine, chatLineText,
          chatLive, chatLiveText, chatWhatsapp, chatWhatsappText, close);
    }
    // For example, with chatLine and chatLineText present but chatLive absent, id was last set to
    // R.id.chatLive. That name appears in the message, and the remaining four views are not looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
