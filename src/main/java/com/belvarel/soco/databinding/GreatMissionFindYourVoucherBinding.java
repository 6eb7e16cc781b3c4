/*
 * Binds a ConstraintLayout-rooted layout holding a button, an icon and two text views. Either
 * inflate overload builds the tree without attaching it, adds it to the parent only on request,
 * and passes it to bind. bind finds the four views by id in order. It builds the binding when all
 * exist, and otherwise throws a NullPointerException that names the first missing id's resource.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvarel.soco.R;

public final class GreatMissionFindYourVoucherBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that bind casts to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton findVoucherButton;

    @NonNull
    public final AppCompatImageView findVoucherIcon;

    @NonNull
    public final TextView findVoucherTv;

    @NonNull
    public final TextView findVoucherdescriptiontv;

    /**
     * Private; bind supplies all four views only after every lookup returned non-null.
     */
    private GreatMissionFindYourVoucherBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull AppCompatButton findVoucherButton, @NonNull AppCompatImageView findVoucherIcon,
                                               @NonNull TextView findVoucherTv,
                                               @NonNull TextView findVoucherdescriptiontv) {
        this.rootView = rootView;
        this.findVoucherButton = findVoucherButton;
        this.findVoucherIcon = findVoucherIcon;
        this.findVoucherTv = findVoucherTv;
        this.findVoucherdescriptiontv = findVoucherdescriptiontv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreatMissionFindYourVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreatMissionFindYourVoucherBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and parent, when present, is used only for the root's
        // layout params.
        View root = inflater.inflate(R.layout.great_mission_find_your_voucher, parent, false);
        // A true flag with a null parent makes this addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreatMissionFindYourVoucherBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        // Labeled block: each failed check breaks to the code after it, which skips the
        // constructor call.
        missingId:
        {
            // The button is checked first, so when several views are missing and
            // find_voucher_button is among them, the error names find_voucher_button.
            id = R.id.find_voucher_button;
            AppCompatButton findVoucherButton = ViewBindings.findChildViewById(rootView, id);
            if (findVoucherButton == null) {
                break missingId;
            }

            id = R.id.findVoucherIcon;
            AppCompatImageView findVoucherIcon = ViewBindings.findChildViewById(rootView, id);
            if (findVoucherIcon == null) {
                break missingId;
            }

            id = R.id.findVoucherTv;
            TextView findVoucherTv = ViewBindings.findChildViewById(rootView, id);
            if (findVoucherTv == null) {
                break missingId;
            }

            id = R.id.findVoucherdescriptiontv;
            TextView findVoucherdescriptiontv = ViewBindings.findChildViewById(rootView, id);
            if (findVoucherdescriptiontv == null) {
                break missingId;
            }

            // Casts the root, which happens only after all four lookups succeed. A root of another
            // type throws ClassCastException here.
            return new GreatMissionFindYourVoucherBinding((ConstraintLayout) rootView, findVoucherButton,
                    findVoucherIcon, findVoucherTv, findVoucherdescriptiontv);
        }
        // For example, a layout missing only findVoucherTv reaches this line with id equal to
        // R.id.findVoucherTv, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
