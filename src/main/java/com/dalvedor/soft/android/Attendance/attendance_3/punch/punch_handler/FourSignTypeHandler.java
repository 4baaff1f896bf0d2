/*
 * Builds and updates the four punch slots of a four-punch day. build returns four placeholder
 * records with sign types 1 to 4 in list order. handlePunch copies a returned punch into the slot
 * at index sign type minus one, so the list passed to it should be the one build produced. That
 * list is changed in place, and nothing is returned.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler;

import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <p>Description: 四次考勤类型处理器<p>
 */
public class FourSignTypeHandler implements IPunchHandler {

    /**
     * Each call makes a new list and new placeholders, so calling it again discards any punches
     * merged into an earlier list.
     */
    @Override
    public List<SignRecordsEntity> build() {
        List<SignRecordsEntity> signRecordsEntities = new ArrayList<>();
        // Four passes give indexes 0 to 3, and signType = i + 1 keeps each slot's type one above
        // its index, which handlePunch relies on.
        for (int i = 0; i < 4; i++) {
            int signType = i + 1;
            // Each placeholder gets a fresh random UUID string as its first constructor argument
            // and the slot's sign type as its fourth, with the other arguments null or 0.
            SignRecordsEntity entity = new SignRecordsEntity(UUID.randomUUID().toString(),
                    null, null, signType, null, 0);
            signRecordsEntities.add(entity);
        }
        return signRecordsEntities;
    }

    /**
     * A null resultPunch throws on getSignType, and a list shorter than the sign type throws
     * IndexOutOfBoundsException from get.
     */
    @Override
    public void handlePunch(SignRecordsEntity resultPunch, List<SignRecordsEntity> signRecordsEntities) {
        // Sign types outside 1 to 4 match no case and leave the list unchanged. For example, a
        // punch with sign type 3 lands in index 2, the third slot.
        switch (resultPunch.getSignType()) {
            case 1:
                // The eight copied values overwrite the slot's existing ones, while any other
                // fields of the slot keep what build or an earlier punch left there.
                signRecordsEntities.get(0).setEnter(resultPunch.isEnter());
                signRecordsEntities.get(0).setPKUser(resultPunch.getPKUser());
                signRecordsEntities.get(0).setPKSignRecord(resultPunch.getPKSignRecord());
                signRecordsEntities.get(0).setAddress(resultPunch.getAddress());
                signRecordsEntities.get(0).setIsFastSign(resultPunch.getIsFastSign());
                signRecordsEntities.get(0).setSignTime(resultPunch.getSignTime());
                // Writes back the same sign type the slot already had, since that value chose the
                // case.
                signRecordsEntities.get(0).setSignType(resultPunch.getSignType());
                signRecordsEntities.get(0).setPKOutSignRecord(resultPunch.getPKOutSignRecord());
                break;
            case 2:
                signRecordsEntities.get(1).setEnter(resultPunch.isEnter());
                signRecordsEntities.get(1).setPKUser(resultPunch.getPKUser());
                signRecordsEntities.get(1).setPKSignRecord(resultPunch.getPKSignRecord());
                signRecordsEntities.get(1).setAddress(resultPunch.getAddress());
                signRecordsEntities.get(1).setIsFastSign(resultPunch.getIsFastSign());
                signRecordsEntities.get(1).setSignTime(resultPunch.getSignTime());
                signRecordsEntities.get(1).setSignType(resultPunch.getSignType());
                signRecordsEntities.get(1).setPKOutSignRecord(resultPunch.getPKOutSignRecord());
                break;
            case 3:
                signRecordsEntities.get(2).setEnter(resultPunch.isEnter());
                signRecordsEntities.get(2).setPKUser(resultPunch.getPKUser());
                signRecordsEntities.get(2).setPKSignRecord(resultPunch.getPKSignRecord());
                signRecordsEntities.get(2).setAddress(resultPunch.getAddress());
                signRecordsEntities.get(2).setIsFastSign(resultPunch.getIsFastSign());
                signRecordsEntities.get(2).setSignTime(resultPunch.getSignTime());
                signRecordsEntities.get(2).setSignType(resultPunch.getSignType());
                signRecordsEntities.get(2).setPKOutSignRecord(resultPunch.getPKOutSignRecord());
                break;
            case 4:
                signRecordsEntities.get(3).setEnter(resultPunch.isEnter());
                signRecordsEntities.get(3).setPKUser(resultPunch.getPKUser());
                signRecordsEntities.get(3).setPKSignRecord(resultPunch.getPKSignRecord());
                signRecordsEntities.get(3).setAddress(resultPunch.getAddress());
                signRecordsEntities.get(3).setIsFastSign(resultPunch.getIsFastSign());
                signRecordsEntities.get(3).setSignTime(resultPunch.getSignTime());
                signRecordsEntities.get(3).setSignType(resultPunch.getSignType());
                signRecordsEntities.get(3).setPKOutSignRecord(resultPunch.getPKOutSignRecord());
                break;
        }
    }
}
