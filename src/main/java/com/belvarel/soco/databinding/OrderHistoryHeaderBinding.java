/*
 * Holds typed references to the order_history_header resource, with a LinearLayout root, three
 * direct child views and a nested binding for an included block. Inflate builds the tree and
 * passes it to bind. Bind finds the included view first, wraps it with
 * CompleteProfileMyOrderBinding.bind, then looks up the remaining three views, and throws on the
 * first id that comes back empty.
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

public final class OrderHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding for the included layout, not the raw view; its own fields reach the views
     * inside that block.
     */
    @NonNull
    public final CompleteProfileMyOrderBinding completeProfile;

    @NonNull
    public final AppCompatImageView crossImgHelpCenter;

    @NonNull
    public final LinearLayout helpCenterLL;

    @NonNull
    public final TextView helpCenterTv;

    private OrderHistoryHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CompleteProfileMyOrderBinding completeProfile,
            @NonNull AppCompatImageView crossImgHelpCenter, @NonNull LinearLayout helpCenterLL,
            @NonNull TextView helpCenterTv) {
        this.rootView = rootView;
        this.completeProfile = completeProfile;
        this.crossImgHelpCenter = crossImgHelpCenter;
        this.helpCenterLL = helpCenterLL;
        this.helpCenterTv = helpCenterTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout parameters; attaching is left to the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.order_history_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderHistoryHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id for the error.
        int id;
        missingId: {
            id = R.id.complete_profile;
            // Found as a plain View because only its subtree is needed, and that subtree is bound
            // in the next step.
            View completeProfile = ViewBindings.findChildViewById(rootView, id);
            if (completeProfile == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested binding is built even when a later
            // view turns out to be missing and the whole bind then throws.
            CompleteProfileMyOrderBinding binding_completeProfile = CompleteProfileMyOrderBinding.bind(completeProfile);

            id = R.id.crossImgHelpCenter;
            AppCompatImageView crossImgHelpCenter = ViewBindings.findChildViewById(rootView, id);
            if (crossImgHelpCenter == null) {
                break missingId;
            }

            id = R.id.helpCenterLL;
            LinearLayout helpCenterLL = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterLL == null) {
                break missingId;
            }

            id = R.id.help_center_tv;
            TextView helpCenterTv = ViewBindings.findChildViewById(rootView, id);
            if (helpCenterTv == null) {
                break missingId;
            }

            // The root cast is applied only here, so a root that is not a LinearLayout fails with
            // ClassCastException after all lookups succeed.
            return new OrderHistoryHeaderBinding((LinearLayout) rootView,
                    binding_completeProfile, crossImgHelpCenter, helpCenterLL, helpCenterTv);
        }
        // Reached only through a break, so id names the failed lookup; if complete_profile is
        // present but crossImgHelpCenter is not, the message names crossImgHelpCenter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
