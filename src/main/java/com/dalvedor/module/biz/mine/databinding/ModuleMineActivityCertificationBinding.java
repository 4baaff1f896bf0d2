/*
 * Holds typed references to the views of the certification activity layout, whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind, which looks up each required child by id in a fixed order and passes them all to the
 * private constructor. The three sections found under the stub ids are each wrapped in their own
 * binding type during bind. Every reference is final and set once, and the object keeps no other
 * state. A layout that lacks any listed id makes bind throw rather than return a partial binding.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.biz.mine.certification.widget.CertificationProgressBar;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityCertificationBinding implements ViewBinding {
    /**
     * The layout root. bind casts the view it is given to LinearLayout, so a root of any other
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CertificationProgressBar mCertificationProgressBar;

    @NonNull
    public final ConstraintLayout mClCertificationCompany;

    @NonNull
    public final ConstraintLayout mClCertificationPhone;

    @NonNull
    public final ConstraintLayout mClCertificationProblem;

    @NonNull
    public final ImageView mIvCertification;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public final TextView mTvCertificationCompany;

    @NonNull
    public final TextView mTvCertificationEncrypted;

    @NonNull
    public final TextView mTvCertificationPhone;

    @NonNull
    public final TextView mTvCompanyName;

    @NonNull
    public final TextView mTvProgress;

    @NonNull
    public final TextView mTvStatus;

    /**
     * A nested binding built in bind from the view found under the mViewStubCompany id. The phone
     * and problem fields below follow the same pattern.
     */
    @NonNull
    public final ModuleMineViewStubCertificationCompanyBinding mViewStubCompany;

    @NonNull
    public final ModuleMineViewStubCertificationPhoneBinding mViewStubPhone;

    @NonNull
    public final ModuleMineViewStubCertificationProblemBinding mViewStubProblem;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it
     * as null.
     */
    private ModuleMineActivityCertificationBinding(@NonNull LinearLayout rootView,
            @NonNull CertificationProgressBar mCertificationProgressBar,
            @NonNull ConstraintLayout mClCertificationCompany,
            @NonNull ConstraintLayout mClCertificationPhone,
            @NonNull ConstraintLayout mClCertificationProblem,
            @NonNull ImageView mIvCertification, @NonNull TitleBar mTitleBar,
            @NonNull TextView mTvCertificationCompany, @NonNull TextView mTvCertificationEncrypted,
            @NonNull TextView mTvCertificationPhone, @NonNull TextView mTvCompanyName,
            @NonNull TextView mTvProgress, @NonNull TextView mTvStatus,
            @NonNull ModuleMineViewStubCertificationCompanyBinding mViewStubCompany,
            @NonNull ModuleMineViewStubCertificationPhoneBinding mViewStubPhone,
            @NonNull ModuleMineViewStubCertificationProblemBinding mViewStubProblem) {
        this.rootView = rootView;
        this.mCertificationProgressBar = mCertificationProgressBar;
        this.mClCertificationCompany = mClCertificationCompany;
        this.mClCertificationPhone = mClCertificationPhone;
        this.mClCertificationProblem = mClCertificationProblem;
        this.mIvCertification = mIvCertification;
        this.mTitleBar = mTitleBar;
        this.mTvCertificationCompany = mTvCertificationCompany;
        this.mTvCertificationEncrypted = mTvCertificationEncrypted;
        this.mTvCertificationPhone = mTvCertificationPhone;
        this.mTvCompanyName = mTvCompanyName;
        this.mTvProgress = mTvProgress;
        this.mTvStatus = mTvStatus;
        this.mViewStubCompany = mViewStubCompany;
        this.mViewStubPhone = mViewStubPhone;
        this.mViewStubProblem = mViewStubProblem;
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must place getRoot() itself.
     */
    @NonNull
    public static ModuleMineActivityCertificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout params suited to it; attaching
     * is done by hand afterwards, so bind runs on the new root in both cases. Passing true with a
     * null parent fails at addView.
     */
    @NonNull
    public static ModuleMineActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_mine_activity_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child under rootView; findViewById searches rootView itself and all
     * of its descendants. A binding returned from here has every field non-null.
     */
    @NonNull
    public static ModuleMineActivityCertificationBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the id that failed.
        // Reaching the return inside this block means all fifteen lookups passed.
        missingId: {
            id = R.id.mCertificationProgressBar;
            CertificationProgressBar mCertificationProgressBar = rootView.findViewById(id);
            if (mCertificationProgressBar == null) {
                break missingId;
            }

            id = R.id.mClCertificationCompany;
            ConstraintLayout mClCertificationCompany = rootView.findViewById(id);
            if (mClCertificationCompany == null) {
                break missingId;
            }

            id = R.id.mClCertificationPhone;
            ConstraintLayout mClCertificationPhone = rootView.findViewById(id);
            if (mClCertificationPhone == null) {
                break missingId;
            }

            id = R.id.mClCertificationProblem;
            ConstraintLayout mClCertificationProblem = rootView.findViewById(id);
            if (mClCertificationProblem == null) {
                break missingId;
            }

            id = R.id.mIvCertification;
            ImageView mIvCertification = rootView.findViewById(id);
            if (mIvCertification == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = rootView.findViewById(id);
            if (mTitleBar == null) {
                break missingId;
            }

            id = R.id.mTvCertificationCompany;
            TextView mTvCertificationCompany = rootView.findViewById(id);
            if (mTvCertificationCompany == null) {
                break missingId;
            }

            id = R.id.mTvCertificationEncrypted;
            TextView mTvCertificationEncrypted = rootView.findViewById(id);
            if (mTvCertificationEncrypted == null) {
                break missingId;
            }

            id = R.id.mTvCertificationPhone;
            TextView mTvCertificationPhone = rootView.findViewById(id);
            if (mTvCertificationPhone == null) {
                break missingId;
            }

            id = R.id.mTvCompanyName;
            TextView mTvCompanyName = rootView.findViewById(id);
            if (mTvCompanyName == null) {
                break missingId;
            }

            id = R.id.mTvProgress;
            TextView mTvProgress = rootView.findViewById(id);
            if (mTvProgress == null) {
                break missingId;
            }

            id = R.id.mTvStatus;
            TextView mTvStatus = rootView.findViewById(id);
            if (mTvStatus == null) {
                break missingId;
            }

            id = R.id.mViewStubCompany;
            // Looked up as a plain View because only its presence is checked here; its children
            // are resolved by the nested binding's bind on the next step.
            View mViewStubCompany = rootView.findViewById(id);
            if (mViewStubCompany == null) {
                break missingId;
            }
            ModuleMineViewStubCertificationCompanyBinding binding_mViewStubCompany = ModuleMineViewStubCertificationCompanyBinding.bind(mViewStubCompany);

            id = R.id.mViewStubPhone;
            View mViewStubPhone = rootView.findViewById(id);
            if (mViewStubPhone == null) {
                break missingId;
            }
            ModuleMineViewStubCertificationPhoneBinding binding_mViewStubPhone = ModuleMineViewStubCertificationPhoneBinding.bind(mViewStubPhone);

            id = R.id.mViewStubProblem;
            View mViewStubProblem = rootView.findViewById(id);
            if (mViewStubProblem == null) {
                break missingId;
            }
            ModuleMineViewStubCertificationProblemBinding binding_mViewStubProblem = ModuleMineViewStubCertificationProblemBinding.bind(mViewStubProblem);

            // The cast is the only check on the root's type. It comes after all the child lookups,
            // so a missing child is reported before a wrong root type.
            return new ModuleMineActivityCertificationBinding((LinearLayout) rootView,
                    mCertificationProgressBar, mClCertificationCompany, mClCertificationPhone,
                    mClCertificationProblem, mIvCertification, mTitleBar, mTvCertificationCompany,
                    mTvCertificationEncrypted, mTvCertificationPhone, mTvCompanyName, mTvProgress,
                    mTvStatus, binding_mViewStubCompany, binding_mViewStubPhone,
                    binding_mViewStubProblem);
        }
        // Example: if the progress bar is found but mClCertificationCompany is not, id still holds
        // R.id.mClCertificationCompany, and getResourceName turns it into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never hold a binding with absent
        // views; lookups after the failing one are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
