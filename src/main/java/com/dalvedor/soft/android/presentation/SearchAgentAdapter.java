/*
 * Binds a list of social users to rows that show the avatar, name, listing counts and a rough
 * distance from the device's own stored position. Rows are recycled through a ViewHolder kept in
 * each view's tag. Tapping a row copies the cellphone and alias from a list read from the database
 * when the adapter is created into the tapped user's model. It then opens the colleague page if
 * the user is a colleague, or otherwise the user detail page.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.soft.android.DataModel.Model.SNSUsersModel;
import com.dalvedor.soft.android.chat.GetFriendList;
import com.dalvedor.soft.android.chat.colleague.ColleagueInfoActivity;
import com.dalvedor.soft.android.chat.colleague.GetMyColleagueHelper;
import com.dalvedor.soft.android.chat.colleague.MyColleagueBean;
import com.dalvedor.soft.android.custom.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAgentAdapter extends BaseAdapter {

    private ArrayList<SNSUsersModel> lstAgent;
    private Context context;
    private HashMap<String, String> mapName;
    private int[] data;
    private Bitmap bitmap;
    private ArrayList<SNSUsersModel> temp;

    public SearchAgentAdapter(Context context, ArrayList<SNSUsersModel> snsUserList,
                              HashMap<String, String> mapName) {
        this.context = context;
        this.lstAgent = snsUserList;
        this.mapName = mapName;
        // Read once at construction; later database changes are not seen by the click handler.
        temp = GetFriendList.getSNSUsersFromDB();
        data = new int[2];
    }

    @Override
    public int getCount() {
        return lstAgent.size();
    }

    @Override
    public Object getItem(int position) {
        return lstAgent.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated view gets a holder; a recycled view reuses the one stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.nearby_friend_item, null);
            holder = new ViewHolder();

            holder.head = (ImageView) convertView
                    .findViewById(R.id.iv_nearby_head);
            holder.name = (TextView) convertView
                    .findViewById(R.id.tv_nearby_name);
            holder.distance = (TextView) convertView
                    .findViewById(R.id.tv_nearby_distance);
            holder.content = (TextView) convertView
                    .findViewById(R.id.tv_nearby_content);
            holder.hasWeizhan = (CircleImageView) convertView
                    .findViewById(R.id.iv_hasweizhan);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.head.getLayoutParams();
            holder.height = layoutParams.height;
            holder.width = layoutParams.width;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SNSUsersModel model = lstAgent.get(position);

        ImageUtil.Companion.loadHeadImageWitUrl(holder.head,model.headFolder);

        holder.name.setText(model.userName);

        // Three counts fill the format in order: cooperative second-hand homes, rentals, and rent
        // or buy requests.
        String content = String.format("合作二手房:%d \t租房:%d \t求租求购:%d", model.countHouseSecond, model.countHouseRent, model.countHouseDemand);
        holder.content.setText(content);
        float[] res = new float[10];
        // Writes the straight-line distance in meters between Session's stored position and the
        // user's coordinates into res[0]; only that first slot is read.
        Location.distanceBetween(Session.MineLatitude, Session.MineLongitude, model.Latitude, model.Longitude, res);
        holder.distance.setText(getVagueDistance(res[0]));

        if (model.HasWeizhan > 0) {
            holder.hasWeizhan.drawSelected(R.drawable.icon_hasweizhan_small_tp,
                    R.drawable.icon_hasnoweizhan_small);
        } else {
            holder.hasWeizhan.drawUnselected(R.drawable.icon_hasnoweizhan_small);
        }

        // Each bind sets a new listener that captures this position's model, so a recycled view
        // never opens the previous user.
        convertView.setOnClickListener(v -> {
            // Fills in cellphone and alias from the matching database record by pkUser before
            // either page is opened.
            for (SNSUsersModel s : temp)
                if (model.pkUser.equals(s.pkUser)) {
                    model.Cellphone = s.Cellphone;
                    model.UserNameAlias = s.UserNameAlias;
                    break;
                }
            MyColleagueBean colleague = GetMyColleagueHelper.isMyColleague(model.pkUser);
            Intent intent;
            if (colleague != null) {
                intent = new Intent(context, ColleagueInfoActivity.class);
                intent.putExtra("isBackWhenChat", false);
                intent.putExtra("COLLEAGUE_INFO", colleague);
            } else {
                intent = new Intent(context, UserDetailActivity.class);
                intent.putExtra("User", model.getUser());
            }
            context.startActivity(intent);
        });

        return convertView;
    }

    /**
     * Recycles the held bitmap and clears the field, so a second call does nothing.
     */
    public void relase() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Maps meters to coarse bands with exclusive upper bounds: 750 gives "within 1 km", exactly
     * 1000 gives "within 3 km", and 3000 or more gives "over 3 km".
     */
    public String getVagueDistance(double l) {
        if (l < 100) {
            return "100米内";
        } else if (l < 500) {
            return "500米内";
        } else if (l < 1000) {
            return "1公里以内";
        } else if (l < 3000) {
            return "3公里以内";
        } else {
            return "3公里以上";
        }
    }

    class ViewHolder {
        ImageView head;
        TextView name;
        TextView distance;
        TextView content;
        CircleImageView hasWeizhan;
        int height;
        int width;
    }

}
