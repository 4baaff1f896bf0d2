/*
 * Keeps the two punch slots for the two-punch type with a break, and its code does the same as the
 * plain two-punch handler. build creates two placeholders typed 1 and 2, and handlePunch copies a
 * returned punch into index sign type minus one of the given list, in place, without returning
 * anything.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.punch.punch_handler;

import com.dalvedor.module.sdk.domain.entity.SignRecordsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <p>Description: 两次考勤带休息类型处理器<p>
 */
public class TwoWithBreakSignTypeHandler implements IPunchHandler {
    @Override
    public List<SignRecordsEntity> build() {
        List<SignRecordsEntity> signRecordsEntities = new ArrayList<>();
        // Two passes produce indexes 0 and 1, and signType = i + 1 keeps every slot's type equal
        // to its index plus one.
        for (int i = 0; i < 2; i++) {
            int signType = i + 1;
            // Each placeholder is given a new random UUID string first and its sign type fourth,
            // with the other arguments null or 0.
            SignRecordsEntity entity = new SignRecordsEntity(UUID.randomUUID().toString(),
                    null, null, signType, null, 0);
            signRecordsEntities.add(entity);
        }
        return signRecordsEntities;
    }

    @Override
    public void handlePunch(SignRecordsEntity resultPunch, List<SignRecordsEntity> signRecordsEntities) {
        // Types other than 1 and 2 fall through without change, and a null punch throws. For
        // example, sign type 2 rewrites eight fields of index 1.
        switch (resultPunch.getSignType()) {
            case 1:
                // The copy replaces eight values in the slot, and any field outside those eight
                // keeps whatever it held before.
                signRecordsEntities.get(0).setEnter(resultPunch.isEnter());
                signRecordsEntities.get(0).setPKUser(resultPunch.getPKUser());
                signRecordsEntities.get(0).setPKSignRecord(resultPunch.getPKSignRecord());
                signRecordsEntities.get(0).setAddress(resultPunch.getAddress());
                signRecordsEntities.get(0).setIsFastSign(resultPunch.getIsFastSign());
                signRecordsEntities.get(0).setSignTime(resultPunch.getSignTime());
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
        }
    }
}
