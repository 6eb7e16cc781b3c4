/*
 * Binds the adapter_county_code layout, whose LinearLayout root holds three required children: two
 * TextViews and an image view. inflate builds the tree and delegates to bind, which looks each
 * child up by ID. If a child is absent, bind throws a NullPointerException naming the first one
 * missing; otherwise it returns a binding with final fields whose getRoot gives the LinearLayout.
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

public final class AdapterCountyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCodeTv;

  @NonNull
  public final AppCompatImageView countryImage;

  @NonNull
  public final TextView countryNameTv;

  private AdapterCountyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView countryCodeTv,
      @NonNull AppCompatImageView countryImage, @NonNull TextView countryNameTv) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.countryImage = countryImage;
    this.countryNameTv = countryNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_county_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountyCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // id keeps the last ID tried, so after a break it names the missing view. With country_image
    // absent, for example, the message reports country_image even if country_name_tv is also
    // missing, because the later lookup never runs.
    missingId: {
      id = R.id.country_code_tv;
      TextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      id = R.id.country_image;
      AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it runs only after all three lookups
      // succeed, so a wrong root type fails here with ClassCastException.
      return new AdapterCountyCodeBinding((LinearLayout) rootView, countryCodeTv, countryImage,
          countryNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
