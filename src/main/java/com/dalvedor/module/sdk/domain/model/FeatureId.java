/*
 * Lists app features, each pairing a numeric id with a display name; getFeatureId returns the
 * number, and DEFAULT's -1 marks a feature that has not been set.
 */
package com.dalvedor.module.sdk.domain.model;

public enum FeatureId {
    DEFAULT(-1, "未设置"),
    HOUSE_ORDER(28,"房源订阅"),
    HOUSE_PHOTO(29,"房源拍照"),
    HOUSE_VISIT(30,"实勘带看"),
    SHARE(31,"社交分享"),
    HOUSE_POSTER(32,"房源海报"),
    /**
     * Ids do not follow declaration order (this constant is 1), so ordinal() does not match
     * getFeatureId().
     */
    HOUSE_FETCH(1,"房源采集"),
    HOUSE_MANAGE(33,"房源管理"),
    DEMAND_MANAGE(34,"客源管理"),
    WEALTH_GROUP(35,"发财圈"),
    SHAKE(36,"附近摇一摇"),
    TOP_FAVORITE(16,"置顶收藏"),
    TOOLS(19,"实用工具"),
    ATTENDANCE(37,"定位考勤"),
    SETTING(39,"系统设置"),
    INTENTION_HOUSE(27, "意向房源"),
    UP_HOUSE(53, "上下线房源");

    int featureId;
    String featureName;

    FeatureId(int featureId, String featureName) {
        this.featureId = featureId;
        this.featureName = featureName;
    }

    public int getFeatureId() {
        return featureId;
    }
}
