/*
 * Shows a checkable list of either company users or company departments, picked by the scope in a
 * Parcelable Builder passed in the launch intent, and returns the picks as a
 * ChooseUserDepartmentInfo extra. initView reads the Builder, initData loads rows from local
 * SQLite tables into ItemSource objects, and the adapter draws them and sends taps to clickItem,
 * which edits the shared chooseInfo before the row's check flag flips. The group row can open a
 * second copy of this activity in department scope; its result is merged back in onActivityResult
 * and the check marks are rebuilt from chooseInfo. The title bar menu packs chooseInfo into the
 * result intent and finishes.
 */
package com.dalvedor.module.sdk.ui.activity.reminder;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.ChooseUserDepartmentInfo;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.setting.ManageCompanyPermissionUtil;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.KeyBoardUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChooseUserDepartmentItemActivity extends BaseLoadingActivity {

    /**
     * Request code for the nested department picker opened from the group row; onActivityResult
     * uses it to tell that result apart.
     */
    private final int                         REQUEST_CHOOSE_DEPARTMENT = 233;
    private       TitleBar                    mTitleBar;
    private       LinearLayout                llGroup;
    private       TextView                    tvGroup;
    private       RecyclerView                rvUser;
    private       LinearLayout                llSearch;
    private       EditText                    etSearch;
    private       ImageView                   ivDelete;
    /**
     * Backing list for the adapter; it is the same object the adapter holds, so it is cleared and
     * refilled in place rather than replaced.
     */
    private       List<ItemSource>            itemSources               = new ArrayList<>();
    private       ChooseItemAdapter           adapter;
    /**
     * Single source of truth for what is selected; ItemSource.isChecked flags are derived from it
     * and resynced by checkItemByChooseInfo.
     */
    private       ChooseUserDepartmentInfo    chooseInfo;
    private       com.dalvedor.module.sdk.ui.activity.reminder.ChooseUserDepartmentItemActivity.Builder builder;
    private       PermissionScope             permissionScope;

    /**
     * The signed-in user's own row, set as a side effect of queryUser; it stays null on the
     * department page because initData never calls getUsers there.
     */
    private UserModelEntity myself;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_user_company;
    }

    @Override
    protected void initView() {
        mTitleBar = findViewById(R.id.titleBar);
        llGroup = findViewById(R.id.llGroup);
        tvGroup = findViewById(R.id.tvGroup);
        rvUser = findViewById(R.id.rvUser);
        llSearch = findViewById(R.id.llSearch);
        etSearch = findViewById(R.id.etSearch);
        ivDelete = findViewById(R.id.ivDelete);

        // A missing extra falls back to a default Builder, which means user scope, no group row
        // and selection enabled.
        builder = getIntent().getParcelableExtra("builder");
        if (builder == null) {
            builder = new Builder();
        }
        // When the Builder carries no info, the page starts with an empty selection that is built
        // up by taps.
        chooseInfo = builder.chooseUserDepartmentInfo == null ? new ChooseUserDepartmentInfo() : builder.chooseUserDepartmentInfo;
        mTitleBar.setTitleText(builder.title);
        mTitleBar.setMenuText("确定");

        // The search bar only makes sense for users, so it is hidden on the department page.
        llSearch.setVisibility(isSelectUserPage() ? View.VISIBLE : View.GONE);
        llGroup.setVisibility(!builder.hasGroup ? View.GONE : View.VISIBLE);

        permissionScope = ManageCompanyPermissionUtil.getManagePermissionScope();

        adapter = new ChooseItemAdapter(itemSources);
        rvUser.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_horizontal_divider_padding_start_with_white_padding));
        rvUser.addItemDecoration(itemDecoration);
        // The listener is set after the adapter is attached but before any rows exist, so every
        // bound row gets it.
        adapter.setOnClickListener(clickItem());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The group summary text is shown only when a whole-company pick or at least one
        // department is already selected.
        if (chooseInfo.selectCompany || chooseInfo.selectedDepartments.size() > 0) {
            tvGroup.setText(chooseInfo.groupInfo);
        }
        // Any other scope value loads no rows and leaves the list empty.
        if (isSelectUserPage()) {
            getUsers("");
        } else if (isSelectDepartmentPage()) {
            getDepartments();
        }
    }

    @Override
    protected void initEvent() {
        // With selection disabled the menu just closes without setting a result, so the caller
        // receives no data intent.
        mTitleBar.setOnMenuClickListener(() -> {
            if (!builder.canSelect) {
                finish();
                return;
            }
            Intent intent = new Intent();
            // The current user is added to the result unless chooseInfo already holds them; myself
            // is null on the department page, so nothing is added there.
            if (builder.needIncludeMyself) {
                if (myself != null && !chooseInfo.containsTarget(myself)) {
                    chooseInfo.selectedUsers.add(myself);
                }
            }
            chooseInfo.reduceUser();
            intent.putExtra("ChooseUserDepartmentInfo", (Parcelable) chooseInfo);
            // onActivityResult in this class ignores the result code and only checks that data is
            // present, so the nested picker's result is read through this path.
            setResult(RESULT_CANCELED, intent);
            finish();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reruns the full database query and filter, so the list always reflects
                // the current text.
                getUsers(editable.toString());
                ivDelete.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });
        // Enter hides the keyboard and reruns the search; returning false lets the EditText still
        // handle the key itself.
        etSearch.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER) {
                KeyBoardUtils.Companion.hideSoftKeyboard(this, view);
                getUsers(etSearch.getText().toString());
            }
            return false;
        });
        ivDelete.setOnClickListener(view -> etSearch.setText(""));
        llGroup.setOnClickListener(view -> {
            // The group picker opens only for users with manage permission whose scope is not
            // Group; everyone else gets a warning toast.
            if (ManageCompanyPermissionUtil.hasManagePermission() && permissionScope != PermissionScope.Group) {
                // Sets up the nested picker: department scope, no group row of its own, a check
                // mark for picked rows, -1 so unpicked rows show no icon, the current chooseInfo
                // as its starting state, and the same canSelect flag.
                Builder groupBuilder = new Builder();
                groupBuilder.setTitle("提醒群组");
                groupBuilder.setHasGroup(false);
                groupBuilder.setSelectedIcon(R.drawable.ic_choose_item_check_mark);
                groupBuilder.setUnSelectedIcon(-1);
                groupBuilder.setScope(PermissionScope.Department);
                groupBuilder.setChooseUserDepartmentInfo(chooseInfo);
                groupBuilder.setCanSelect(builder.canSelect);
                ChooseUserDepartmentItemActivity.startActivity(this, groupBuilder, REQUEST_CHOOSE_DEPARTMENT);
            } else {
                ToastUtils.showWarnMsg(this, "你目前没有权限发送群组消息");
            }
        });
    }

    /**
     * Rebuilds the user rows from the database; an empty key keeps every user, otherwise a user is
     * kept when the name or cellphone contains the key, e.g. key "an" keeps "Dan" but not "DAN",
     * since String.contains is case sensitive.
     */
    private void getUsers(String key) {
        List<ItemSource> sources = new LinkedList<>();
        List<UserModelEntity> userModelEntities = queryUser();
        for (UserModelEntity userModelEntity : userModelEntities) {
            if (TextUtils.isEmpty(key)) {
                ItemSource<UserModelEntity> itemSource = new ItemSource<>();
                // The signed-in user's row gets a suffix marking it as self; queryUser has already
                // moved that row to the top.
                if (TextUtils.equals(userModelEntity.pkUser, Session.getPKUser())) {
                    itemSource.itemContent = userModelEntity.userName + " (自己)";
                } else {
                    itemSource.itemContent = userModelEntity.userName;
                }
                // The check state comes from chooseInfo, so a new search keeps earlier picks
                // checked even when they were filtered out before.
                itemSource.isChecked = chooseInfo.selectedUsers.contains(userModelEntity);
                itemSource.itemValue = userModelEntity;
                sources.add(itemSource);
            } else {
                if (userModelEntity.userName.contains(key) || userModelEntity.cellphone.contains(key)) {
                    ItemSource<UserModelEntity> itemSource = new ItemSource<>();
                    if (TextUtils.equals(userModelEntity.pkUser, Session.getPKUser())) {
                        itemSource.itemContent = userModelEntity.userName + " (自己)";
                    } else {
                        itemSource.itemContent = userModelEntity.userName;
                    }
                    itemSource.isChecked = chooseInfo.selectedUsers.contains(userModelEntity);
                    itemSource.itemValue = userModelEntity;
                    sources.add(itemSource);
                }
            }
        }
        // Swapping contents into itemSources instead of assigning a new list keeps the adapter's
        // reference valid.
        itemSources.clear();
        itemSources.addAll(sources);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the department rows: a whole-company row first, whose null itemValue is what
     * isSelectCompany checks, then the departments from queryDepartment.
     */
    private void getDepartments() {
        List<CompanyDepartmentsEntity> list1 = queryDepartment();
        List<ItemSource> sources = new LinkedList<>();
        ItemSource<CompanyDepartmentsEntity> first = new ItemSource<>();
        first.itemContent = "全公司";
        first.itemValue = null;
        first.isChecked = chooseInfo.selectCompany;
        sources.add(0, first);
        for (CompanyDepartmentsEntity item : list1) {
            ItemSource<CompanyDepartmentsEntity> itemSource = new ItemSource<>();
            // The user's own department gets a local label; queryDepartment puts it first, so the
            // order is company, own department, then the rest by name.
            if (TextUtils.equals(item.pkCompanyDepartment, Session.getPKDepartment())) {
                itemSource.itemContent = "本门店";
            } else {
                itemSource.itemContent = item.departmentName;
            }
            itemSource.isChecked = chooseInfo.selectedDepartments.contains(item);
            itemSource.itemValue = item;
            sources.add(itemSource);
        }
        itemSources.clear();
        itemSources.addAll(sources);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the tap handler; it reads isChecked before the adapter flips it, so a checked row is
     * removed from chooseInfo and an unchecked one is added, and returning false stops the flip.
     */
    private Function<ItemSource, Boolean> clickItem() {
        return itemSource -> {
            if (!builder.canSelect) {
                ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "不可修改");
                return false;
            }
            if (isSelectUserPage()) {
                if (itemSource.isChecked) {
                    chooseInfo.selectedUsers.remove(itemSource.itemValue);
                } else {
                    chooseInfo.selectedUsers.add((UserModelEntity) itemSource.itemValue);
                }
            } else if (isSelectDepartmentPage()) {
                // The cast yields null for the whole-company row, and every restricted branch
                // below rejects null.
                CompanyDepartmentsEntity entity = (CompanyDepartmentsEntity) itemSource.itemValue;
                // LargeArea scope falls back by what the session holds: with no large area it
                // falls back to the region check, and with no region either it allows only the
                // user's own department.
                if (permissionScope == PermissionScope.LargeArea) {
                    if (TextUtils.isEmpty(Session.getPKCompanyLargeArea())) {
                        if (TextUtils.isEmpty(Session.getPKCompanyRegion())) {
                            if (entity == null || !Session.getPKDepartment().equals(entity.pkCompanyDepartment)) {
                                ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "你目前只能给本门店发送提醒");
                                return false;
                            }
                        } else {
                            if (entity == null || !isSameRegionWithMe(entity)) {
                                ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "你目前只能给本区域发送提醒");
                                return false;
                            }
                        }
                    } else {
                        if (entity == null || !isSameLargeAreaWithMe(entity)) {
                            ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "你目前只能给本大区发送提醒");
                            return false;
                        }
                    }
                } else if (permissionScope == PermissionScope.Region) {
                    if (TextUtils.isEmpty(Session.getPKCompanyRegion())) {
                        if (entity == null || !Session.getPKDepartment().equals(entity.pkCompanyDepartment)) {
                            ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "你目前只能给本门店发送提醒");
                            return false;
                        }
                    } else {
                        if (entity == null || !isSameRegionWithMe(entity)) {
                            ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "你目前只能给本区域发送提醒");
                            return false;
                        }
                    }
                } else if (permissionScope == PermissionScope.Department) {
                    if (entity == null || !Session.getPKDepartment().equals(entity.pkCompanyDepartment)) {
                        ToastUtils.showWarnMsg(ChooseUserDepartmentItemActivity.this, "你目前只能给本门店发送提醒");
                        return false;
                    }
                }

                // Company and department picks are stored apart: the company row toggles a flag,
                // department rows toggle membership in selectedDepartments.
                if (itemSource.isChecked) {
                    if (itemSource.isSelectCompany()) {
                        chooseInfo.selectCompany = false;
                    } else {
                        chooseInfo.selectedDepartments.remove(itemSource.itemValue);
                    }
                } else {
                    if (itemSource.isSelectCompany()) {
                        chooseInfo.selectCompany = true;
                    } else {
                        chooseInfo.selectedDepartments.add((CompanyDepartmentsEntity) itemSource.itemValue);
                    }
                }
            }
            return true;
        };
    }

    /**
     * Reads the region from the first UserModel row in the given department and matches it against
     * the session region; an empty session region never matches.
     */
    private boolean isSameRegionWithMe(CompanyDepartmentsEntity entity) {
        String sql = "select PKCompanyRegion from UserModel u where PKCompanyDepartment='" + entity.pkCompanyDepartment + "'";
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            cursor.moveToFirst();
            String region = cursor.getString(0);
            if (!TextUtils.isEmpty(Session.getPKCompanyRegion()) && Session.getPKCompanyRegion().equals(region)) {
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as reading from an empty cursor when no user belongs to the
            // department, counts as not the same region.
            return false;
        }
        return false;
    }

    /**
     * Same lookup as isSameRegionWithMe, but against the large area columns and the session's
     * large area.
     */
    private boolean isSameLargeAreaWithMe(CompanyDepartmentsEntity entity) {
        String sql = "select PKCompanyLargeArea from UserModel u where PKCompanyDepartment='" + entity.pkCompanyDepartment + "'";
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            cursor.moveToFirst();
            String region = cursor.getString(0);
            if (!TextUtils.isEmpty(Session.getPKCompanyLargeArea()) && Session.getPKCompanyLargeArea().equals(region)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Loads every user of the session's company, remembers the signed-in user in myself and moves
     * that row to index 0.
     */
    private List<UserModelEntity> queryUser() {
        List<UserModelEntity> userModelEntitiesTemp;
        String value = Session.getPKCompany();

        userModelEntitiesTemp = UserModel.queryCompanyUserModel(value);

        for (UserModelEntity userModelEntity : userModelEntitiesTemp) {
            if (Objects.equals(userModelEntity.pkUser, Session.getPKUser())) {
                myself = userModelEntity;
                break;
            }
        }
        // The self row is removed and inserted again at index 0, so the list keeps its size while
        // the user appears first.
        if (myself != null) {
            userModelEntitiesTemp.remove(myself);
            userModelEntitiesTemp.add(0, myself);
        }
        return userModelEntitiesTemp;
    }

    /**
     * Loads the company's departments where DeleteStatus is 0, sorted by DepartmentName, then
     * moves the user's own department to the front.
     */
    private List<CompanyDepartmentsEntity> queryDepartment() {
        String value = Session.getPKCompany();
        String whereCondition = "where PKCompany = '" + value + "' and DeleteStatus = 0 order by DepartmentName ";
        List<CompanyDepartmentsEntity> list = SQLiteManager.queryRaw(CompanyDepartmentsEntity.class, whereCondition);
        // A CopyOnWriteArrayList lets the loop remove and insert while iterating, since the loop
        // walks a snapshot; e.g. [A, B(own), C] becomes [B, A, C].
        CopyOnWriteArrayList<CompanyDepartmentsEntity> list1 = new CopyOnWriteArrayList<>(list);
        for (CompanyDepartmentsEntity departmentsEntity : list1) {
            if (Objects.equals(departmentsEntity.pkCompanyDepartment, Session.getPKDepartment())) {
                list1.remove(departmentsEntity);
                list1.add(0, departmentsEntity);
            }
        }

        return list1;
    }

    /**
     * Launches the picker for a result returned to the given activity, with the Builder as the
     * "builder" extra that initView reads.
     */
    public static void startActivity(Activity from, Builder builder, int requestCode) {
        Intent intent = new Intent(from, ChooseUserDepartmentItemActivity.class);
        intent.putExtra("builder", builder);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch, but the result is delivered to the fragment's onActivityResult instead of the
     * activity's.
     */
    public static void startActivity(Fragment fragment, Activity from, Builder builder, int requestCode) {
        Intent intent = new Intent(from, ChooseUserDepartmentItemActivity.class);
        intent.putExtra("builder", builder);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_DEPARTMENT) {
            // A back press in the nested picker sets no result, so data is null and the current
            // picks stay as they are.
            if (data == null) {
                return;
            }
            ChooseUserDepartmentInfo info = data.getParcelableExtra("ChooseUserDepartmentInfo");
            // Group picks from the nested picker are merged into this page's chooseInfo before the
            // user rules below run again.
            chooseInfo.getGroupFrom(info);
            //如果需要将自己算进去
            if (builder.needIncludeMyself) {
                if (myself != null && !chooseInfo.containsTarget(myself)) {
                    chooseInfo.selectedUsers.add(myself);
                }
            }
            // The final handler is put back if the merge left them out, so that user stays in the
            // result.
            if (builder.finalValue != null && !chooseInfo.containsValue(builder.finalValue.pkUser)) {
                chooseInfo.selectedUsers.add(builder.finalValue);
            }
            chooseInfo.reduceUser();
            tvGroup.setText(chooseInfo.groupInfo);
            // Row flags are stale after the merge, so they are recomputed from chooseInfo and the
            // list is redrawn.
            checkItemByChooseInfo();
        }
    }

    //根据chooseInfo 重新设置item选择状况
    private void checkItemByChooseInfo() {
        if (isSelectUserPage()) {
            for (ItemSource source : itemSources) {
                source.isChecked = chooseInfo.selectedUsers.contains(source.itemValue);
            }
        } else if (isSelectDepartmentPage()) {
            for (ItemSource source : itemSources) {
                source.isChecked = chooseInfo.selectedDepartments.contains(source.itemValue);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isSelectUserPage() {
        // Pages are told apart by comparing the Builder's stored int with the enum's scope value.
        return builder.scope == PermissionScope.User.getScopeValue();
    }

    private boolean isSelectDepartmentPage() {
        return builder.scope == PermissionScope.Department.getScopeValue();
    }

    /**
     * One list row: the shown text, the entity behind it (a user, a department, or null for the
     * whole company) and its check flag.
     */
    private class ItemSource<T> {
        String itemContent;
        T      itemValue;
        boolean isChecked = false;

        boolean isSelectCompany() {
            return itemValue == null;
        }
    }

    private class ChooseItemAdapter extends RecyclerView.Adapter<ChooseItemAdapter.ChooseViewHolder> {

        /**
         * Shared with the activity's itemSources, so changes there show up after a notify call.
         */
        List<ItemSource>              data;
        Function<ItemSource, Boolean> onClickListener;

        ChooseItemAdapter(List<ItemSource> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public ChooseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_user_company, viewGroup, false);
            ChooseViewHolder holder = new ChooseViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ChooseViewHolder holder, int i) {
            ItemSource source = data.get(i);

            holder.content.setText(source.itemContent);
            // Picked rows use selectedIcon; unpicked rows use unSelectedIcon, with -1 meaning no
            // icon at all.
            holder.selected.setImageDrawable(source.isChecked ? getResources().getDrawable(builder.selectedIcon) : builder.unSelectedIcon == -1 ? null : getResources().getDrawable(builder.unSelectedIcon));
            if (onClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // A checked row for the Builder's final handler ignores taps, so that user can
                    // be added but never removed from the list.
                    if (source.itemValue instanceof UserModelEntity && builder.finalValue != null
                            && ((UserModelEntity) source.itemValue).pkUser.equals(builder.finalValue.pkUser)) { //最终处理人 一经选中清除不了选中的状态
                        if (source.isChecked) {
                            return;
                        }

                    }
                    // The row flips only when the handler accepts the tap, so rejected taps leave
                    // both chooseInfo and the icon unchanged.
                    if (onClickListener.apply(source)) {
                        source.isChecked = !source.isChecked;
                        notifyItemChanged(i);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public void setOnClickListener(Function<ItemSource, Boolean> listener) {
            this.onClickListener = listener;
        }

        class ChooseViewHolder extends RecyclerView.ViewHolder {

            View      itemView;
            TextView  content;
            ImageView selected;

            ChooseViewHolder(@NonNull View itemView) {
                super(itemView);
                this.itemView = itemView;
                content = itemView.findViewById(R.id.tv_choose_user_company_content);
                selected = itemView.findViewById(R.id.iv_choose_user_group_selector);
            }
        }
    }

    /**
     * Launch options passed through the intent; the fields are private, so callers set them only
     * through the setters.
     */
    public static class Builder implements Parcelable {
        private String                  title         = "";
        private boolean                 hasGroup      = false;
        /**
         * Stored as the enum's int value so it can be written to a Parcel and compared in
         * isSelectUserPage and isSelectDepartmentPage.
         */
        private int                     scope         = PermissionScope.User.getScopeValue();
        private int                     selectedIcon  = R.drawable.icon_check_state_on;
        private int                     unSelectedIcon = R.drawable.ic_choose_item_state_off;
        private boolean                 canSelect      = true;
        private boolean                 needIncludeMyself = true;
        private ChooseUserDepartmentInfo chooseUserDepartmentInfo;
        private UserModelEntity          finalValue; //最终处理人 用来防止被选中的人取消


        public Builder() {

        }

        public void setHasGroup(boolean hasGroup) {
            this.hasGroup = hasGroup;
        }

        public void setSelectedIcon(int selectedIcon) {
            this.selectedIcon = selectedIcon;
        }

        public void setUnSelectedIcon(int unSelectedIcon) {
            this.unSelectedIcon = unSelectedIcon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setScope(PermissionScope scope) {
            this.scope = scope.getScopeValue();
        }

        public void setNeedIncludeMyself(boolean needIncludeMyself) {
            this.needIncludeMyself = needIncludeMyself;
        }

        public void setChooseUserDepartmentInfo(ChooseUserDepartmentInfo chooseUserDepartmentInfo) {
            this.chooseUserDepartmentInfo = chooseUserDepartmentInfo;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public void setFinalValue(UserModelEntity finalValue) {
            this.finalValue = finalValue;
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them; changing one side
         * without the other corrupts every later field.
         */
        protected Builder(Parcel in) {
            title = in.readString();
            hasGroup = in.readByte() != 0;
            scope = in.readInt();
            selectedIcon = in.readInt();
            unSelectedIcon = in.readInt();
            canSelect = in.readByte() != 0;
            needIncludeMyself = in.readByte() != 0;
            chooseUserDepartmentInfo = in.readParcelable(ChooseUserDepartmentInfo.class.getClassLoader());
            // finalValue travels as a Serializable, so UserModelEntity must be serializable for
            // this to work.
            finalValue = (UserModelEntity) in.readSerializable();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeByte((byte) (hasGroup ? 1 : 0));
            dest.writeInt(scope);
            dest.writeInt(selectedIcon);
            dest.writeInt(unSelectedIcon);
            dest.writeByte((byte) (canSelect ? 1 : 0));
            dest.writeByte((byte) (needIncludeMyself ? 1 : 0));
            // chooseUserDepartmentInfo is written as a nested Parcelable, and the constructor
            // reads it back with that class's loader.
            dest.writeParcelable(chooseUserDepartmentInfo, flags);
            dest.writeSerializable(finalValue);
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
