/*
 * Provides typed, non-null access to the fragment_my_contract layout's recycler view and the
 * PtrClassicFrameLayout around it, under a RelativeLayout root. The two inflate overloads create
 * the tree and hand it to bind; bind can also wrap a tree inflated elsewhere. bind finds the
 * recycler view first and the frame layout second, and throws, naming the ID, as soon as one is
 * absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentMyContractBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView myContractRecyclerview;

    @NonNull
    public final PtrClassicFrameLayout ptrMyContractRecyclerview;

    private FragmentMyContractBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RecyclerView myContractRecyclerview,
                                      @NonNull PtrClassicFrameLayout ptrMyContractRecyclerview) {
        this.rootView = rootView;
        this.myContractRecyclerview = myContractRecyclerview;
        this.ptrMyContractRecyclerview = ptrMyContractRecyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyContractBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; addView does it afterwards if asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(R.layout.fragment_my_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyContractBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing ptr_my_contract_recyclerview leaves id equal
        // to that ID when control exits the labeled block.
        int id;
        missingId:
        {
            id = R.id.my_contract_recyclerview;
            RecyclerView myContractRecyclerview = rootView.findViewById(R.id.my_contract_recyclerview);
            if (myContractRecyclerview != null) {
                id = R.id.ptr_my_contract_recyclerview;
                PtrClassicFrameLayout ptrMyContractRecyclerview = rootView.findViewById(R.id.ptr_my_contract_recyclerview);
                if (ptrMyContractRecyclerview != null) {
                    // The root must be a RelativeLayout; any other top-level view type fails this
                    // cast with ClassCastException.
                    return new FragmentMyContractBinding((RelativeLayout) rootView,
                            myContractRecyclerview, ptrMyContractRecyclerview);
                }
            }
        }
        // The failing numeric ID is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
