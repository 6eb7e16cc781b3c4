/*
 * Wraps the inflated activity_beauty_voucher layout and exposes only its ConstraintLayout root,
 * with no child view fields. Both inflate overloads build the view tree and pass it to bind, which
 * rejects null and casts the root.
 */
package com.belvarel.soco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belvarel.soco.R;

public final class ActivityBeautyVoucherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBeautyVoucherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBeautyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBeautyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here because attachToRoot is false. Attaching
        // happens below, so a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_beauty_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBeautyVoucherBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityBeautyVoucherBinding((ConstraintLayout) rootView);
    }
}
