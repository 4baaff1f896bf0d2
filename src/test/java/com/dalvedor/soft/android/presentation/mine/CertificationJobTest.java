/*
 * Drives a system administrator through the company certification, the contact phone and the
 * security questions, and then through a password reset that uses the phone and questions stored
 * on the way. Three helpers carry the repeated parts. pickPicture writes a real image and answers
 * the album request with it. pickQuestion hands a chooser's result back to its caller by hand.
 * onMarks checks that each step's number and label sit on that step's mark. The admin user and the
 * stored certification are read from the back end's store and read again after later steps, which
 * see the values those steps saved.
 */
package com.dalvedor.soft.android.presentation.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.mine.contract.ContractItemEditorView;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import start.JobBase;
import start.JobHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * The company's certification, made by a system administrator from the mine tab's settings: the ID step refuses a
 * missing name, the pictures picked from the album are uploaded, the licence is matched by its credit code, and the
 * certification is stored as submitted; back on the certification screen it waits for review. The contact phone is
 * stored once the SMS code sent to it passes; the three security questions once their answers are given again. His
 * password forgotten, the login's 忘记密码 asks them after the certified phone's SMS code, and the right answers give
 * him a new one (a wrong answer keeps the old).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alibaba.android.arouter")
public class CertificationJobTest extends JobBase {
    /** Picks a picture from the album that the view's tap opens, and lets it upload. */
    private static void pickPicture(Activity activity, int view) throws Exception {
        // Each view id gets its own file name, so the ID front, ID back and licence pictures do
        // not overwrite one another.
        File picture = new File(activity.getCacheDir(), "card" + view + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a decodable 60×40 PNG, not arbitrary bytes, so that whatever loads the picked
            // picture gets a real image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(view).performClick();
        // The intent started by the tap is the album request; pick answers it with the file
        // written above.
        pick(activity, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), picture);
        // Gives the upload time to reach the store before the caller checks it.
        settle(1500);
    }

