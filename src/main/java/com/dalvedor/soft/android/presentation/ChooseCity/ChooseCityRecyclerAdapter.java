/*
 * RecyclerView adapter over the activity's recyclerList. It picks one of three row layouts from
 * each CityModel's type: -1 for the location row, 1 for a city, and anything else for a letter
 * header. The location row's look and click behaviour come from mLocationType, which
 * refreshLocationView sets and follows with a full rebind. Taps are reported back through two
 * listener interfaces, and getPositionForSection turns a sidebar letter into a header index.
 */
package com.dalvedor.soft.android.presentation.ChooseCity;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.soft.android.DataModel.Model.CityModel;
import com.dalvedor.soft.android.presentation.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class ChooseCityRecyclerAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private OnLocationClickListener onLocationClickListener;
    private OnItemCityClickListener onItemCityClickListener;
    /**
     * The caller's own list, not a copy, so the caller must notify this adapter after changing it.
     */
    private ArrayList<CityModel> datas;
    /**
     * Starts as success until refreshLocationView is called, so the location row is clickable from
     * the start.
     */
    private int mLocationType = ChooseCityRecyclerAdapter.LOCATION_SUCCESS;

    /**
     * Limits callers of refreshLocationView and onLocationClick to the three constants below at
     * compile time; with SOURCE retention it leaves nothing at runtime.
     */
    @IntDef({LOCATION_NO_PERMISSION, LOCATION_FAILURE, LOCATION_SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationType {
        int locationType() default LOCATION_SUCCESS;
    }

    public static final int LOCATION_NO_PERMISSION = 0;
    public static final int LOCATION_FAILURE = 1;
    public static final int LOCATION_SUCCESS = 2;

    public ChooseCityRecyclerAdapter(Context context, ArrayList<CityModel> datas) {
        inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // The view type comes from getItemViewType, which is CityModel.getType. Any value other
        // than -1 and 1 falls to the header layout, including the 0 used for letters.
        if (viewType == -1) {
            view = inflater.inflate(R.layout.choose_city_item_location, parent, false);
            return new ViewHolderLocation(view);
        }
        else if (viewType == 1) {
            view = inflater.inflate(R.layout.choose_city_item_cityview, parent, false);
            return new ViewHolderCity(view);
        }
        else {
            view = inflater.inflate(R.layout.choose_city_item_titleview, parent, false);
            return new ViewHolderTitle(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String data = datas.get(position).getContent();
        ViewHolderLocation viewholderLocation = null;

        if (holder instanceof ViewHolderLocation) {
            viewholderLocation = (ViewHolderLocation) holder;
            viewholderLocation.tv_city.setText(data);

        } else if (holder instanceof ViewHolderCity) {
            ViewHolderCity viewholderCity = (ViewHolderCity) holder;
            viewholderCity.textView.setText(data);
        } else {
            ViewHolderTitle viewholderTitle = (ViewHolderTitle) holder;
            viewholderTitle.textView.setText(data);
        }

        // Only the location row goes on to the state-specific setup below.
        if (viewholderLocation == null) {
            return;
        }

        // Each branch sets every control's visibility and sets the click listener again on each
        // bind, because the row can move between states through refreshLocationView.
        switch (mLocationType) {

            case LOCATION_FAILURE:
                viewholderLocation.ic_location.setVisibility(View.GONE);
                viewholderLocation.btn_start_location.setVisibility(View.GONE);
                viewholderLocation.btn_relocation.setVisibility(View.VISIBLE);
                // A disabled view doesn't fire its click listener, so a listener left over from a
                // success bind on this row stays silent in this state.
                viewholderLocation.rl_localCity.setEnabled(false);
                viewholderLocation.btn_relocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onLocationClickListener != null) {
                            onLocationClickListener.onLocationClick(LOCATION_FAILURE);
                        }
                    }
                });
                break;

            case LOCATION_NO_PERMISSION:
                viewholderLocation.ic_location.setVisibility(View.GONE);

                viewholderLocation.btn_start_location.setVisibility(View.VISIBLE);
                // ORs in the underline flag so the start prompt looks like a link while the
                // existing paint flags are kept.
                viewholderLocation.btn_start_location.setPaintFlags(viewholderLocation.btn_start_location.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                viewholderLocation.btn_relocation.setVisibility(View.GONE);
                viewholderLocation.rl_localCity.setEnabled(false);
                viewholderLocation.btn_start_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onLocationClickListener != null) {
                            onLocationClickListener.onLocationClick(LOCATION_NO_PERMISSION);
                        }
                    }
                });

                break;

            case LOCATION_SUCCESS:
                viewholderLocation.rl_localCity.setEnabled(true);
                viewholderLocation.ic_location.setVisibility(View.VISIBLE);
                viewholderLocation.btn_start_location.setVisibility(View.GONE);
                viewholderLocation.btn_relocation.setVisibility(View.GONE);
                viewholderLocation.rl_localCity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onLocationClickListener != null) {
                            onLocationClickListener.onLocationClick(LOCATION_SUCCESS);
                        }
                    }
                });

                break;

        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }

    private class ViewHolderTitle extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    private class ViewHolderCity extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolderCity(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemCityClickListener != null) {
                        // The position is read when the tap happens rather than when the row is
                        // bound, so it tracks the row's current index in datas.
                        onItemCityClickListener.onItemCilck(getAdapterPosition());
                    }
                }
            });
        }

    }

    private class ViewHolderLocation extends RecyclerView.ViewHolder {

        private RelativeLayout rl_localCity = null;
        private ImageView ic_location = null;
        private TextView tv_city = null;
        private TextView btn_start_location = null;
        private ImageButton btn_relocation = null;


        public ViewHolderLocation(View itemView) {
            super(itemView);

            rl_localCity = itemView.findViewById(R.id.rl_local_city);
            ic_location = itemView.findViewById(R.id.ic_location);
            tv_city = itemView.findViewById(R.id.tv_city);
            btn_start_location = itemView.findViewById(R.id.btn_start_location);
            btn_relocation = itemView.findViewById(R.id.btn_relocation);
        }
    }

    public interface OnLocationClickListener {
        void onLocationClick(@LocationType int locationType);
    }

    public interface OnItemCityClickListener {
        void onItemCilck(int position);
    }

    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        this.onLocationClickListener = onLocationClickListener;
    }

    public void setOnItemCityClickListener(OnItemCityClickListener onItemCityClickListener) {
        this.onItemCityClickListener = onItemCityClickListener;
    }

    /**
     * 获得某个城市首字母应该出现的位置
     */
    public int getPositionForSection(char section) {
        if (section == '#') {
            return 0;
        }
        for (int i = 1; i < getItemCount(); i++) {
            CityModel cityModel = datas.get(i);
            if (cityModel.getType() == 0) {
                if (cityModel.getContent().charAt(0) == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * For no permission and failure it also writes fixed text into the row at index 0. For success
     * the text is left as the caller set it. notifyDataSetChanged then rebinds every row so the
     * new state is shown.
     */
    public void refreshLocationView(@LocationType int locationType) {
        mLocationType = locationType;
        if (mLocationType == LOCATION_NO_PERMISSION && datas.size() > 0) {
            datas.get(0).setContent("无定位权限");
        } else if (mLocationType == LOCATION_FAILURE && datas.size() > 0) {
            datas.get(0).setContent("定位失败");

        }
        notifyDataSetChanged();
    }

}
