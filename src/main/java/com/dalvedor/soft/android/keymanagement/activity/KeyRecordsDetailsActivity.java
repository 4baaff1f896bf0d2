/*
 * Shows one key-circulation record, read from the local database by the primary key that
 * createIntent puts in the intent. initData reads that key and starts a background query.
 * handleKeyRecordsData then applies the entity to the views: executor, phone, times, type, note,
 * approval badge, collector and address. Only records of type 100 trigger a second background
 * query for attachment images. handleAttachmentData turns those images into AttachmentsEntity
 * items for the read-only photo grid. Tapping a grid item opens the preview activity with the
 * adapter's whole list and the tapped position.
 */
package com.dalvedor.soft.android.keymanagement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.AttachmentsEntity;
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.UserModel;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;
import com.dalvedor.soft.android.DataModel.Entity.ObjectImagesEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.keymanagement.adapter.AttachmentPhotosAdapter;
import com.dalvedor.soft.android.keymanagement.common.KeyManagementHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 钥匙流转记录详情页
 */
public class KeyRecordsDetailsActivity extends BaseLazyActivity {

    /**
     * Intent extra name shared by createIntent and initData; both must use this same key for the
     * record to be found.
     */
    private static final String PK_KEY_RECORD = "pkKeyRecord";
    private ImageView mIvAvatar;
    private TextView mTvOperation, mTvOperationTime, mTvKeyRecordType, mTvKeyNote;
    private ShapeTextView mTvApproveStatus;
    private TextView mTvCollectKeyPerson, tvCellPhone, mTvCollectKeyTime;
    private AttachmentPhotosAdapter mAdAttachmentPhotos;
    private String pkKeyRecord;
    private RecyclerView mRvBorrowKeyCredentials;
    private TextView mTvBorrowKeyCredentialsTitle;
    private LinearLayout llAddress;
    private TextView tvAddress;
    private View viewAddress;

    /**
     * Builds the intent that carries the record key, which initData reads back under
     * PK_KEY_RECORD.
     */
    public static Intent createIntent(Context context, String pkKeyRecord) {
        Intent intent = new Intent(context, KeyRecordsDetailsActivity.class);
        intent.putExtra(PK_KEY_RECORD, pkKeyRecord);
        return intent;
    }

    @Override
    protected void initView() {
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvOperation = findViewById(R.id.tv_operation);
        mTvOperationTime = findViewById(R.id.tv_operation_time);
        mTvKeyRecordType = findViewById(R.id.tv_key_record_type);
        mTvKeyNote = findViewById(R.id.tv_key_note);
        mTvApproveStatus = findViewById(R.id.tv_approve_status);
        mTvCollectKeyPerson = findViewById(R.id.tv_collect_key_person);
        tvCellPhone = findViewById(R.id.tvCellphone);
        mTvCollectKeyTime = findViewById(R.id.tv_collect_key_time);
        llAddress = findViewById(R.id.llAddress);
        tvAddress = findViewById(com.dalvedor.module.biz.demand.R.id.tvAddress);
        viewAddress = findViewById(R.id.viewAddress);
        mTvBorrowKeyCredentialsTitle = findViewById(R.id.tv_borrow_key_credentials_title);
        mRvBorrowKeyCredentials = findViewById(R.id.rv_borrow_key_credentials);

        // With nested scrolling off, the grid does not take part in nested scroll handling, so it
        // moves with the rest of the page.
        mRvBorrowKeyCredentials.setNestedScrollingEnabled(false);
        mRvBorrowKeyCredentials.setLayoutManager(new GridLayoutManager(KeyRecordsDetailsActivity.this, 3));
        // No add-picture listener is passed, so the adapter never appends an add tile and its item
        // count equals its data size.
        mAdAttachmentPhotos = new AttachmentPhotosAdapter(this, null);

        // 不显示备注
        mAdAttachmentPhotos.setShowNote(false);
        // 不显示删除按钮
        mAdAttachmentPhotos.setShowDelete(false);
        mRvBorrowKeyCredentials.setAdapter(mAdAttachmentPhotos);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The key must be stored before the query starts, because getKeyRecordsByLocalDB reads the
        // field rather than taking a parameter.
        pkKeyRecord = getIntent().getStringExtra(PK_KEY_RECORD);
        getKeyRecordsData();
    }