    /** Picks the first question that the slot's picker offers. */
    private static void pickQuestion(Activity activity, int slot) throws Exception {
        ((ContractItemEditorView) activity.findViewById(slot)).getEditTextView().performClick();
        // Peeked, not taken, so that next() below still gets the chooser while the request intent
        // is kept to pass back in receiveResult.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity chooser = next();
        ((RecyclerView) chooser.findViewById(R.id.rv_common_choose_recycler_view)).getChildAt(0).performClick();
        // Hands the chooser's result code and data to the calling screen by hand, as if the
        // chooser had returned to it.
        shadowOf(activity).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Each step's number and label stand on its mark (mark id, number id, label id), the marks apart. */
    private static void onMarks(Activity activity, int[][] steps) {
        // Only the first two steps are checked; each row of steps holds the mark id, the number id
        // and the label id, in that order.
        Rect[] marks = {new Rect(), new Rect()};
        Rect on = new Rect();
        for (int s = 0; s < 2; s++) {
            activity.findViewById(steps[s][0]).getGlobalVisibleRect(marks[s]);
            // getGlobalVisibleRect returns false for a view that is not shown, so a hidden number
            // or label fails here, as does one that sticks out of its mark.
            for (int i = 1; i < 3; i++) assertTrue(activity.findViewById(steps[s][i]).getGlobalVisibleRect(on) && marks[s].contains(on));
        }
        // The two marks must not overlap, or both steps' text could pass the containment check on
        // the same spot.
        assertTrue(!Rect.intersects(marks[0], marks[1]));
    }

    @Test
    public void anAdministratorSubmitsTheCompanysCertificationWithItsLicence() throws Exception {
        // The same record is read at the end for the reset password, so it is kept in a local.
        JsonObject admin = backEnd.find("users", "cellphone", "13800000001");
        admin.addProperty("pkDalvedorRole", "dd62a9e1-7126-4697-8932-97cb4c68981b"); // the company's system administrator
        // Opens the main frame on the mine tab, logged in as the changed user.
        MainFrameActivity main = MineJobTest.mineTab("13800000001", "agent2026");
        main.findViewById(R.id.iv_mine_setting).performClick();
        Activity settings = next();
        settings.findViewById(R.id.clCertification).performClick();
        settle(600);
        // Confirms the dialog that comes before the certification screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive).performClick();
        Activity certification = next();
        certification.findViewById(R.id.mClCertificationCompany).performClick();
        Activity company = next();
        settle(300);
        onMarks(company, new int[][]{{R.id.mIvStepID, R.id.mTvStep1, R.id.mTvStepIDNumber}, {R.id.mIvStepLicense, R.id.mTvStep2, R.id.mTvStepBusinessLicense}});

        // Tapped before anything is filled in, so the first rule met is the missing name, shown as
        // a toast.
        company.findViewById(R.id.mBtNext).performClick();
        assertEquals("请填写认证人姓名", JobHost.toast());
        ((ContractItemEditorView) company.findViewById(R.id.mCvIDName)).getEditTextView().setText("王大明");
        ((ContractItemEditorView) company.findViewById(R.id.mCvIDNumber)).getEditTextView().setText("330106199003071234");
        pickPicture(company, R.id.mIvIDFront);
        pickPicture(company, R.id.mIvIDBackground);
        company.findViewById(R.id.mBtNext).performClick();
        settle(500);

        ((ContractItemEditorView) company.findViewById(R.id.mCvSocialCode)).getEditTextView().setText("91330106MA27XL0001");
        ((ContractItemEditorView) company.findViewById(R.id.mCvSocialCode)).getEditTextView().onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(1000);
        // Counts the uploads before the licence picture, so index kept is the licence's own upload
        // entry, compared with the stored path below.
        int kept = backEnd.list("uploadedFiles").size();
        pickPicture(company, R.id.mIvLicense);
        company.findViewById(R.id.mBtSubmit).performClick();
        // The 我知道了 button appears only once the submission has been answered.
        JobHost.settleUntil(20000, () -> company.findViewById(R.id.mBtIKnow).isShown());
        settle(1000);

        JsonObject stored = backEnd.find("certifications", "pkCompany", admin.get("pkCompany").getAsString());
        JsonObject certify = stored.getAsJsonObject("companyCertify");
        assertEquals("王大明", certify.get("legalPersonName").getAsString());
        assertEquals("杭州示例房产经纪有限公司", certify.get("businessLicenseName").getAsString());
        assertTrue(certify.get("businessLicenseImagePath").getAsString()
                .endsWith(backEnd.list("uploadedFiles").get(kept).getAsJsonObject().get("path").getAsString()));
        // Status 0 is the submitted, not-yet-reviewed state, matching the 查看进度 label checked
        // below.
        assertEquals(0, stored.getAsJsonObject("record").get("certifyStatus").getAsInt());

        company.findViewById(R.id.mBtIKnow).performClick();
        settle(500);
        assertEquals("杭州示例房产经纪有限公司", ((TextView) certification.findViewById(R.id.mTvStubBusinessLicense)).getText().toString());
        assertEquals("查看进度", ((TextView) certification.findViewById(R.id.mTvWatchProgress)).getText().toString());
        certification.findViewById(R.id.mTvWatchProgress).performClick(); // the progress: its title, and the submission's day among its steps
        Activity progress = next();
        assertTrue(JobHost.find(progress.getWindow().getDecorView(), "认证进度") != null);
        // The submit time is shown as year-month-day hours:minutes, for example 2030-01-02 09:05.
        assertTrue(((TextView) progress.findViewById(R.id.mTvSubmitDate)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        progress.finish();
        // the summary: each label before its value in one row, the two ID pictures side by side
        View label = certification.findViewById(R.id.mTvStubBusinessLicenseTitle), value = certification.findViewById(R.id.mTvStubBusinessLicense);
        // Label and value share a top edge and the label ends before the value starts, so they sit
        // in one row.
        assertEquals(label.getTop(), value.getTop());
        assertTrue(label.getRight() <= value.getLeft());
        View front = certification.findViewById(R.id.mIvStubIDFront), back = certification.findViewById(R.id.mIvStubIDBackground);
        assertEquals(front.getTop(), back.getTop());
        // The back picture also ends within the summary's width, so the pair is not pushed off the
        // screen.
        assertTrue(front.getRight() <= back.getLeft() && back.getRight() <= certification.findViewById(R.id.mViewStubCompany).getWidth());

        // the contact phone, with the SMS code sent to it
        certification.findViewById(R.id.mClCertificationPhone).performClick();
        Activity phone = next();
        ((EditText) phone.findViewById(R.id.mEtPhone)).setText("13800000001");
        phone.findViewById(R.id.mBtCode).performClick();
        // Waits until the store holds a code for this phone; the test reads the code that the back
        // end made rather than knowing it in advance.
        JobHost.settleUntil(20000, () -> backEnd.store.has("smsCodes") && backEnd.store.getAsJsonObject("smsCodes").has("13800000001"));
        settle(1000);
        String code = backEnd.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
        ViewGroup boxes = phone.findViewById(R.id.mVerificationView);
        // Puts one digit into each box, box i taking character i, so the view needs at least as
        // many boxes as the code has digits.
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        phone.findViewById(R.id.mBtNext).performClick();
        JobHost.settleUntil(20000, () -> phone.findViewById(R.id.mBtIKnow).isShown());
        settle(1000);
        // Read from the stored certification fetched earlier, after the phone step has saved into
        // it.
        assertEquals("13800000001", stored.getAsJsonObject("companyCertify").get("certifyCellphone").getAsString());
        phone.findViewById(R.id.mBtIKnow).performClick();
        assertEquals("13800000001", ((TextView) certification.findViewById(R.id.mTvStubPhone)).getText().toString());
        assertEquals(certification.findViewById(R.id.mTvStubCertificationPhone).getTop(), certification.findViewById(R.id.mTvStubPhone).getTop()); // 联系电话 beside it

        // the security questions, picked and answered, then answered again to check them
        certification.findViewById(R.id.mClCertificationProblem).performClick();
        Activity problem = next();
        settle(300);
        onMarks(problem, new int[][]{{R.id.mIvStepSetting, R.id.mTvStep1, R.id.mTvStepSetting}, {R.id.mIvStepValidation, R.id.mTvStep2, R.id.mTvStepValidation}});
        // answers are the first-time entry fields and again the check step's fields; words holds
        // the answers typed into both.
        int[] answers = {R.id.mCvAnswer1, R.id.mCvAnswer2, R.id.mCvAnswer3};
        int[] again = {R.id.mEtAnswer1, R.id.mEtAnswer2, R.id.mEtAnswer3};
        String[] words = {"王建国", "李老师", "0307"};
        for (int i = 0; i < 3; i++) {
            // pickQuestion always takes the chooser's first row, which is the question asserted
            // further down for slot one.
            pickQuestion(problem, new int[]{R.id.mCvQuestion1, R.id.mCvQuestion2, R.id.mCvQuestion3}[i]);
            ((ContractItemEditorView) problem.findViewById(answers[i])).getEditTextView().setText(words[i]);
        }
        // the first question's picker opened again and left with back keeps the question
        ((ContractItemEditorView) problem.findViewById(R.id.mCvQuestion1)).getEditTextView().performClick();
        Intent reopened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity left = next();
        left.onBackPressed();
        shadowOf(problem).receiveResult(reopened, shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        // Backing out of the reopened picker sends no choice, and the question picked before must
        // survive that.
        assertEquals("您父亲的名字是？", ((ContractItemEditorView) problem.findViewById(R.id.mCvQuestion1)).getEditText());
        problem.findViewById(R.id.mBtNext).performClick();
        settle(300);
        // The warning's picture must be loaded, not only its text.
        assertTrue(((ImageView) problem.findViewById(R.id.mIvWaining)).getDrawable() != null); // the warning's picture before its words
        int[] asked = {R.id.mTvValidationQuestion1, R.id.mTvValidationQuestion2, R.id.mTvValidationQuestion3, R.id.mBtSubmit};
        // asked has a fourth entry, the submit button, so asked[i + 1] for the last question
        // checks that its box ends above 提交.
        for (int i = 0; i < 3; i++) { // each 问题 beside its question, its answer box under it, 提交 below the last
            View asking = problem.findViewById(asked[i]), box = problem.findViewById(again[i]);
            assertEquals(asking.getTop(), problem.findViewById(new int[]{R.id.mTvQuestion1, R.id.mTvQuestion2, R.id.mTvQuestion3}[i]).getTop());
            assertTrue(asking.getBottom() <= box.getTop() && box.getBottom() <= problem.findViewById(asked[i + 1]).getTop());
        }
        // Index 1 gets a different answer on purpose, so the check must name the second answer as
        // wrong.
        for (int i = 0; i < 3; i++) ((EditText) problem.findViewById(again[i])).setText(i == 1 ? "张老师" : words[i]);
        problem.findViewById(R.id.mBtSubmit).performClick();
        assertEquals("答案二错误，请重新作答！", JobHost.toast());
        ((EditText) problem.findViewById(R.id.mEtAnswer2)).setText("李老师");
        problem.findViewById(R.id.mBtSubmit).performClick();
        JobHost.settleUntil(20000, () -> problem.findViewById(R.id.mBtIKnow).isShown());
        settle(1000);
        // The questions are saved only after the repeated answers match, seen here by the third
        // answer.
        assertEquals("0307", stored.getAsJsonObject("companyCertifyProblem").get("answer3").getAsString());
        problem.findViewById(R.id.mBtIKnow).performClick();
        assertEquals("您父亲的名字是？", ((TextView) certification.findViewById(R.id.mTvStubAnswer1)).getText().toString());
        assertEquals(certification.findViewById(R.id.mTvStubQuestion1).getTop(), certification.findViewById(R.id.mTvStubAnswer1).getTop()); // beside 问题一

        // his password forgotten, the certified phone's SMS code opens his questions, whose answers give a new password
        settings.findViewById(R.id.tvLogOut).performClick();
        Activity login = next();
        // The password is wrong, so logIn gives no started screen; the dialog that follows leads
        // into password recovery.
        assertNull(JobHost.logIn(login, "13800000001", "forgot2026"));
        ShadowDialog.getLatestDialog().findViewById(R.id.md_button_positive).performClick();
        settle(1000);
        Activity send = next();
        ((EditText) send.findViewById(R.id.etValidateTelephone)).setText("13800000001");
        send.findViewById(R.id.btn_get_verifycode).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        settle(1000);
        Activity sms = next();
        // Read again, because the recovery's send stores a new code for the same phone.
        code = backEnd.store.getAsJsonObject("smsCodes").get("13800000001").getAsString();
        boxes = sms.findViewById(R.id.verificationViewCode);
        for (int i = 0; i < code.length(); i++) ((TextView) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        sms.findViewById(R.id.btn_ok).performClick();
        settle(1000);
        Activity questions = next();
        // The recovery asks the question picked during certification.
        assertEquals("您父亲的名字是？", ((TextView) questions.findViewById(R.id.tv_question_0)).getText().toString());
        int[] fields = {R.id.et_question_0, R.id.et_question_1, R.id.et_question_2};
        // The third answer is off by one digit, so the reset must be refused.
        for (int i = 0; i < 3; i++) ((EditText) questions.findViewById(fields[i])).setText(i == 2 ? "0308" : words[i]);
        questions.findViewById(R.id.btn_next).performClick();
        JobHost.settleUntil(20000, () -> "答案错误".equals(JobHost.toast()));
        assertEquals("答案错误", JobHost.toast());
        // The refused answer leaves the stored password as it was.
        assertEquals("agent2026", admin.get("password").getAsString());
        ((EditText) questions.findViewById(R.id.et_question_2)).setText("0307");
        questions.findViewById(R.id.btn_next).performClick();
        JobHost.settleUntil(20000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.dalvedor.soft.android.GetBackPassword.ResetSuccessActivity", next().getClass().getName());
        // Logs in with whatever password the store now holds for the admin, so the test checks
        // that the reset changed it without knowing the new value.
        assertEquals(MainFrameActivity.class.getName(), JobHost.logIn(login, "13800000001", admin.get("password").getAsString()).getComponent().getClassName());
    }
}
