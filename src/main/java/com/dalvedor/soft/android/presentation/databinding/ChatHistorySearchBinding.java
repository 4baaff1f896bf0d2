/*
 * Binds the chat_history_search layout, which is inflated straight into a caller-supplied parent,
 * so the parent itself serves as root. inflate adds the layout's children to that parent and then
 * runs bind on it. bind looks up a delete image, a RecyclerView and a TextView, and throws on the
 * first one that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChatHistorySearchBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView mIvDelete;

    @NonNull
    public final RecyclerView mRvHistorySearch;

    @NonNull
    public final TextView mTvHistorySearch;

    private ChatHistorySearchBinding(@NonNull View rootView, @NonNull ImageView mIvDelete,
            @NonNull RecyclerView mRvHistorySearch, @NonNull TextView mTvHistorySearch) {
        this.rootView = rootView;
        this.mIvDelete = mIvDelete;
        this.mRvHistorySearch = mRvHistorySearch;
        this.mTvHistorySearch = mTvHistorySearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A parent is required here, and the inflated content always ends up inside it.
     */
    @NonNull
    public static ChatHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the layout's views are added to
        // parent.
        inflater.inflate(R.layout.chat_history_search, parent);
        // Binds on the parent and not on the return value, because the children were added under
        // parent.
        return bind(parent);
    }

    @NonNull
    public static ChatHistorySearchBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            // This id is read from the R class named here and not the imported one; findViewById
            // matches only a view that carries this exact value.
            id = com.dalvedor.soft.android.Presentation.R.id.mIvDelete;
            ImageView mIvDelete = rootView.findViewById(id);
            if (mIvDelete == null) {
                break missingId;
            }

            // This id value also comes from a fully named R class instead of the imported one.
            id = com.dalvedor.module.biz.mine.R.id.mRvHistorySearch;
            RecyclerView mRvHistorySearch = rootView.findViewById(id);
            if (mRvHistorySearch == null) {
                break missingId;
            }

            id = R.id.mTvHistorySearch;
            TextView mTvHistorySearch = rootView.findViewById(id);
            if (mTvHistorySearch == null) {
                break missingId;
            }

            // No cast: the root is kept as a plain View because it is the caller's container.
            return new ChatHistorySearchBinding(rootView, mIvDelete, mRvHistorySearch,
                    mTvHistorySearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