    @Override
    protected void initEvent() {
        // The adapter attaches this listener to items only when they are bound after this call.
        mAdAttachmentPhotos.setOnItemClickListener((position, v) -> {
            // 点击无附件的图片占位图，不需要打开预览
            if ((mAdAttachmentPhotos.getData().size() == 1) && TextUtils.isEmpty(mAdAttachmentPhotos.getData().get(0).getFileLocalPath()) && TextUtils.isEmpty(mAdAttachmentPhotos.getData().get(0).getFileServerPath())) {
                return;
            }
            // 跳转到图片预览页面
            startActivity(AttachmentPreviewActivity.createIntent(this,
                            mAdAttachmentPhotos.getData(), position, false,
                            false, null));
        });
    }

    /**
     * 查询钥匙流转记录
     */
    private void getKeyRecordsData() {
        // The database read runs inside the emitter, so it happens on the scheduler chosen by
        // compose. The views are changed in doOnNext, after compose, so that step must deliver on
        // the UI thread. Any error only produces a toast with the exception message.
        Observable.create((ObservableOnSubscribe<KeyRecordsEntity>) emitter -> {
                    KeyRecordsEntity entity = null;
                    entity = getKeyRecordsByLocalDB();
                    emitter.onNext(entity);
                    emitter.onComplete();
                }).compose(RxSchedulers.observableIO2Main(this))
                .doOnNext(entity -> handleKeyRecordsData(entity))
                .doOnError(throwable -> {
                    showToast("加载失败：" + throwable.getMessage());
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    private KeyRecordsEntity getKeyRecordsByLocalDB() {
        KeyRecordsEntity entity = null;
        // 转义单引号，避免拼接 SQL 被注入
        String safePkKeyRecord = pkKeyRecord == null ? null : pkKeyRecord.replace("'", "''");
        // The WHERE clause is built as text, so a key of ab'c becomes 'ab''c' inside the quotes.
        // Only the first matching row is used, and no match leaves the result null.
        List<KeyRecordsEntity> result = SQLiteManager.queryRaw(KeyRecordsEntity.class, String.format("WHERE PKKeyRecord = '%s'", safePkKeyRecord));
        if (result.size() > 0) {
            entity = result.get(0);
        }
        return entity;
    }

    /**
     * 处理钥匙流转记录数据
     */
    private void handleKeyRecordsData(final KeyRecordsEntity entity) {
        if (entity == null) {
            return;
        }

        // The record type decides the type label, whether the approval badge shows (types 0, 100,
        // 200 and 800) and whether attachments load (type 100 only).
        int recordType = entity.getRecordType();

        //设置用户头像
        KeyManagementHelper.setAvatar(this, entity.getPKUserExecutant(), mIvAvatar);

        String userNameByPKUser = KeyManagementHelper.getUserNameByPKUser(entity.getPKUserExecutant());
        mTvOperation.setText(userNameByPKUser);

        // Phone precedence is the record's own cellphone first. If that is empty and the company
        // type is 0, the borrower's user profile phone is used. Otherwise the text is "--".
        if (TextUtils.isEmpty(entity.getCellphone())) {
            if (entity.getCompanyType() == 0) {
                UserModelEntity userInfo = UserModel.queryUserModelByPkUser(entity.getPKUserBorrow());
                if (userInfo != null) {
                    tvCellPhone.setText(userInfo.cellphone);
                } else {
                    tvCellPhone.setText("--");
                }
            } else {
                tvCellPhone.setText("--");
            }
        } else {
            tvCellPhone.setText(entity.getCellphone());
        }

        // The execution time is parsed from the storage format and reformatted into the short
        // display format. On a parse failure the stack trace is printed and the view keeps its
        // layout text.
        try {
            Date date = DateUtils.Companion.getDateFormat().parse(entity.getExecutionTime());
            String dateToString = DateUtils.Companion.getDateShortPointFormat3().format(date);
            mTvOperationTime.setText(dateToString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTvKeyRecordType.setText(KeyManagementHelper.getKeyRecordType(recordType));
        mTvKeyNote.setText(entity.getDescription());

        //仅以下记录类型才显示审批状态
        if (recordType == 0 || recordType == 100
                || recordType == 200 || recordType == 800) {
            mTvApproveStatus.setVisibility(View.VISIBLE);

            // For the badge colour, codes -1 and 0 each have their own colour resource. Every
            // other code, including unknown ones, shares the third.
            int approveStatusCode = entity.getApproveStatus();
            String approveStatus = KeyManagementHelper.getApproveStatus(approveStatusCode);
            mTvApproveStatus.setText(approveStatus);
            int color = 0;
            if (approveStatusCode == -1) {
                color = com.dalvedor.dynamic.R.color.color_cccccc;
            } else if (approveStatusCode == 0) {
                color = com.dalvedor.dynamic.R.color.color_ff950a;
            } else {
                color = com.dalvedor.dynamic.R.color.color_3492e9;
            }
            mTvApproveStatus.buildShape().setSolidColorRes(color);
        } else {
            mTvApproveStatus.setVisibility(View.GONE);
        }
        // An empty collector name sets both collector fields to "--" and skips parsing the
        // creation time.
        if (TextUtils.isEmpty(entity.UserName)) {
            mTvCollectKeyPerson.setText("--");
            mTvCollectKeyTime.setText("--");
        } else {
            // Company type 0 shows the bare name. Any other value appends the not-this-company
            // suffix, so a name N becomes N（非本公司）.
            String userName = String.format(entity.getCompanyType() == 0 ? "%s" : "%s（非本公司）", entity.getUserName());
            mTvCollectKeyPerson.setText(userName);
            try {
                Date date = DateUtils.Companion.getDateFormat().parse(entity.getCreateTime());
                String dateToString = DateUtils.Companion.getDateShortPointFormat3().format(date);
                mTvCollectKeyTime.setText(dateToString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The address row and its divider view are hidden or shown together.
        if (TextUtils.isEmpty(entity.Address)) {
            llAddress.setVisibility(View.GONE);
            viewAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            viewAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(entity.Address);
        }
        //仅该记录类型才查询钥匙凭证
        if (entity.getRecordType() == 100) {
            // Attachments are queried by the key held in the entity, not by the intent field.
            getAttachmentData(entity.getPKKeyRecord());
        } else {
            //其他记录类型时，隐藏钥匙凭证的显示区域
            mTvBorrowKeyCredentialsTitle.setVisibility(View.GONE);
            mRvBorrowKeyCredentials.setVisibility(View.GONE);
        }
    }

    /**
     * 查附件数据
     *
     * @param pkKeyRecord 钥匙流转记录主键
     */
    private void getAttachmentData(String pkKeyRecord) {
        // This follows the same pattern as getKeyRecordsData but with a different scheduler
        // transform. A new DBManager is created for each query.
        Observable.create((ObservableOnSubscribe<List<ObjectImagesEntity>>) emitter -> {
                    List<ObjectImagesEntity> result = null;
                    DBManager dbm = new DBManager();
                    result = KeyManagementHelper.getHouseKeyAttachmentByPKHouse(dbm, pkKeyRecord);
                    emitter.onNext(result);
                    emitter.onComplete();
                }).compose(RxKtSchedulers.transform(this))
                .doOnNext(objectImagesEntities -> handleAttachmentData(objectImagesEntities))
                .doOnError(throwable -> {
                    showToast("加载失败：" + throwable.getMessage());
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 处理附件数据
     *
     * @param dataList 附件图片列表
     */
    private void handleAttachmentData(List<ObjectImagesEntity> dataList) {
        // Each image becomes an AttachmentsEntity with only a server path and an empty file name.
        // The adapter therefore loads it through its server-path branch.
        if (dataList != null && dataList.size() > 0) {
            List<AttachmentsEntity> datas = new ArrayList<>();
            for (ObjectImagesEntity t : dataList) {
                AttachmentsEntity attachmentsEntity = new AttachmentsEntity();
                attachmentsEntity.setFileName("");
                attachmentsEntity.setFileServerPath(t.getPath());
                datas.add(attachmentsEntity);
            }
            mAdAttachmentPhotos.addData(datas);
        } else {
            //无附件图片时显示占位图
            mAdAttachmentPhotos.addData(new AttachmentsEntity());
            // The grid and its title are hidden, but the single empty placeholder entry stays in
            // the adapter's list. The click check in initEvent recognises exactly that entry.
            mRvBorrowKeyCredentials.setVisibility(View.GONE);
            mTvBorrowKeyCredentialsTitle.setVisibility(View.GONE);
        }
        // addData does not notify the adapter, so this refresh is needed for the new items to be
        // drawn.
        mAdAttachmentPhotos.notifyDataSetChanged();
    }

    private void showToast(String msg) {
        ToastUtils.showShortMsg(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_records_details;
    }
}
