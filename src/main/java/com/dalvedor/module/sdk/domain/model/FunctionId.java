/*
 * Enumerates the app functions that can be identified by number, giving each an int code, the
 * FeatureId group it belongs to, and a Chinese label. Codes are unique but neither contiguous nor
 * in declaration order, so ordinal() and values() order say nothing about the code; use
 * getFunctionId when the number is needed. Several constants share one FeatureId, so getFeatureId
 * maps many functions onto one feature.
 */
package com.dalvedor.module.sdk.domain.model;

public enum FunctionId {

    /**
     * DEFAULT uses -1, the only negative code here, with its own DEFAULT feature, so it cannot
     * collide with a real function.
     */
    DEFAULT(-1, FeatureId.DEFAULT, "未设置"),

    ADD_HOUSE_ORDER(119, FeatureId.HOUSE_ORDER, "添加房源订阅"),
    OPEN_PRICE_SETTING(120, FeatureId.HOUSE_ORDER, "启用价格筛选设置"),
    ADD_LOCAL_PHOTO(121, FeatureId.HOUSE_PHOTO, "添加本地照片"),
    TAKE_PHOTO(122, FeatureId.HOUSE_VISIT, "实勘拍照"),
    ADD_VISIT(123, FeatureId.HOUSE_VISIT, "添加带看"),
    SHARE_HOUSE(124, FeatureId.SHARE, "分享房源"),
    SHARE_POSTER(125, FeatureId.HOUSE_POSTER, "分享房源海报"),
    CHANGE_MODULE(126, FeatureId.HOUSE_POSTER, "切换模板"),
    SAVE_POSTER_TO_LOCAL(127, FeatureId.HOUSE_POSTER, "保存本地相册"),
    CHANGE_HOUSE_PHOTO(128, FeatureId.HOUSE_POSTER, "替换房源照片"),

    /**
     * This group has codes 1, 2, 3, 5 and 7; no constant uses 4 or 6, and the group is declared
     * after codes 119 to 128.
     */
    LOOK_NUMBER(1, FeatureId.HOUSE_FETCH, "手机查看电话"),
    HOUSE_IMPORT(2, FeatureId.HOUSE_FETCH, "手机一键导入"),
    SEARCH_INDI_HOUSE(3, FeatureId.HOUSE_FETCH, "查询采集个人房源"),
    INDI_SOURCE(5, FeatureId.HOUSE_FETCH, "手机百度验证、来源查看"),
    HOUSE_TAG(7, FeatureId.HOUSE_FETCH, "标注房源"),

    CALCULATOR(92, FeatureId.TOOLS, "贷款计算器"),
    BLACK_LIST(95, FeatureId.TOOLS, "黑名单"),

    SEARCH_SECOND_HOUSE(129, FeatureId.HOUSE_MANAGE, "查询二手房房源"),
    SEARCH_RENT_HOUSE(130, FeatureId.HOUSE_MANAGE, "查询租房房源"),
    HOUSE_SORT(131, FeatureId.HOUSE_MANAGE, "房源自定义排序"),
    ADD_SECOND_HOUSE(132, FeatureId.HOUSE_MANAGE, "添加二手房房源"),
    ADD_RENT_HOUSE(133, FeatureId.HOUSE_MANAGE, "添加租房房源"),
    ADD_HOUSE_TRACKING(134, FeatureId.HOUSE_MANAGE, "添加房源跟进"),
    /**
     * HOUSE_LOG and DEMAND_LOG carry the same label; only their codes (135 and 143) and their
     * features tell them apart.
     */
    HOUSE_LOG(135, FeatureId.HOUSE_MANAGE, "查看日志"),

    SEARCH_SECOND_DEMAND(136, FeatureId.DEMAND_MANAGE, "查询二手房客源"),
    SEARCH_RENT_DEMAND(137, FeatureId.DEMAND_MANAGE, "查询租房客源"),
    DEMAND_SORT(138, FeatureId.DEMAND_MANAGE, "客源自定义排序"),
    ADD_SECOND_DEMAND(139, FeatureId.DEMAND_MANAGE, "添加二手房客源"),
    ADD_PHONE_CONTRACT(140, FeatureId.DEMAND_MANAGE, "添加手机联系人"),
    ADD_RENT_DEMAND(141, FeatureId.DEMAND_MANAGE, "添加租房客源"),
    ADD_DEMAND_TRACKING(142, FeatureId.DEMAND_MANAGE, "添加客源跟进"),
    DEMAND_LOG(143, FeatureId.DEMAND_MANAGE, "查看日志"),
    MATCH_HOUSE(144, FeatureId.DEMAND_MANAGE, "匹配房源"),

    SHARE_WEALTH_GROUP(145, FeatureId.WEALTH_GROUP, "点击共享发财圈"),
    CHECK_SECOND_HOUSE(146, FeatureId.WEALTH_GROUP, "点击查看合作二手房"),
    INVITE_FRIEND(147, FeatureId.WEALTH_GROUP, "点击邀请好友一起发财"),
    SALE_AND_RENT(148, FeatureId.WEALTH_GROUP, "发布求租求购"),

    SHAKE(149, FeatureId.SHAKE, "摇一摇查看经纪人"),
    ADD_FRIEND(150, FeatureId.SHAKE, "添加好友"),
    CHECK_NEARBY(151, FeatureId.SHAKE, "查看附近经纪人"),

    TOP_HOUSE(81, FeatureId.TOP_FAVORITE, "手机置顶房源"),
    FAVORITE_HOUSE(82, FeatureId.TOP_FAVORITE, "手机收藏房源"),

    PUNCH_THE_CLOCK(152, FeatureId.ATTENDANCE, "上下班打卡"),
    OUTER_DOOR(153, FeatureId.ATTENDANCE, "外出考勤"),
    FAST_PUNCH(154, FeatureId.ATTENDANCE, "上班快速打卡"),

    PERSONAL_HOUSE_LIST(157, FeatureId.SETTING, "房源列表自定义"),
    INDI_HOUSE_REMINDER(158, FeatureId.SETTING, "个人房源提醒"),

    ADD_INTENT(117, FeatureId.INTENTION_HOUSE, "手机添加意向房源"),
    CHECK_INTENT(118, FeatureId.INTENTION_HOUSE, "手机查看意向房源"),

    UP_HOUSE(199, FeatureId.UP_HOUSE, "手机梵讯上、下线房源"),

    /**
     * The lone semicolon closes the constant list; Java needs it before fields and the constructor
     * can follow.
     */
    ;


    int functionId;
    FeatureId featureId;
    String functionName;

    FunctionId(int functionId, FeatureId featureId, String functionName) {
        this.functionId = functionId;
        this.featureId = featureId;
        this.functionName = functionName;
    }

    /**
     * Returns the stored code, for example 1 for LOOK_NUMBER, not the ordinal.
     */
    public int getFunctionId() {
        return functionId;
    }

    public FeatureId getFeatureId() {
        return featureId;
    }
}
