/*
 * Collects a company's account-reset details in a form, checks them when the title-bar menu is
 * tapped, and on success posts an EventBus string so the host moves to the next page. Later, an
 * EventBus message carrying three image paths starts the submission. Each image is downsampled,
 * rotated, compressed and saved under a fixed name in the app's external files folder. Each saved
 * file is then uploaded by multipart, and the returned URLs go with the form text into a
 * ResetPasswordProfileModel sent to the server. initView must run before initData and initEvent,
 * because both use the views it looks up.
 */
package com.dalvedor.soft.android.AccountSoft;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.FastDfsResponse;
import com.dalvedor.module.sdk.domain.model.ResetPasswordProfileModel;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.apis.LoginApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.SoftInputUtil;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.VerifyUtils;
import com.dalvedor.optimize.R;
import com.dalvedor.soft.android.Application.BaseLazyFragment;
import com.dalvedor.soft.android.DataModel.Model.EventModel;
import com.dalvedor.soft.android.Utility.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class SubmitInformationFragment extends BaseLazyFragment {
    private TitleBar mTitleBar;
    private EditText mEdtCompany;
    private EditText mEdtRegistrationDate;
    private EditText mEdtLastLoginTime;
    private EditText mEdtEnployeeCount;
    private EditText mEdtName;
    private EditText mEdtAdminAccount;
    private EditText mEdtCellphone;
    private EditText mEdtQQ;
    private EditText mEdtContactCellphone;
    private EditText mEdtRemark;
    /**
     * The three path fields hold the file-server URLs that uploadLocalImage returns during
     * addResetPasswordProfile; a field is "" when its upload failed.
     */
    private String mIDCardFrontPath;//地址
    private String mIDCardBackPath;//地址
    private String mBusinessLicensePath;//地址
    /**
     * Created lazily and cached by getSavedFile, so the folder check runs once per fragment
     * instance.
     */
    private File mFileRoot;
    private String mUserAccount = "";

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.dalvedor.soft.android.Presentation.R.layout.fragment_submit_information;
    }

    @Override
    public void initView() {
        mTitleBar = findView(R.id.title_bar);
        mEdtCompany = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_company);
        mEdtRegistrationDate = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_registration_date);
        mEdtLastLoginTime = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_last_login_time);
        mEdtEnployeeCount = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_added_employee);
        mEdtName = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_name);
        mEdtAdminAccount = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_admin_account);
        mEdtCellphone = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_cellphone);
        mEdtQQ = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_qq);
        mEdtContactCellphone = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_contact_cellphone);
        mEdtRemark = findView(com.dalvedor.soft.android.Presentation.R.id.et_submit_info_remark);
    }

    @Override
    public void initData() {
        // newInstance stores the phone under "Cellphone"; without arguments mUserAccount stays "".
        if (getArguments() != null) {
            mUserAccount = getArguments().getString("Cellphone");
        }
        // Pre-fills the admin account field, which checkIfClickToNextPage validates as a phone or
        // email.
        mEdtAdminAccount.setText(mUserAccount);
    }

    @Override
    public void initEvent() {
        mTitleBar.setOnMenuClickListener(this::checkIfClickToNextPage);
    }

    private void checkIfClickToNextPage() {
        // Records tracking event 619 with type 2 before validation, so every tap is counted even
        // when the form is rejected.
        HashMap<String, Object> data = new HashMap<>();
        data.put("type",2);
        TrackUtil.INSTANCE.add(619,"", data);
        // Hides the keyboard so the warning toasts below are not covered.
        SoftInputUtil.hideSoftInput(mEdtCompany);
        // Only these four fields are required; trim() makes a field holding only spaces count as
        // empty. Name, dates, count, QQ and remark may stay blank.
        if (TextUtils.isEmpty(mEdtCompany.getText().toString().trim())
                || TextUtils.isEmpty(mEdtAdminAccount.getText().toString().trim())
                || TextUtils.isEmpty(mEdtCellphone.getText().toString().trim())
                || TextUtils.isEmpty(mEdtContactCellphone.getText().toString().trim())
        ) {
            ToastUtils.showWarnMsg("请完善必填选项");
            return;
        }
        // The admin account passes if it is either a valid phone or a valid international email;
        // the untrimmed text is checked here, unlike the emptiness test above.
        if (!(VerifyUtils.INSTANCE.isValidPhone(mEdtAdminAccount.getText().toString())
                || VerifyUtils.INSTANCE.isValidInternationalEmail(mEdtAdminAccount.getText().toString()))) {
            ToastUtils.showWarnMsg("请输入正确的账号");
            return;
        }
        if (!VerifyUtils.INSTANCE.isValidPhone(mEdtCellphone.getText().toString())) {
            ToastUtils.showWarnMsg("请输入正确的手机号码");
            return;
        }
        if (!VerifyUtils.INSTANCE.isValidPhone(mEdtContactCellphone.getText().toString())) {
            ToastUtils.showWarnMsg("请输入正确的联系电话");
            return;
        }
        // QQ is optional and is checked only when something was typed.
        if (mEdtQQ.getText().toString().length() > 0) {
            // The pattern needs a first digit 1-9 followed by 5 to 11 digits, so 6 to 12 digits in
            // all: "123456" passes, "12345" and "012345" fail.
            if (!Pattern.matches("^[1-9][0-9]{5,11}$", mEdtQQ.getText().toString())) {
                ToastUtils.showWarnMsg(mActivity, "QQ号码不符合格式，请重新输入！");
                return;
            }
        }

        // Validation only posts this exact string; the receiver must match it character for
        // character, and no data travels with it.
        EventBus.getDefault().post("SubmitInformationFragment2AddUserInformationActivity:nextPage");
    }

    /**
     * Puts the phone in the arguments Bundle so initData can read it back.
     */
    public static Fragment newInstance(String cellphone) {
        Fragment fragment = new SubmitInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Cellphone", cellphone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventModel<HashMap<String, String>> model) {
        // Other messages are ignored; the map is expected to hold FrontImagePath, BackImagePath
        // and LicenseImagePath.
        if ("SubmitIDFragment2SubmitInformationFragment:AddResetPasswordProfile".equals(model.getMessage())) {
            HashMap<String, String> map = model.getData();
            addResetPasswordProfile(map);
        }
    }

    private void addResetPasswordProfile(HashMap<String, String> map) {
        // One loading dialog per submission; the inner request shows it on subscribe and dismisses
        // it on terminate.
        DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create((ComponentActivity) mActivity, "");
        // 初始化一个压缩图片大小后都文件路径  并保存.
        Observable.fromCallable(() -> {
            String frontImagePath = map.get("FrontImagePath");
            String backImagePath = map.get("BackImagePath");
            String licenseImagePath = map.get("LicenseImagePath");
            FileUtil.saveBitmapWithRecycle(compressBitmap(frontImagePath), getSavedFile("frontPath.jpg"));
            FileUtil.saveBitmapWithRecycle(compressBitmap(backImagePath), getSavedFile("backPath.jpg"));
            FileUtil.saveBitmapWithRecycle(compressBitmap(licenseImagePath), getSavedFile("licencePath.jpg"));
            // 拿到 fast dfs 相 url 地址，在new ResetPasswordProfileModel中，需要传 fast 某链接路径
            mIDCardFrontPath = uploadLocalImage(new File(getSavedFile("frontPath.jpg")));
            mIDCardBackPath = uploadLocalImage(new File(getSavedFile("backPath.jpg")));
            mBusinessLicensePath = uploadLocalImage(new File(getSavedFile("licencePath.jpg")));

            // A fresh UUID per submission; the arguments are positional, so their order must match
            // the ResetPasswordProfileModel constructor.
            return new ResetPasswordProfileModel(UUID.randomUUID().toString(),
                    Session.getPKCity(),
                    mEdtCompany.getText().toString().trim(),
                    mEdtRegistrationDate.getText().toString().trim(),
                    mEdtLastLoginTime.getText().toString().trim(),
                    mEdtEnployeeCount.getText().toString().trim(),
                    mEdtName.getText().toString().trim(),
                    mEdtAdminAccount.getText().toString().trim(),
                    mEdtCellphone.getText().toString().trim(),
                    mEdtQQ.getText().toString().trim(),
                    mEdtContactCellphone.getText().toString().trim(),
                    mEdtRemark.getText().toString().trim(),
                    mIDCardFrontPath,
                    mIDCardBackPath,
                    mBusinessLicensePath
            );
        }).doOnNext(bean -> ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi.class)
                .getWeizhanStatistics(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(e -> dialog.show())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(netBean -> {
                    // A true data flag means accepted: the host activity is closed; false keeps
                    // the form open for another try.
                    if (netBean.getData()) {
                        ToastUtils.showWarnMsg(getContext(), "上传成功!");
                        mActivity.finish();
                    } else {
                        ToastUtils.showWarnMsg(getContext(), "上传失败!");
                    }
                })
                .doOnError(throwable -> ToastUtils.showWarnMsg(getContext(), "上传失败!"))
                .doOnTerminate(dialog::dismiss)
                .subscribe(RxKtSchedulers.getObservable())).subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 上传用户图片
     */
    private String uploadLocalImage(File file) {
        // A form-type multipart body with a "FileExt" text part and the image under the "thumb"
        // part, named after the file.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("FileExt", "jpg")
                .addFormDataPart("thumb", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"),
                                file));
        try {
            // execute() runs the request synchronously on the calling thread.
            Response<NetBean<FastDfsResponse>> body = FileUploadApiManager.Companion.getInstance().getHouseFileUploadService().upload(builder.build()).execute();
            // A URL is returned only when the HTTP call succeeded and the NetBean reports ok; it
            // is FILE_SERVER followed by the returned path.
            if (body.isSuccessful()) {
                NetBean<FastDfsResponse> response = body.body();
                if (response != null && response.isOk()) {
                    FastDfsResponse fastDfsResponse = response.getData();
                    return Constants.FILE_SERVER + fastDfsResponse.getPath();
                }
            }
            return "";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 初始化图片路径
     */
    private String getSavedFile(String fileName) {
        // Builds "AndroidSoft" under the app-specific external files directory on first use; the
        // mkdirs result is not checked.
        if (mFileRoot == null) {
            mFileRoot = new File(requireContext().getExternalFilesDir(null), "AndroidSoft");
            if (!mFileRoot.exists()) mFileRoot.mkdirs();
        }
        // File names are fixed, so each submission overwrites the images saved by the previous
        // one.
        return new File(mFileRoot, fileName).getAbsolutePath();
    }

    /**
     * 压缩图片
     */
    private Bitmap compressBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only width and height into options, with no pixel memory
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // BitmapFactory shrinks each side by inSampleSize; for example, a value of 4 decodes a
        // 4000x3000 photo to about 1000x750.
        options.inSampleSize = FileUtil.calculateInSampleSize(options, 600, 600);
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);
        // Rotates by the degree FileUtil reads from the original file, so the saved copy keeps the
        // orientation it was taken in.
        Bitmap rotatedBitmap = FileUtil.rotateBitmapByDegree(bm, FileUtil.getBitmapDegree(filePath));
        // Passes 50 to FileUtil.compressImage; the bitmap it returns is what saveBitmapWithRecycle
        // writes to disk.
        return FileUtil.compressImage(rotatedBitmap, 50);
    }
}
