/*
 * Counts how often the current user triggers a function by keeping one database row per function
 * and user. The first hit inserts a row with a count of 1, and later hits increment the count and
 * refresh the visit time.
 */
package com.dalvedor.module.sdk.statistics;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.FeatureEventTracksEntity;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class StatisticsHelper {
    /**
     * Null and DEFAULT ids record nothing.
     */
    public static void calculate(final FunctionId functionId) {
        if (functionId == null) return;

        if (functionId != FunctionId.DEFAULT) {

            List<FeatureEventTracksEntity> list = SQLiteManager.queryRaw(FeatureEventTracksEntity.class,
                    String.format(Locale.CHINA, "WHERE FunctionId=%d AND PKUserLastVisit=%s", functionId.getFunctionId(), Session.getPKUserHex()));

            // Only the first matching row is updated; for example, a HitCounts of 4 becomes 5 and
            // the row is written back.
            if (list.size() > 0) {
                FeatureEventTracksEntity entity = list.get(0);
                entity.HitCounts++;
                entity.LastVisitTime = DateUtils.Companion.getTimeNow();
                SQLiteManager.insertOrReplace(entity);
            } else {
                FeatureEventTracksEntity entity = new FeatureEventTracksEntity();
                entity.PKFeatureEventTrack = UUID.randomUUID();
                entity.FeatureId = functionId.getFeatureId().getFeatureId();
                entity.FunctionId = functionId.getFunctionId();
                // UUID.fromString throws IllegalArgumentException when a session key is not in
                // UUID form, so no row is inserted in that case.
                entity.PKCompany = UUID.fromString(Session.getPKCompany());
                entity.HitCounts = 1;
                entity.LastVisitTime = DateUtils.Companion.getTimeNow();
                entity.PKUserLastVisit = UUID.fromString(Session.getPKUser());
                entity.CreateTime = DateUtils.Companion.getTimeNow();
                SQLiteManager.insert(entity);
            }
        }
    }

}
