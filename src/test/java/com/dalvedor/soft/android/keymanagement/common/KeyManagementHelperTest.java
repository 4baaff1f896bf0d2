/*
 * Checks the key helper's state and record labels and its rule that a picked time must lie before
 * now, under Robolectric with a plain Application. pickedTime builds a time string the way the key
 * screens send it, shifted from now by the given minutes. keyTimeCompare is expected to accept
 * such a string only when it is earlier than now. The other tests pin fixed codes to their labels.
 */
package com.dalvedor.soft.android.keymanagement.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvedor.module.sdk.SdkTestApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A key's state and record labels, and the rule that a borrow or collect time must lie before now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyManagementHelperTest {

    /** The time as the key screens send it: the picker's "yyyy.MM.dd HH:mm" with ":00" added. */
    private static String pickedTime(int minutesFromNow) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutesFromNow);
        // The picker keeps only minutes, so the seconds are always ":00". For example, ten past
        // the hour with 45 seconds, shifted by -2, becomes eight past with ":00", which is still
        // before now.
        return new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA).format(c.getTime()) + ":00";
    }

    @Test
    public void borrowTimeMustLieBeforeNow() {
        SdkTestApp.use();
        // A time two minutes back passes, and one an hour ahead fails.
        assertTrue(KeyManagementHelper.keyTimeCompare(pickedTime(-2)));
        assertFalse(KeyManagementHelper.keyTimeCompare(pickedTime(60)));
        // The suffix alone, with no picked time before it, must be refused rather than accepted.
        assertFalse(KeyManagementHelper.keyTimeCompare(":00"));
    }

    @Test
    public void keyStatusFollowsBorrowAndReturn() {
        assertEquals("在库", KeyManagementHelper.getKeyStatus(0, 1));
        assertEquals("借出", KeyManagementHelper.getKeyStatus(100, 1));
        // Both 100 and 200 read as lent out.
        assertEquals("借出", KeyManagementHelper.getKeyStatus(200, 1));
        assertEquals("归还房东", KeyManagementHelper.getKeyStatus(300, 1));
        assertEquals("在第三方", KeyManagementHelper.getKeyStatus(400, 1));
        // A second argument of -1 gives 无效 even though the status code 0 alone would read 在库.
        assertEquals("无效", KeyManagementHelper.getKeyStatus(0, -1));
    }

    @Test
    public void recordsNameTheirStep() {
        assertEquals("申请钥匙", KeyManagementHelper.getKeyRecordType(100));
        assertEquals("已经借出", KeyManagementHelper.getKeyRecordType(600));
        assertEquals("已经归还", KeyManagementHelper.getKeyRecordType(300));
        assertEquals("待审批", KeyManagementHelper.getApproveStatus(0));
        // A code without a label gives an empty string, not null.
        assertEquals("", KeyManagementHelper.getApproveStatus(2));
    }
}
