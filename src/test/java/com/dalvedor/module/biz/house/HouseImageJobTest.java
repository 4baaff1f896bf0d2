package com.dalvedor.module.biz.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.house.HouseImageActivity;
import com.dalvedor.soft.android.login.service.LoginService;
import com.dalvedor.soft.android.presentation.AddSurveyActivity;
import com.dalvedor.soft.android.presentation.main.MainFrameActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.server.BackEndStandIn;
import start.JobHost;
import start.JobBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.JobHost.next;
import static start.JobHost.pick;
import static start.JobHost.settle;

/**
 * The house detail's photo entry opens the house's pictures; a picture from the gallery goes up to the file
 * service, which serves its bytes back, and lists in its group; its tag is set (the tag chooser then marks it), it
 * becomes the cover, it is deleted; a survey with a picture from the gallery and one from the camera (written where the
 * app asked it) is stored, and its pictures, served back by the file service, list among the house's and take the order
 * that a drag gives them; VR拍照 off the camera's Wi-Fi says so and offers the phone's Wi-Fi picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter", "com.dalvedor.module_common.utils.toast"})
public class HouseImageJobTest extends JobBase {
    // Key of the house shown first in the sale list: the first case checks uploads and the cover
    // against it, and the seeded pictures and VR records carry it.
    private static final String HOUSE = "9a1e0c2b-3d4f-4a5b-8c6d-7e8f90a1b2c1";

    // The steps depend on their order: each menu call acts on the grid's first child, and the
    // delete comes before the survey so that the grid then holds just the survey's two pictures.
    @Test
    public void aGalleryPictureIsUploadedTaggedMadeCoverAndDeletedAndASurveyIsStored() throws Exception {
        MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
        SdkTestApp.useToasts();
        JobHost.runLoginService();
        JobHost.saleList(main).getChildAt(0).performClick();
        Activity detail = next();
        detail.findViewById(R.id.tvTakePhoto).performClick();
        HouseImageActivity images = (HouseImageActivity) next();
        settle(1000);
        // The first fragment of the pictures activity is the page holding the grid (rv_images),
        // the group tabs (rv_type) and the survey button.
        Fragment pictures = images.getSupportFragmentManager().getFragments().get(0);

        images.findViewById(R.id.iv_image_camera).performClick();
        settle(500);
        DialogFragment add = (DialogFragment) images.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment");
        JobHost.tap(add.requireView(), "添加图片");
        settle(500);
        // A 64×48 all-black JPEG in the cache directory; its exact bytes are kept so the upload
        // can be compared byte for byte with what the file service serves back.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "living-room.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        byte[] picture = Files.readAllBytes(file.toPath());
        hand(images, file);
        // Once the gallery answers, a dialog asks for the picture's group; 室内图 is chosen, and its
        // tab then shows the count as 室内图(1).
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "室内图");
        JobHost.settleUntil(20000, () -> backEnd.list("houseImages").size() > 0);
        // The store gets the record before the page reloads its list, so a fixed pause follows the
        // wait before the grid is read.
        settle(2000);
        // This is the store's own record, not a copy, so the later waits on stored see the back
        // end's updates to it in place (the tag, the delete flag).
        JsonObject stored = backEnd.list("houseImages").get(0).getAsJsonObject();
        assertEquals(HOUSE, stored.get("PKHouse").getAsString());
        assertArrayEquals(picture, served(stored));
        RecyclerView grid = pictures.requireView().findViewById(R.id.rv_images);
        assertEquals(1, grid.getChildCount());
        JobHost.tap(pictures.requireView().findViewById(R.id.rv_type), "室内图(1)");
        settle(300);

        menu(pictures, grid, "设置图片标签");
        Activity tags = next();
        JobHost.tap(tags.getWindow().getDecorView(), "卧室");
        JobHost.find(tags.getWindow().getDecorView(), "确定").performClick();
        // Robolectric does not route a finished activity's result back to its caller, so the tag
        // screen's result code and intent are handed to the pictures activity by hand.
        shadowOf(images).receiveResult(tags.getIntent(), shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The wait matches the tag key in the record's JSON text, because the field is absent
        // until the back end sets it.
        JobHost.settleUntil(20000, () -> stored.toString().contains("\"PKHouseImageTag\":\"b2000000-0000-0000-0000-000000000002\""));
        settle(1000);
        assertEquals("b2000000-0000-0000-0000-000000000002", stored.get("PKHouseImageTag").getAsString());
        assertEquals("设置标签成功", JobHost.toast());
        menu(pictures, grid, "设置图片标签"); // the tag chooser marks the picture's tag
        Activity marked = next();
        assertNotNull(((ImageView) JobHost.row(marked.getWindow().getDecorView(), "卧室").findViewById(R.id.iv_generic_select)).getDrawable());
        marked.finish();

        menu(pictures, grid, "设为标题图");
        // Making it the cover is proven by the house record's IndexImagePath becoming this
        // picture's ImgPath.
        JobHost.settleUntil(20000, () -> stored.get("ImgPath").getAsString().equals(backEnd.find("houses", "PKHouse", HOUSE).get("IndexImagePath").getAsString()));
        settle(1000);
        assertEquals(stored.get("ImgPath").getAsString(), backEnd.find("houses", "PKHouse", HOUSE).get("IndexImagePath").getAsString());

        menu(pictures, grid, "删除");
        // The delete confirmation is a child fragment of the pictures page, found by its tag
        // rather than through the activity's fragment manager.
        DialogFragment confirm = (DialogFragment) pictures.getChildFragmentManager().findFragmentByTag("simple_alert_dialog");
        JobHost.tap(confirm.getDialog().getWindow().getDecorView(), "确定");
        // The delete only sets DeleteStatus to 1 and leaves the record in the store; that is why
        // the store later counts three pictures while the grid shows two.
        JobHost.settleUntil(20000, () -> stored.get("DeleteStatus").getAsInt() == 1 && grid.getChildCount() == 0);
        settle(1000);
        assertEquals(1, stored.get("DeleteStatus").getAsInt());
        assertEquals(0, grid.getChildCount());

        pictures.requireView().findViewById(R.id.btn_add_survey).performClick();
        AddSurveyActivity survey = (AddSurveyActivity) next();
        RecyclerView photos = survey.findViewById(R.id.rvAddSurveyPhotoList);
        // The survey's first photo slot is filled from the gallery and the second from the camera.
        photos.getChildAt(0).performClick();
        settle(500);
        JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本地照片");
        hand(survey, file);
        photos.getChildAt(1).performClick();
        settle(500);
        JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "立即拍照");
        // The camera request started by 立即拍照; its EXTRA_OUTPUT uri is queried for the DATA column
        // to learn the file path the app expects the shot at.
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ByteArrayOutputStream shot = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        try (Cursor row = survey.getContentResolver().query(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File taken = new File(row.getString(0));
            // The parent directories may not exist in the sandbox, and Files.write would fail
            // without them.
            taken.getParentFile().mkdirs();
            Files.write(taken.toPath(), shot.toByteArray());
        }
        // RESULT_OK with no data is enough, because the picture is already at the output path the
        // app chose.
        shadowOf(survey).receiveResult(camera, Activity.RESULT_OK, null);
        settle(600);
        ((EditText) survey.findViewById(R.id.et_description)).setText("南北通透，采光很好");
        survey.findViewById(R.id.btnHouseEntrust).performClick();
        // Three records: the deleted gallery picture plus the survey's gallery and camera
        // pictures; record 2 is the camera shot, the last stored.
        JobHost.settleUntil(20000, () -> backEnd.list("houseSurveys").size() > 0 && backEnd.list("houseImages").size() == 3);
        settle(2000);
        assertEquals("南北通透，采光很好", backEnd.list("houseSurveys").get(0).getAsJsonObject().get("description").getAsString());
        assertEquals(3, backEnd.list("houseImages").size());
        assertArrayEquals(shot.toByteArray(), served(backEnd.list("houseImages").get(2).getAsJsonObject()));
        // The deleted picture is not listed, so the grid holds just the two survey pictures.
        assertEquals(2, grid.getChildCount());
        menu(pictures, grid, "调整顺序"); // the first survey picture is dragged behind the second, and the order is stored
        drag(grid, grid.getChildAt(0), grid.getChildAt(1));
        pictures.requireView().findViewById(R.id.btn_finish_sort).performClick();
        JobHost.settleUntil(20000, () -> "排序完成".equals(JobHost.toast()));
        // In store order, record 1 is the survey's gallery picture and record 2 its camera shot;
        // after the drag the shot takes SortValue 0 and the gallery picture 1.
        assertEquals(1, backEnd.list("houseImages").get(1).getAsJsonObject().get("SortValue").getAsInt());
        assertEquals(0, backEnd.list("houseImages").get(2).getAsJsonObject().get("SortValue").getAsInt());

        // VR拍照 off the camera's Wi-Fi: the dialog says so, and its button opens the phone's Wi-Fi picker
        images.findViewById(R.id.rl_image_vr).performClick();
        // With the VR tab selected, the camera button opens a dialog whose rows include VR拍照.
        images.findViewById(R.id.iv_image_camera).performClick();
        settle(1500);
        JobHost.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "VR拍照").performClick();
        settle(500);
        // The sandbox is not on the camera's Wi-Fi, so the app shows its no-Wi-Fi dialog fragment.
        View tip = ((DialogFragment) images.getSupportFragmentManager().findFragmentByTag("no_wifi_dialog_fragment")).requireView();
        assertEquals("未连接相机Wi-Fi", ((TextView) tip.findViewById(R.id.mTvTitle)).getText().toString());
        JobHost.touch(tip.findViewById(R.id.mBtConnect));
        // The connect button starts the system Wi-Fi picker, read as the application's next
        // started activity.
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void thePicturePagesOpenWhenTheDisplayModeRequestFails() throws Exception {
        // The display mode request answers 500 with the body down; the pictures page must open
        // anyway.
        backEnd.handle("/userSettings/GetUserMediaDisplayMode", r -> BackEndStandIn.raw(500, "down"));
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService();
            JobHost.saleList(main).getChildAt(0).performClick();
            next().findViewById(R.id.tvTakePhoto).performClick();
            HouseImageActivity images = (HouseImageActivity) next();
            settle(1000);
            assertNotNull(images.findViewById(R.id.rv_images)); // the pictures' page
        } finally {
            backEnd.handle("/userSettings/GetUserMediaDisplayMode", r -> {
                JsonObject me = backEnd.user(r);
                return me.has("mediaDisplayMode") ? me.get("mediaDisplayMode").getAsInt() : 1;
            });
        }
    }

    @Test
    public void theUploaderLineFollowsTheDisplayModeSwitch() throws Exception {
        // A seeded group 0 picture of the house, uploaded by user e…0001, so its grid cell carries
        // an uploader line starting 由王经理于.
        JsonObject picture = new JsonObject();
        picture.addProperty("PKHouseImage", "a1000000-0000-0000-0000-000000000001");
        picture.addProperty("PKHouse", HOUSE);
        picture.addProperty("ImgPath", "group1/M00/bedroom.jpg");
        picture.addProperty("GroupType", 0);
        picture.addProperty("ImageStatus", 0);
        picture.addProperty("DeleteStatus", 0);
        picture.addProperty("DisplayModelInWebsite", 1);
        picture.addProperty("PKUser", "e0000000-0000-0000-0000-000000000001");
        picture.addProperty("CreateTime", "2026-01-05 10:00:00");
        // Seeded through listToSave and removed in finally through list, so later cases do not see
        // the extra picture.
        backEnd.listToSave("houseImages").add(picture);
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService();
            JobHost.saleList(main).getChildAt(0).performClick();
            Activity detail = next();
            settle(1000);
            detail.findViewById(R.id.tvTakePhoto).performClick();
            HouseImageActivity images = (HouseImageActivity) next();
            RecyclerView grid = images.findViewById(R.id.rv_images);
            JobHost.settleUntil(20000, () -> grid.getChildCount() == 1);
            assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString().startsWith("由王经理于"));
            assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.tvDesc).getVisibility());

            // Switching the display style hides each picture's note line (tvDesc).
            images.findViewById(R.id.ivStyle).performClick(); // the notes are hidden
            // The switch counts as saved once the user record gains a mediaDisplayMode field;
            // finally removes the field so other cases read the default again.
            JobHost.settleUntil(20000, () -> backEnd.find("users", "pkUser", "e0000000-0000-0000-0000-000000000001").has("mediaDisplayMode"));
            settle(1000);
            assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.tvDesc).getVisibility());
        } finally {
            backEnd.list("houseImages").remove(picture);
            backEnd.find("users", "pkUser", "e0000000-0000-0000-0000-000000000001").remove("mediaDisplayMode");
        }
    }

    /** 场景解说 lists the house's uploaded VR pictures as they are when it opens: one uploaded after its first opening is in it. */
    @Test
    public void theSceneCommentaryListsAVrPictureUploadedAfterItFirstOpened() throws Exception {
        // Two VR records that differ in key suffix, image paths and SortValue (1 and 2); only the
        // first is stored before the screen opens.
        JsonObject[] scenes = new JsonObject[2];
        for (int i = 0; i < 2; i++) {
            scenes[i] = com.google.gson.JsonParser.parseString("{\"PKHouseImagesVR\": \"7e000000-0000-0000-0000-00000000001" + i + "\", \"PKHouse\": \"" + HOUSE
                    + "\", \"PKUser\": \"e0000000-0000-0000-0000-000000000001\", \"ImgPath\": \"group1/M00/vr/1" + i + ".jpg\", \"IndexImgPath\": \"group1/M00/vr/1" + i
                    + "_s.jpg\", \"SortValue\": " + (i + 1) + ", \"VRImageTag\": \"客厅\", \"CreateTime\": \"2026-12-01 10:00:00\", \"DeleteStatus\": 0, \"VRType\": 1}").getAsJsonObject();
        }
        // Seeded before login, so the VR tab's first load finds exactly one picture.
        backEnd.listToSave("vrImages").add(scenes[0]);
        try {
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService();
            JobHost.saleList(main).getChildAt(0).performClick();
            next().findViewById(R.id.tvTakePhoto).performClick();
            HouseImageActivity images = (HouseImageActivity) next();
            settle(1000);
            images.findViewById(R.id.rl_image_vr).performClick();
            settle(1000);
            com.dalvedor.soft.android.house.HouseImageVRFragment vr = null;
            // The VR tab is found by type among the activity's fragments, as it is not the first
            // fragment.
            for (Fragment tab : images.getSupportFragmentManager().getFragments()) if (tab instanceof com.dalvedor.soft.android.house.HouseImageVRFragment) vr = (com.dalvedor.soft.android.house.HouseImageVRFragment) tab;
            int[] sizes = new int[2];
            for (int i = 0; i < 2; i++) {
                // Copies into effectively final locals so the wait's lambda can read them.
                com.dalvedor.soft.android.house.HouseImageVRFragment tab = vr;
                int count = i + 1;
                // Waits for the tab's own list: one picture on the first pass, two after the
                // second record and the update event.
                JobHost.settleUntil(20000, () -> tab.getMVRListCurrentData().size() == count);
                images.findViewById(R.id.iv_image_camera).performClick();
                settle(1500);
                JobHost.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "场景解说").performClick();
                settle(500);
                // Counts the rows of the commentary bottom sheet, then dismisses the sheet so the
                // next pass opens it fresh; expected 1, then 2.
                sizes[i] = ((RecyclerView) images.getBottomSheetLayout().getSheetView().findViewById(R.id.rv_vr_introduce)).getAdapter().getItemCount();
                images.getBottomSheetLayout().dismissSheet();
                if (i == 0) { // a second picture is uploaded
                    backEnd.listToSave("vrImages").add(scenes[1]);
                    // Posted on the default EventBus, which is how the VR tab learns to reload
                    // after the second record is stored.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new com.dalvedor.module.biz.house.housefile.entity.VRUpdateEvent()); // as the upload does when it is done
                }
            }
            assertArrayEquals(new int[]{1, 2}, sizes);
        } finally {
            backEnd.list("vrImages").remove(scenes[0]);
            backEnd.list("vrImages").remove(scenes[1]);
        }
    }

    @Test
    public void aSurveysSignOutAsksTheCompanysOutSignApprovers() throws Exception {
        // the test's own company settings: a survey signs out (its pictures the sign-out's), and a field sign-in
        // (approval type 25) waits for 李置业 (APPROVER)
        JsonObject rule = backEnd.store.getAsJsonObject("attendanceRule");
        // The current lists are kept and empty ones put in their place (JsonObject.add replaces a
        // member of the same name), so the survey is this house's first.
        JsonArray surveysBefore = backEnd.list("houseSurveys"), imagesBefore = backEnd.list("houseImages");
        backEnd.store.add("houseSurveys", new JsonArray()); // the house not surveyed yet, whatever ran before
        backEnd.store.add("houseImages", new JsonArray());
        // The rule makes a survey sign the agent out, with no photos required for the sign-out;
        // finally sets these flags back to 0 and 1.
        rule.addProperty("signWithHouseSurvey", 1);
        rule.addProperty("staffOutMustTakePhotos", 0);
        Runnable approval = JobHost.outSignApproval(backEnd, APPROVER);
        try {
            // The phone is placed at these coordinates, which the sign-out reports as its
            // location.
            JobHost.atPlace(30.2775, 120.1301);
            org.robolectric.util.ReflectionHelpers.setStaticField(com.dalvedor.module.sdk.utils.baiduMap.LocationManager.class, "instance", null); // the app's one location service still reads the first case's phone
            MainFrameActivity main = JobHost.mainFrame("13800000001", "agent2026");
            JobHost.runLoginService();
            JobHost.saleList(main).getChildAt(0).performClick();
            next().findViewById(R.id.tvTakePhoto).performClick();
            HouseImageActivity images = (HouseImageActivity) next();
            settle(1000);
            images.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btn_add_survey).performClick();
            AddSurveyActivity survey = (AddSurveyActivity) next();
            settle(1000);
            ((RecyclerView) survey.findViewById(R.id.rvAddSurveyPhotoList)).getChildAt(0).performClick();
            settle(500);
            JobHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "本地照片");
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kitchen.jpg");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
            hand(survey, file);
            ((EditText) survey.findViewById(R.id.et_description)).setText("厨房明亮，朝南");
            survey.findViewById(R.id.btnHouseEntrust).performClick();
            // First the approval of type 25 must be stored, then the chat message telling the
            // approver; the two waits follow that order.
            JobHost.settleUntil(20000, () -> backEnd.list("approvals").toString().contains("\"type\":25"));
            JobHost.settleUntil(10000, () -> backEnd.find("chatMessages", "to", APPROVER) != null);
            settle(1500);
            JsonObject asked = backEnd.find("chatMessages", "to", APPROVER); // who is told of the sign-out's approval
            assertNotNull(asked);
            assertEquals(25, asked.getAsJsonObject("body").get("approvalType").getAsInt());
        } finally {
            rule.addProperty("signWithHouseSurvey", 0);
            rule.addProperty("staffOutMustTakePhotos", 1);
            approval.run();
            backEnd.store.add("houseSurveys", surveysBefore);
            backEnd.store.add("houseImages", imagesBefore);
        }
    }

    // User key of the approver who must get the sign-out's approval message.
    private static final String APPROVER = "e0000000-0000-0000-0000-000000000002";

    /** The bytes that the file service serves for the stored picture. */
    private static byte[] served(JsonObject stored) throws Exception {
        try (InputStream served = new URL(backEnd.url() + "/" + stored.get("ImgPath").getAsString()).openStream()) {
            return served.readAllBytes();
        }
    }

    /** Hands the picture to the activity as the gallery's answer to its latest request. */
    private static void hand(Activity activity, File file) throws Exception {
        // The gallery request is the application's next started activity; pick answers it with the
        // file, and the pause lets the app handle the result.
        pick(activity, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), file);
        settle(600);
    }

    /** A finger held on the grid's picture until the long press takes it, then moved onto the other picture and lifted. */
    public static void drag(View grid, View from, View to) throws Exception {
        // Every event shares the down time; x and y are the source cell's centre in grid
        // coordinates, since getX and getY are relative to the parent.
        long down = SystemClock.uptimeMillis();
        float x = from.getX() + from.getWidth() / 2f, y = from.getY() + from.getHeight() / 2f, dx = to.getX() - from.getX(), dy = to.getY() - from.getY();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for 800 ms lets the long press start the drag before any move arrives.
        settle(800);
        // Ten even steps toward the target: a target 300 px to the right moves the finger 30 px
        // per step.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
            settle(100);
        }
        // The finger lifts at the target cell's centre, where the drop takes place.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle(500);
    }

    /** Long-presses the grid's first picture and picks the words from its menu. */
    private static void menu(Fragment pictures, RecyclerView grid, String words) throws Exception {
        // Always the grid's first picture; the menu opens in the latest dialog, where the words
        // are tapped.
        grid.getChildAt(0).performLongClick();
        settle(600);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        settle(300);
    }
}
