/*
 * Shows one task from a contract's task list and, when editing is allowed, lets the user change
 * its executor, actual start and end dates, planned finish date, status and remark before saving
 * it to the server. startActivity passes the contract, the whole task list and the index of the
 * task to show; initData picks that task and, unless it is the last, shows the following task and
 * its executor read-only. Choices from the user and status screens arrive in onActivityResult and
 * dates from one shared picker arrive in dealDate, all landing in fields the commit handler copies
 * into the task. A successful save with status 2 also sets an activity result carrying a message
 * model built from the task list and contract.
 */
package com.dalvedor.module.biz.mine.contract.activity.completeTask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.app.BaseLoadingActivity;
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel;
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.ContractModel;
import com.dalvedor.module.sdk.domain.model.ContractTaskModel;
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.activity.SelectUserActivity;
import com.dalvedor.module.sdk.ui.pickerview.TimePickerView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompleteTaskActivity extends BaseLoadingActivity {

    TitleBar mTitleBar;
    TextView tvTaskTypeLabel;
    TextView tvTaskType;
    TextView tvExecutor;
    TextView tvStartDate;
    TextView tvEndDate;
    TextView tvPlanDate;

    EditText etContractRemark;
    TextView tvNextExecutor;
    TextView btnCommit;

    TextView tvNextTask;
    View nextTaskContainer;
    View nextExecutorContainer;

    TextView status_value;


    private TimePickerView datePicker;
    /**
     * Dates the picker edits; initData fills them from the task's stored times, and they are
     * written back on commit (start and end) or as soon as picked (plan).
     */
    private Date selectStartDate;
    private Date selectEndDate;
    private Date selectPlanDate;

    private static final int SELECT_EXECUTOR_REQUEST = 1;
    private static final int SELECT_NEXT_EXECUTOR_REQUEST = 2;
    private static final int SELECT_CONTRACT_STATUS = 3;
    /**
     * The executor that will be saved; the user picker's result replaces it, and canNotEdit checks
     * the edit permission against this user.
     */
    private UserModelEntity executor;
    private ContractModel contractModel;

    private ContractTaskModel currentContractTask;
    private List<ContractTaskModel> models;
    FrameLayout choose_status_container;


    /**
     * Does nothing when the contract or list is null. Both are cast to Serializable, so the list
     * must be a serializable implementation or the cast throws ClassCastException. modelIndex is
     * not range-checked here; initData reads it with models.get.
     */
    public static void startActivity(Context context, ContractModel contractModel, List<ContractTaskModel> models, int modelIndex) {
        if (contractModel == null || models == null) {
            return;
        }
        Intent intent = new Intent(context, CompleteTaskActivity.class);
        intent.putExtra("ContractModel", (Serializable) contractModel);
        intent.putExtra("ContractTaskModel", (Serializable) models);
        intent.putExtra("modelIndex", modelIndex);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_complete_task;
    }

    @Override
    protected void initView() {


        mTitleBar = findViewById(R.id.title_bar);

        tvTaskTypeLabel = findViewById(R.id.task_type);
        tvTaskType = findViewById(R.id.task_type_value);

        tvExecutor = findViewById(R.id.executor_value);
        tvStartDate = findViewById(R.id.start_date_value);
        tvEndDate = findViewById(R.id.end_date_value);

        etContractRemark = findViewById(R.id.et_contract_remark);

        tvNextExecutor = findViewById(R.id.next_executor_value);

        btnCommit = findViewById(R.id.btn_commit);

        tvNextTask = findViewById(R.id.next_task_value);

        nextTaskContainer = findViewById(R.id.next_task_container);
        nextExecutorContainer = findViewById(R.id.next_executor_container);

        status_value = findViewById(R.id.status_value);
        choose_status_container = findViewById(R.id.choose_status_container);


        tvPlanDate = findViewById(R.id.plan_date_value);

        // The planned finish date may range from the contract date, parsed in the short date
        // format, to five years after today. If the contract date fails to parse, the stack trace
        // is printed and the picker is not shown.
        findViewById(R.id.plan_date_container).setOnClickListener(v -> {
            if (canNotEdit()) {
                return;
            }
            // The picker is built lazily and shared by all three date fields; the view passed to
            // show is what dealDate uses to tell which field was picked.
            if (datePicker == null) {
                initPickView();
            }
            Calendar minCal;
            try {
                Date date = DateUtils.Companion.getDateShortFormat().parse(contractModel.getContractDate());
                minCal = DateUtils.Companion.getCalendar(date);

                Calendar maxCal = DateUtils.Companion.getCalendar(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), DateUtils.Companion.getTimeNowByDevice()));
                maxCal.add(Calendar.YEAR, 5);

                Calendar currentCal = DateUtils.Companion.getCalendar(selectPlanDate);
                datePicker.setRangeAndDate(minCal, maxCal, currentCal);
                datePicker.show(tvPlanDate);
            } catch (ParseException e) {
                e.printStackTrace();

            }
        });

        findViewById(R.id.executor_container).setOnClickListener(v -> {
            if (canNotEdit()) {
                return;
            }
            int fromType = 0;
            SelectUserActivity.Companion.enterSelectUserActivity(CompleteTaskActivity.this, fromType, false, SELECT_EXECUTOR_REQUEST);
        });

        findViewById(R.id.start_date_container).setOnClickListener(v -> {
            if (canNotEdit()) {
                return;
            }
            if (datePicker == null) {
                initPickView();
            }
            // The actual start date may lie anywhere from five years before to five years after
            // today.
            Calendar minCal = DateUtils.Companion.getCalendar(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), DateUtils.Companion.getTimeNowByDevice()));
            minCal.add(Calendar.YEAR, -5);

            Calendar maxCal = DateUtils.Companion.getCalendar(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), DateUtils.Companion.getTimeNowByDevice()));
            maxCal.add(Calendar.YEAR, 5);

            Calendar currentCal = DateUtils.Companion.getCalendar(selectStartDate);
            datePicker.setRangeAndDate(minCal, maxCal, currentCal);
            datePicker.show(tvStartDate);
        });

        findViewById(R.id.end_date_container).setOnClickListener(v -> {
            if (canNotEdit()) {
                return;
            }
            if (datePicker == null) {
                initPickView();
            }
            // The end picker's range begins at the current start date, so an end earlier than the
            // start cannot be picked.
            Calendar minCal = DateUtils.Companion.getCalendar(selectStartDate);

            Calendar maxCal = DateUtils.Companion.getCalendar(DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), DateUtils.Companion.getTimeNowByDevice()));
            maxCal.add(Calendar.YEAR, 5);

            Calendar currentCal = DateUtils.Companion.getCalendar(selectEndDate);
            datePicker.setRangeAndDate(minCal, maxCal, currentCal);
            datePicker.show(tvEndDate);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData(Bundle savedInstanceState) {


        Intent intent = getIntent();

        contractModel = (ContractModel) intent.getSerializableExtra("ContractModel");
        models = (List<ContractTaskModel>) intent.getSerializableExtra("ContractTaskModel");
        int modelIndex = intent.getIntExtra("modelIndex", 0);

        // Throws IndexOutOfBoundsException if the index passed to startActivity is outside the
        // list.
        currentContractTask = models.get(modelIndex);

        // The last task has no successor, so the next-task rows are hidden; otherwise the next
        // task's name and executor are shown in grey with the row disabled, so they cannot be
        // changed here.
        if (modelIndex == models.size() - 1) {
            nextTaskContainer.setVisibility(View.GONE);
            nextExecutorContainer.setVisibility(View.GONE);
        } else if (models.size() > 1) {
            ContractTaskModel nextTask = models.get(modelIndex + 1);
            tvNextExecutor.setText(nextTask.getExecutor());
            tvNextTask.setText(nextTask.getName());

            UserModelEntity userModel = new UserModelEntity();
            userModel.setUserName(nextTask.getExecutor());
            userModel.setPkUser(nextTask.getPKUserExecutor());
            tvNextExecutor.setTextColor(getResources().getColor(R.color.text_gray));
            nextExecutorContainer.setEnabled(false);
            hideCompoundDrawables(tvNextExecutor);

        }


        // Starts from the task's current executor, so saving without picking a new user keeps it.
        executor = new UserModelEntity();
        executor.setUserName(currentContractTask.getExecutor());
        executor.setPkUser(currentContractTask.getPKUserExecutor());

        tvTaskType.setText(currentContractTask.getName());
        tvExecutor.setText(currentContractTask.getExecutor());
        etContractRemark.setText(currentContractTask.getContent());

        // A finished task is titled as task details with status completed; an open task is titled
        // complete task and shows in progress when isOnLine is true, otherwise pending.
        if (currentContractTask.isFinish()) {
            mTitleBar.setTitleText("任务详情");
            status_value.setText("已完成");
        } else {
            mTitleBar.setTitleText("完成任务");
            if (currentContractTask.isOnLine()) {
                status_value.setText("执行中");
            } else {
                status_value.setText("待执行");
            }
        }

        // When editing is not allowed, the commit button and next-task rows disappear and the
        // drawables on the tappable fields are removed; the click handlers still run but return
        // early through canNotEdit.
        if (canNotEdit()) {
            tvTaskTypeLabel.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            tvTaskType.setTextColor(ContextCompat.getColor(this, R.color.text_black));
            btnCommit.setVisibility(View.GONE);
            nextTaskContainer.setVisibility(View.GONE);
            nextExecutorContainer.setVisibility(View.GONE);
            hideCompoundDrawables(tvPlanDate);
            hideCompoundDrawables(tvStartDate);
            hideCompoundDrawables(tvEndDate);
            hideCompoundDrawables(tvExecutor);
            hideCompoundDrawables(status_value);
        }

        tvStartDate.setText(dealDateString(currentContractTask.getBeginTime()));
        tvEndDate.setText(dealDateString(currentContractTask.getEndTime()));
        tvPlanDate.setText(dealDateString(currentContractTask.getPlanFinishedTime()));
        // The selected dates are parsed from the raw stored strings in the short format, while the
        // labels above show them converted by dealDateString, which gives an empty label for an
        // empty string.
        selectPlanDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), currentContractTask.getPlanFinishedTime());
        selectStartDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), currentContractTask.getBeginTime());
        selectEndDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateShortFormat(), currentContractTask.getEndTime());
        if (canNotEdit()) {
            etContractRemark.setFocusable(false);
            etContractRemark.setFocusableInTouchMode(false);
            etContractRemark.setHint("");
        }
    }

    @Override
    protected void initEvent() {
        btnCommit.setOnClickListener(v -> {
            String content = etContractRemark.getText().toString();

            // A remark must be empty or at least five characters long; for example a 3-character
            // remark is rejected with a warning, while an empty one is saved.
            if (content.length() > 0 && content.length() < 5) {
                ToastUtils.showWarnMsg(this, "请输入有效备注");
                return;
            }
            // The button stays disabled until the request terminates, so a second tap cannot send
            // a second update.
            btnCommit.setEnabled(false);
            currentContractTask.setContent(content);
            // Start and end are written with getDateFormat rather than the short format used to
            // read them; the plan date was already stored by dealDate when picked.
            currentContractTask.setBeginTime(DateUtils.Companion.getDateFormat().format(selectStartDate));
            currentContractTask.setEndTime(DateUtils.Companion.getDateFormat().format(selectEndDate));
            currentContractTask.setPKUserExecutor(executor.pkUser);
            currentContractTask.setPKDealContract(contractModel.getPKDealContract());
            currentContractTask.setPKCompany(contractModel.getPKCompany());

            ApiManager.getInstance().getApiMenu(Session.SyncServer, ContractApi.class)
                    .updateDealTask(currentContractTask)
                    .compose(RxKtSchedulers.transform(this))
                    .doOnNext(bean -> {
                        if (bean.isOk()) {
                            // Status 2 also sets the activity result with the message model; in
                            // both cases the screen closes after a successful save, while a
                            // failure keeps it open.
                            if (currentContractTask.getStatus() == 2) {
                                sendErpAndFinish();
                            } else {
                                ToastUtils.showShortMsg(this, "保存成功");
                            }
                            finish();

                        } else {
                            ToastUtils.showWarnMsg(this, "保存失败");
                        }
                    }).doOnTerminate(() -> btnCommit.setEnabled(true)).subscribe(RxKtSchedulers.getObservable());
        });

        choose_status_container.setOnClickListener(v -> {
            if (canNotEdit()) {
                return;
            }

            // The current status goes along as currentStatus; the chosen status and its label come
            // back in onActivityResult.
            Intent intent = new Intent(CompleteTaskActivity.this, SelectStatusActivity.class);
            intent.putExtra("currentStatus", currentContractTask.getStatus());
            startActivityForResult(intent, SELECT_CONTRACT_STATUS);
        });
    }

    private void sendErpAndFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("erpModel", getErpModel());
        intent.putExtras(bundle);
        // Only sets the result, with code 1001 and the model under erpModel; finish is called by
        // the commit handler right after.
        setResult(1001, intent);
    }

    private CreateErpDialogModel getErpModel() {
        //短信接收人：各任务执行人+当前执行人+合同创建人
        Set<String> pkUserSet = new HashSet<>();

        if (models != null) {
            for (ContractTaskModel item : models) {
                pkUserSet.addAll(ErpDialogManager.INSTANCE.getSmsReceiverPhone(item.getPKUserExecutor()));
            }
        }
        pkUserSet.addAll(ErpDialogManager.INSTANCE.getSmsReceiverPhone(currentContractTask.getPKUserExecutor()));
        pkUserSet.addAll(ErpDialogManager.INSTANCE.getSmsReceiverPhone(contractModel.getPKUserCreator()));
        // Receivers are gathered in a set, so a phone shared by several roles is listed once; the
        // list order follows the HashSet and is not fixed.
        List<String> pkUserList = new ArrayList<>(pkUserSet);
        List<String> templateParams = new ArrayList<>();

        String pkUser = currentContractTask.getPKUserExecutor();
        // A null executor key is replaced by an empty string before the name lookup.
        if (pkUser == null) {
            pkUser = "";
        }
        // Template parameters are, in order, the executor's name, the task name and the contract
        // number.
        templateParams.add(ErpDialogManager.INSTANCE.getSmsReceiverName(pkUser));
        templateParams.add(currentContractTask.getName());
        templateParams.add(contractModel.getContractNumber());

        int bizID = 6; //这种短信 bizType 固定为 6

        return new CreateErpDialogModel(bizID, contractModel.getHouseType(), contractModel.getPKDealContract(), pkUserList, templateParams);
    }

    private void hideCompoundDrawables(TextView tv) {
        // Passing nulls removes all four compound drawables, so read-only rows lose their visual
        // cue.
        tv.setCompoundDrawables(null, null, null, null);
    }

    private void initPickView() {
        datePicker = new TimePickerView.Builder(this)
                .selectListener((date, v) -> dealDate(date, v))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("年", "月", "日", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .isDialog(true)
                .build();
    }

    private void dealDate(Date date, View v) {
        if (v == tvStartDate) {
            // A start after the current end is refused with a warning and nothing changes, because
            // the start picker's range is not limited by the end date.
            if (date.after(selectEndDate)) {
                ToastUtils.showWarnMsg(this, "任务的实际开始时间不得大于任务的实际结束时间！");
                return;
            }
            selectStartDate = date;

            if (selectEndDate.before(selectStartDate)) {
                selectEndDate = selectStartDate;
                tvEndDate.setText(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectEndDate));
            }
            tvStartDate.setText(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectStartDate));
        } else if (v == tvEndDate) {
            selectEndDate = date;
            tvEndDate.setText(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectEndDate));
        } else if (v == tvPlanDate) {
            selectPlanDate = date;
            tvPlanDate.setText(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", selectPlanDate));
            // Unlike start and end, the plan date goes into the task immediately, as yyyy-MM-dd.
            currentContractTask.setPlanFinishedTime(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd", date));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without setting a result delivers null data, and nothing changes then.
        if (data == null) {
            return;
        }

        if (requestCode == SELECT_EXECUTOR_REQUEST) {
            // A new executor also changes the user canNotEdit checks the permission for, so later
            // taps may become blocked.
            executor = (UserModelEntity) data.getSerializableExtra("userModelEntity");
            tvExecutor.setText(executor.getUserName());
        } else if (requestCode == SELECT_CONTRACT_STATUS) {
            // A missing status extra becomes 0.
            int status = data.getIntExtra("status", 0);
            currentContractTask.setStatus(status);
            status_value.setText(data.getStringExtra("statusName"));
        }
    }

    private String dealDateString(String dataStr) {
        if (!TextUtils.isEmpty(dataStr)) {
            return DateUtils.Companion.convertDateFormat(dataStr, DateUtils.Companion.getDateShortFormat());
        }
        return "";
    }

    private boolean canNotEdit() {
        // Editing is blocked for a finished task, or when the EditContractTask permission check
        // fails for the executor's user key.
        return currentContractTask.isFinish() || !DalvedorPermission.hasPermission(PermissionType.EditContractTask, executor.getPkUser());
    }
}
