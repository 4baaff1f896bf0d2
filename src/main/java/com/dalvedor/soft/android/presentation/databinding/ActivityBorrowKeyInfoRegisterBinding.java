/*
 * Holds typed references to the sixteen views of the key-borrowing registration layout, rooted in
 * a LinearLayout. The views are edit fields, label TextViews, a RecyclerView and a TitleBar.
 * Either inflate overload inflates the layout and passes the root to bind, which resolves the
 * views by id one after another and only then calls the private constructor. A missing id stops
 * the lookups at that view and raises a NullPointerException naming it, so no partly filled
 * binding is ever created. The edit fields use two types, EditText and AppCompatEditText. Each
 * cast in bind needs the found view to be an instance of its field's type.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * 钥匙借用信息登记 Activity布局类
 */
public final class ActivityBorrowKeyInfoRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCompanyAffiliation;

    /**
     * Typed as AppCompatEditText, unlike etKeyBorrowPerson, so bind casts to that narrower class;
     * a plain EditText under this id fails the cast.
     */
    @NonNull
    public final AppCompatEditText etKeyBorrowCellphone;

    @NonNull
    public final EditText etKeyBorrowPerson;

    @NonNull
    public final AppCompatEditText etKeyNote;

    @NonNull
    public final TextView mTvCompanyStar;

    @NonNull
    public final TextView mTvCompanyTitle;

    @NonNull
    public final TextView mTvPersonStar;

    @NonNull
    public final TextView mTvPersonTitle;

    @NonNull
    public final TextView mTvPhoneStar;

    @NonNull
    public final TextView mTvPhoneTitle;

    @NonNull
    public final TextView mTvVoucherStar;

    /**
     * bind only finds this RecyclerView and sets no adapter, so the items it shows come from
     * whatever the caller attaches.
     */
    @NonNull
    public final RecyclerView rvAttachmentPhotos;

    /**
     * A TitleBar from the sdk module, stored like the other views once bind has found it.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvBorrowKeyTime;

    @NonNull
    public final TextView tvKeyType;

    @NonNull
    public final TextView tvVoucherTitle;

    /**
     * Parameters follow the order in which bind resolves the views. Adding a view means adding a
     * field, a parameter, an assignment and a lookup together.
     */
    private ActivityBorrowKeyInfoRegisterBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etCompanyAffiliation, @NonNull AppCompatEditText etKeyBorrowCellphone,
            @NonNull EditText etKeyBorrowPerson, @NonNull AppCompatEditText etKeyNote,
            @NonNull TextView mTvCompanyStar, @NonNull TextView mTvCompanyTitle, @NonNull TextView mTvPersonStar,
            @NonNull TextView mTvPersonTitle, @NonNull TextView mTvPhoneStar, @NonNull TextView mTvPhoneTitle,
            @NonNull TextView mTvVoucherStar, @NonNull RecyclerView rvAttachmentPhotos, @NonNull TitleBar titleBar,
            @NonNull TextView tvBorrowKeyTime, @NonNull TextView tvKeyType, @NonNull TextView tvVoucherTitle) {
        this.rootView = rootView;
        this.etCompanyAffiliation = etCompanyAffiliation;
        this.etKeyBorrowCellphone = etKeyBorrowCellphone;
        this.etKeyBorrowPerson = etKeyBorrowPerson;
        this.etKeyNote = etKeyNote;
        this.mTvCompanyStar = mTvCompanyStar;
        this.mTvCompanyTitle = mTvCompanyTitle;
        this.mTvPersonStar = mTvPersonStar;
        this.mTvPersonTitle = mTvPersonTitle;
        this.mTvPhoneStar = mTvPhoneStar;
        this.mTvPhoneTitle = mTvPhoneTitle;
        this.mTvVoucherStar = mTvVoucherStar;
        this.rvAttachmentPhotos = rvAttachmentPhotos;
        this.titleBar = titleBar;
        this.tvBorrowKeyTime = tvBorrowKeyTime;
        this.tvKeyType = tvKeyType;
        this.tvVoucherTitle = tvVoucherTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBorrowKeyInfoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the root is built without a container and must be added by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBorrowKeyInfoRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater apply the root's layout params,
        // yet returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_borrow_key_info_register, parent, false);
        // Manual attach after inflation; this path requires a non-null parent because it calls
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the freshly inflated root, whether or not it was just attached.
        return bind(root);
    }

    @NonNull
    public static ActivityBorrowKeyInfoRegisterBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception after the loop can name whichever view was
        // absent.
        int id;
        // A one-pass block: any failed lookup breaks to the throw, and success returns from
        // inside.
        missingId:do {
            id = R.id.et_company_affiliation;
            // The cast throws ClassCastException if the view under this id is not an EditText,
            // which is a different failure from the missing-view exception below.
            EditText etCompanyAffiliation = (EditText) rootView.findViewById(id);
            if (etCompanyAffiliation == null) {
                break missingId;
            }

            id = R.id.et_key_borrow_cellphone;
            AppCompatEditText etKeyBorrowCellphone = (AppCompatEditText) rootView.findViewById(id);
            if (etKeyBorrowCellphone == null) {
                break missingId;
            }

            id = R.id.et_key_borrow_person;
            EditText etKeyBorrowPerson = (EditText) rootView.findViewById(id);
            if (etKeyBorrowPerson == null) {
                break missingId;
            }

            id = R.id.et_key_note;
            AppCompatEditText etKeyNote = (AppCompatEditText) rootView.findViewById(id);
            if (etKeyNote == null) {
                break missingId;
            }

            id = R.id.mTvCompanyStar;
            TextView mTvCompanyStar = (TextView) rootView.findViewById(id);
            if (mTvCompanyStar == null) {
                break missingId;
            }

            id = R.id.mTvCompanyTitle;
            TextView mTvCompanyTitle = (TextView) rootView.findViewById(id);
            if (mTvCompanyTitle == null) {
                break missingId;
            }

            id = R.id.mTvPersonStar;
            TextView mTvPersonStar = (TextView) rootView.findViewById(id);
            if (mTvPersonStar == null) {
                break missingId;
            }

            id = R.id.mTvPersonTitle;
            TextView mTvPersonTitle = (TextView) rootView.findViewById(id);
            if (mTvPersonTitle == null) {
                break missingId;
            }

            id = R.id.mTvPhoneStar;
            TextView mTvPhoneStar = (TextView) rootView.findViewById(id);
            if (mTvPhoneStar == null) {
                break missingId;
            }

            id = R.id.mTvPhoneTitle;
            TextView mTvPhoneTitle = (TextView) rootView.findViewById(id);
            if (mTvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.mTvVoucherStar;
            TextView mTvVoucherStar = (TextView) rootView.findViewById(id);
            if (mTvVoucherStar == null) {
                break missingId;
            }

            id = R.id.rv_attachment_photos;
            // Cast to RecyclerView; a view of another class under this id fails here instead of
            // reaching the constructor.
            RecyclerView rvAttachmentPhotos = (RecyclerView) rootView.findViewById(id);
            if (rvAttachmentPhotos == null) {
                break missingId;
            }

            // This id comes from the com.dalvedor.optimize R class, but the TitleBar must still sit
            // inside this layout for the lookup to find it.
            id = com.dalvedor.optimize.R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_borrow_key_time;
            TextView tvBorrowKeyTime = (TextView) rootView.findViewById(id);
            if (tvBorrowKeyTime == null) {
                break missingId;
            }

            id = R.id.tv_key_type;
            TextView tvKeyType = (TextView) rootView.findViewById(id);
            if (tvKeyType == null) {
                break missingId;
            }

            id = R.id.tv_voucher_title;
            TextView tvVoucherTitle = (TextView) rootView.findViewById(id);
            if (tvVoucherTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null, with the root cast to
            // LinearLayout.
            return new ActivityBorrowKeyInfoRegisterBinding((LinearLayout) rootView, etCompanyAffiliation,
                    etKeyBorrowCellphone, etKeyBorrowPerson, etKeyNote, mTvCompanyStar, mTvCompanyTitle,
                    mTvPersonStar, mTvPersonTitle, mTvPhoneStar, mTvPhoneTitle, mTvVoucherStar, rvAttachmentPhotos,
                    titleBar, tvBorrowKeyTime, tvKeyType, tvVoucherTitle);
        } while (false);
        // If et_key_note is absent, the first three lookups pass, the fourth breaks out with id
        // set to that view's id, and the message reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
