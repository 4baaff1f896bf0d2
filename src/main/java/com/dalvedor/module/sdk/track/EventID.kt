/*
 * Defines the tracking module's numeric event ids as compile-time Int constants on a singleton
 * object. Section comments group the constants, and the blocks are not sorted by value, so one run
 * of ids can be split across several blocks and neighbouring values can belong to unrelated
 * features. Kotlin inlines each const val into its call sites, so a changed value only reaches
 * code that is recompiled. Where a name ends in a number, that number equals the constant's value,
 * and no value is listed twice.
 */
package com.dalvedor.module.sdk.track

object EventID {

    /**
     * 250 and 251 sit outside every section header and have no label.
     */
    const val SOCIAL_SHARE = 250
    const val SOCIAL_SHARE_WATERMARK = 251


    /**
     * 1. 新增
     */
    const val HOUSE_CREATE_1 = 1//添加房源

    /**
     * 2. 房源库模块
     */
    const val HOUSE_LIST_SAVE_2 = 2//保存房源
    /**
     * Section 2 continues past this line, and the share-page ids below use 7 to 9 and then jump to
     * 30, so the next free value here is not simply one more than the last.
     */
    const val HOUSE_LIST_SHARE_5 = 5//房源库分享


    const val HOUSE_SHARE_TYPE_7 = 7//房源分享页（房源分享页选型）
    const val HOUSE_SHARE_RESULT_8 = 8//房源分享页（房源分享页结果）
    const val HOUSE_SHARE_RANK_9 = 9//房源分享页（排行）
    /**
     * 30 to 37 form an unbroken run; 38 to 40 are the only free values before the poster ids at
     * 41.
     */
    const val HOUSE_SHARE_LIST_30 = 30//房源分享页（房源列表选择）
    const val HOUSE_SHARE_POSTER_31 = 31//房源分享页（分享海报）
    const val HOUSE_SHARE_PICTURE_32 = 32//房源分享页（分享图片）
    const val HOUSE_SHARE_SOCIAL_33 = 33//房源分享页（分享朋友圈）
    const val HOUSE_SHARE_JOKE_POSTER_34 = 34//房源分享页，（扫一扫上搜-海报）
    const val HOUSE_SHARE_PROGRAM_35 = 35//房源分享页，（扫一扫上搜-小程序）
    const val HOUSE_SHARE_JOKE_LIST_36 = 36//房源分享页，（扫一扫上搜-列表）
    const val HOUSE_SHARE_DOUYIN_37 = 37//房源分享页，（分享抖音）

    /**
     * 71 is grouped with the share page, while 70, 72 and 73 are in the list-page block further
     * down.
     */
    const val HOUSE_SCAN_71 = 71//房源分享页，(更多-正在扫)

    /*海报专场*/
    const val HOUSE_POP_FRIEND_47 = 47//海报专场， (更多-朋友)
    /**
     * 47 to 52 run consecutively; the same header returns lower down with 41, 43 and 44, so this
     * area's ids are split across two blocks.
     */
    const val HOUSE_POP_QQ_48 = 48//海报专场， (更多-qq好友)
    const val HOUSE_POP_QQZONE_49 = 49//海报专场， (更多-qq空间)
    const val HOUSE_POP_SINA_50 = 50//海报专场， (更多-新浪微博)
    const val HOUSE_POP_MESSAGE_51 = 51//海报专场， (更多-短信)
    const val HOUSE_POP_COPY_52 = 52//海报专场， (更多-复制链接)

    /*散图专场*/
    const val HOUSE_POP_COPY_45 = 45//散图专场， (更多-复制链接)
    const val HOUSE_POP_DOUYIN_46 = 46//散图专场， (更多-分享抖音)

    /*小程序――列表专场*/
    const val JOKE_185 = 185//小程序――列表专场，(空套房悬浮按钮)
    const val JOKE_186 = 186//小程序――列表专场，(已选房源-去分享)
    const val JOKE_187 = 187//小程序――列表专场，(已选房源-清空)
    const val JOKE_188 = 188//小程序――列表专场，(已选房源-生成海报)
    const val JOKE_189 = 189//小程序――列表专场，(收藏列表-去收藏)
    const val JOKE_190 = 190//小程序――列表专场，(收藏列表-分享)
    const val JOKE_191 = 191//小程序――列表专场，(收藏列表-删除)
    const val JOKE_192 = 192//小程序――列表专场，(收藏列表-收藏)

    /*海报专场*/
    const val HOUSE_POP_POSTER_41 = 41//海报专场，更多数据，（点击更多出海报面板）
    const val HOUSE_POP_CIRCLE_43 = 43//海报专场，更多数据，朋友圈
    const val HOUSE_POP_PICTURE_44 = 44//海报专场，更多数据，相册


    /**
     * 207 to 213 are interleaved: each cancel id (208, 209) is lower than its action id (211,
     * 212), so sorting by value does not pair them.
     */
    const val HOUSE_LIST_TOP_211 = 211//房源库列表--置顶
    const val HOUSE_LIST_TOP_CANCEL_208 = 208//房源库列表--取消置顶
    const val HOUSE_LIST_COLLECT_212 = 212//房源库列表--收藏
    const val HOUSE_LIST_COLLECT_CANCEL_209 = 209//房源库列表--取消收藏
    const val HOUSE_LIST_ONLINE_213 = 213//房源库列表--上线
    /**
     * 798 lies far from the 207 to 213 run it is grouped with.
     */
    const val HOUSE_LIST_ONLINE_CANCEL_798 = 798//房源库列表--下架
    const val HOUSE_LIST_DELETE_207 = 207//房源库列表--删除
    /**
     * 418 is grouped here, while 417 and 420 are in the block that starts with
     * DEMAND_ATTACHMENT_431.
     */
    const val HOUSE_LIST_ADD_FOLLOW_418 = 418//新增跟进

    /**
     * 67 to 73 are all list-page ids except 68, which is unassigned, and 71, which is grouped with
     * the share page.
     */
    const val HOUSE_LIST_QUERY_67 = 67//房源库列表页（查询）
    const val HOUSE_LIST_SELECTED_69 = 69//房源库列表页（选择房源）
    const val HOUSE_MAP_70 = 70//房源库列表页（地图找房）
    const val HOUSE_LIST_SETTING_73 = 73//房源库列表页（设置）
    const val HOUSE_LIST_SWITCH_72 = 72//房源库列表页（维度切换）
    /**
     * 510 and 511 have no numeric suffix, unlike most of this block.
     */
    const val HOUSE_LIST_SEARCH = 510//房源搜索

    const val HOUSE_LIST_HISTORY = 511//房源历史查询

    /*房源照片*/
    const val IMAGE_OTHER = 475//点击"更多" （我的空间必填 统计用）
    const val MULTIPLE_OUTPUT = 479//批量出图
    const val SINGLE_OUTPUT = 480//单一出图
    const val IMAGE_TAG = 481//标签按钮 （房源库添加、查看房源，申请匹配添加房源必填）
    const val SETTING_TITLE = 483//加号（标题（小重油仓））
    const val SETTING_ORDER = 488//照片设置排序

    const val HOUSE_REPORT = 833//房源二维报告

    /**
     * 4. 添加带看房客
     */
    const val TRACKING_CHECK_451 = 451//申请审核
    const val TRACKING_DELETE_452 = 452
    const val TRACKING_TOP_453 = 453
    const val TRACKING_SEARCH_455 = 455
    /*房源统计通道*/
    const val FOLLOW_UP_CATEGORY = 456

    /**
     * 5. 添加签约合同
     */
    const val REMIND_ADD_234 = 234//设置提醒

    /**
     * 6. 登录注册
     */
    const val CONTRACT_ADD_128 = 128//提交审核（房源库首页列表进入合同页）
    /**
     * 64 and 65 are consecutive, and 66 is unassigned.
     */
    const val LOGIN_64 = 64//填写密码
    const val LOGIN_65 = 65//申请

    /**
     * 7. 基础数据
     */
    const val STATISTICS_MANAGE_146 = 146//统计看板（点击新增）
    /**
     * 372 shares its range with 373, 377, 378 and 380, all of which are defined in later blocks.
     */
    const val STATISTICS_MANAGE_REPORT_372 = 372//举报中心（点击新增）
    const val BUSINESS_RELATED_158 = 158//业务关系
    /**
     * 179 to 184 are all used except 181.
     */
    const val WZ_HOUSE_RANK_179 = 179//店内新房排行（左移 右移）
    const val WZ_AGENT_RANK_180 = 180//店内经纪人排行（点击字符）
    const val WZ_STATISTICS_182 = 182//统计看板（点击品牌）
    const val MINE_CLICK_183 = 183//我的（通用点击）
    const val MINE_APPEAR_184 = 184//我的（通用曝光）

    /**
     * 361 sits between 359 and 360, which come later in the file, and 362 and 363, which are later
     * still.
     */
    const val DATA_WATCH_MORE = 361//更多


    /**
     * 小程序相关
     */
    const val MICRO_CLIENT_BLACK_219 = 219//拉黑单独好友
    /**
     * 215 to 220 fill this block except 217; 219 is listed first although it is not the lowest.
     */
    const val VISITOR_SEARCH = 218//访客搜索
    const val MATERIAL_COMPANY_ADD = 215//物料共建加公司
    const val MATERIAL_COMPANY_DELETE = 216//物料共建删公司
    const val VISITOR_CANCEL_BLOCK = 220//解除拉黑

    /**
     * 8. 产品规划
     */
    const val STATISTICS_MANAGE_OVERVIEW_358 = 358//数据
    /**
     * 108 to 127 are scattered through this block in no order; 113 to 115, 117, 118, 123 and 125
     * are unassigned.
     */
    const val CARD_SHARE_121 = 121//身份卡片（点击分享）
    const val CARD_SHARE_TYPE_122 = 122//身份卡片（点击个性化定制）
    const val LOAN_SHARE_TYPE_119 = 119//按揭助手（点击一键提交）
    const val LOAN_SHARE_TYPE_120 = 120//按揭助手（点击分享）
    const val WATCH_DOOR_NUMBER_124 = 124//留电门号
    const val WATCH_PHONE_127 = 127//在线留电
    const val WATCH_INTERNAL_PRICE_126 = 126//查看房源内部信息
    const val SHARE_INTENTION_116 = 116//分享意向客户
    const val DEMAND_COPY_NICKNAME_110 = 110//复制昵称
    const val DEMAND_APPOINTMENT_112 = 112//预约看房意向客户（点击查收）
    const val DEMAND_QUERY_111 = 111//预约看房意向客户（点击查询）
    const val DEMAND_MATCH_TYPE_109 = 109//意向客户（点击匹配度）
    const val DEMAND_MATCH_HOUSE_108 = 108//意向客户（点击匹配房源）
    const val WATCH_MESSAGE_202 = 202//浏览留言板
    const val WIFI_INFO_203 = 203//WiFi信息

    /**
     * 210 falls inside the 207 to 213 list-page range but is grouped here.
     */
    const val KEY_ADD_210 = 210//房源钥匙（添加钥匙）
    const val WATCH_VIDEO = 240//播放视频

    /**
     * 252 and 253 are listed in reverse order; 254 and 260 are in the VR block near the end.
     */
    const val VR_SET_SCENE_253 = 253//VR 添加场景
    const val VR_CHECK_252 = 252//VR 审核
    /**
     * 650 to 653 are consecutive.
     */
    const val SHARE_HOUSE_POSTER = 650//房源库分享
    const val SHARE_MULTIPLE_IMAGES = 651//房源库分享图片
    const val SHARE_COPY_HOUSE = 652//房源库微信
    const val SHARE_POSTER = 653//房源库查看与分享行为统计

    /**
     * 物料
     */
    const val MICRO_CLIENT_CHECK_656 = 656//小程序审核

    /**
     * 662 and 663 are listed in reverse order.
     */
    const val REMIND_TODAY_663 = 663//任务通知
    const val STATISTICS_MANAGE_RANK_662 = 662//排行榜行为


    /**
     * 403 is grouped here, while 401, 402 and 405 are in a later block.
     */
    const val CHECK_ON_WORK = 403//协同上班审核
    /**
     * 667 to 671 are consecutive.
     */
    const val ATTENDANCE_LEAVE_667 = 667//我的请假点击
    const val ATTENDANCE_CARD_668 = 668//我的打卡点击
    const val ATTENDANCE_STATISTICS_669 = 669//我的统计点击
    const val EMAIL_CHECK_670 = 670//邮箱页点击
    const val EMAIL_EDIT_671 = 671//邮箱页编辑点击
    /**
     * 683 to 687 are all used, but 686 and 687 come before 683 to 685.
     */
    const val VIDEO_EXPORT_686 = 686//视频批量导出
    const val VIDEO_COMPOSITE_687 = 687//视频批量合成
    const val MICRO_CLIENT_VISITOR_683 = 683//小程序访客列表
    const val MICRO_CLIENT_INTO_684 = 684//访客进入列表
    const val MICRO_CLIENT_LIST_685 = 685//原小程序列表
    const val VIRTUAL_RECORD_822 = 822//上传钥匙归还记录
    const val VIRTUAL_ACCOUNT_INFO_823 = 823//虚拟账号相关信息


    /**
     * 小程序
     */
    const val MESSAGE_840 = 840//消息
    /**
     * 840 to 849 are consecutive; this block also holds 622, 797, 799, 800, 802, 806, 834 and 835
     * from other ranges.
     */
    const val MICRO_CLIENT_VISITOR_TAB_841 = 841//小程序访客记录tab
    const val MICRO_CLIENT_SHARE_TAB_842 = 842//小程序分享tab
    const val ANNOUNCEMENT_DETAIL_843 = 843//通知公告详情
    const val MESSAGE_ADD_FRIEND_844 = 844//添加好友（非邀请
    const val MESSAGE_FIND_FRIEND_845 = 845//找朋友
    const val DEMAND_ADD_ATTACHMENT_846 = 846//上传资料
    const val MICRO_CLIENT_VISITOR_INTO_847 = 847//访客记录查看
    const val MICRO_CLIENT_SETTING_848 = 848//小程序设置
    const val EMAIL_DETAIL_849 = 849//邮箱详情
    const val HOUSE_SEARCH_FILTER_797 = 797//房源查询筛选
    const val DEMAND_INVALID_834 = 834//意向客户转失效
    const val DEMAND_MODIFY_PHONE_835 = 835//修改意向客户电话
    const val CONTRACT_FILTER_622 = 622//合同筛选
    /**
     * By value, 798 from the first list block falls between 797 and 799 here.
     */
    const val HOUSE_SHARE_DIALOG_WX_799 = 799//房源重新截图
    const val HOUSE_EDIT_800 = 800//房源详情进入
    const val CONTRACT_ENTRANCE_802 = 802//合同入口
    const val CONTRACT_SEARCH_806 = 806//合同查询

    /*新版房源列表*/
    const val DATA_AUTO_SETTING = 385//自动同步
    const val DATA_ROTATE_SCREEN = 377//转屏
    const val RANK_TYPE_SWITCH = 380//排行榜
    const val DATA_ORDER_SETTING = 386//排序设置

    /*房源数据判断*/
    const val DATA_WHOLE_STATISTICAL = 359//数据看板
    const val DATA_WHOLE_TENDENCY = 360//跟进趋势
    const val DATA_TYPE_SWITCH = 373//房源数据类型切换
    const val RANK_RANGE_SWITCH = 378//经纪人排行

    /*智房经纪人*/
    const val DEMAND_ATTACHMENT_431 = 431//意向客户上传附件
    const val DEMAND_COLLECTION = 422//意向客户收藏
    const val DEMAND_CANCEL_COLLECTION = 425//意向客户取消收藏
    const val DEMAND_TOPPING = 423//意向客户置顶
    const val DEMAND_CANCEL_TOPPING = 424//意向客户取消置顶
    const val DEMAND_BASE_INFORMATION = 426//修改基本信息
    const val DEMAND_ADD = 439//新增意向客户
    const val DEMAND_DELETE = 420//删除意向
    const val DEMAND_ALLOCATE = 417//意向客户分配
    const val CUSTOMER_ROB = 412//抢客户
    const val CUSTONER_ROB_APPLY_FOR = 415//申请抢客户
    const val HOUSE_INSIDE = 473//房源内部信息
    const val LOOK_WITH_CHECK = 465//带看提交审核
    const val FLOOR_PLAN = 474//户型图
    const val IMAGE_ADD = 476//图片添加
    const val DELETE_IMAGE = 485//删除图片
    const val ADD_INTENTION_443 = 443//添加意向

    /**
     * 398 stands alone between blocks.
     */
    const val APPLICATION_OUTSIDE = 398//外网办公

    /*小重油仓*/
    const val SETTING_SCENE = 246//自定义场景（点击确定）
    const val VR_TAKE_265 = 265//拍360
    const val VR_SETTING_ORDER = 266//调整VR排序

    /**
     * 569, 570 and 572 are listed in reverse order; 571 is unassigned.
     */
    const val KEY_RECORD_572 = 572//借/还钥匙
    const val KEY_BACK_570 = 570//归还钥匙
    const val KEY_BORROW_569 = 569//申请借钥匙
    /**
     * 591 to 595 are consecutive.
     */
    const val CJ_HOUSE_TAG = 591//办好查询标记房源
    const val CJ_HOUSE_CLEAR_TAG = 592//清空房源标记
    const val CJ_SUBSCRIBE_SETTING = 593//收藏房源推送设置
    const val CJ_BLACK_LIST = 594//通讯录二次验证
    const val CJ_FROM = 595//引流检索来源

    const val CJ_VIEW_HOUSE = 575//看房
    const val CJ_VIEW_MY_HOUSE = 576//我的看房

    /**
     * 884 and 887 bracket 885 and 886, which are defined further down.
     */
    const val NOTE_HOUSE = 884//房源备注

    /**
     * 房源备注 打电话
     */
    const val PHONE_CALL = 887//打电话

    /**
     * 20 to 25 are consecutive, and only 20 has no label.
     */
    const val DOUYIN_SUCCESS_20 = 20
    const val DOUYIN_PROGRESS_21 = 21//抖音房源进度
    const val DOUYIN_SELECT_HOUSE_22 = 22//抖音选择房源
    const val DOUYIN_POPULARISE_23 = 23//抖音推广看板
    const val DOUYIN_OATH_SUCCESS_24 = 24//抖音授权成功
    const val DOUYIN_OATH_FAILED_25 = 25//抖音授权失败
    /**
     * 194 to 197 are consecutive; only 193 separates them from the JOKE run that ends at 192.
     */
    const val KS_SUCCESS_194 = 194//快手房源推广
    const val KS_OATH_SUCCESS_195 = 195//快手授权成功
    const val KS_OATH_FAILED_196 = 196//快手授权失败
    const val KS_POPULARISE_197 = 197//快手推广看板

    /**
     * 80 to 83 and 85 are used, leaving 84 unassigned; 75 and 104 share the block.
     */
    const val CJ_IMPORT_83 = 83//检索客源——批量导入
    const val CJ_SOURCE_82 = 82//检索客源
    const val CJ_BAIDU_SEARCH_81 = 81//百度查询
    const val CJ_WATCH_PHONE_80 = 80//查看电话
    const val CJ_HOUSE_DETAIL_85 = 85//房源详情
    const val DISTRIBUTE_HOUSE_75 = 75//分销
    const val CJ_INDIVIDUAL_SEARCH_104 = 104//个人检索

    /**
     * 888 and 889 are the only unassigned values between 884 and 891.
     */
    const val HOUSE_TAG = 891//房源标记
    const val NEW_HOUSE = 870//居二新房——列表筛选
    const val ADD_INTENTION_COMMUNITY = 890//添加意向
    const val ADD_REMINDERS = 885//新增按钮——创建提醒

    /**
     * 创建跟进
     */
    const val ADD_ACCESSORY = 447//新增附件
    const val ADD_FILE_ACCESSORY = 449//新增文档附件
    const val ADD_IMAGE_ACCESSORY = 448//新增图片附件
    const val ADD_TAKE_PHOTO_ACCESSORY = 450//新增拍照

    /**
     * 发消息给其他人
     */
    const val SEND_MESSAGE = 886//电话与消息——发消息给其他人

    /**
     * 房源详情新增按钮
     */
    const val VISIT_RECORD_REGISTER_444 = 444//带看登记

    /**
     * 带看详情
     */
    const val VISIT_RECORD_ADD_466 = 466//新增带看记录
    const val VISIT_RECORD_DELETE_468 = 468//删除带看记录

    /*协同办公*/
    const val OA_APPROVAL_171 = 171
    const val OA_PHONE_174 = 174
    const val MAIL_SEARCH = 231
    const val ANNOUNCEMENT_238 = 238
    const val APPROVAL_DETAIL_391 = 391
    const val APPROVAL_WAITING_394 = 394
    const val APPROVAL_END_395 = 395
    const val APPROVAL_INIT_396 = 396
    const val APPROVAL_ALL_397 = 397
    /**
     * 401, 402 and 405 are here, while 403 is in an earlier block.
     */
    const val CLOCK_IN = 401
    const val CLOCK_OUT = 402
    const val ATTENDANCE_RECORD_405 = 405

    /*视频*/
    const val COMPOSITION_OUTPUT = 242
    const val COMPOSITION_VIDEO = 245
    const val VIDEO_DELETE_247 = 247
    const val VIDEO_UPLOAD_248 = 248
    const val VIDEO_TAKE_249 = 249

    /*VR*/
    const val VR_DELETE_254 = 254
    const val VR_NARRATE_SCENE_260 = 260

    /*房源数据类型*/
    const val DATA_HOUSE_TYPE = 362
    const val DATA_BUSINESS_TYPE = 363

    const val RETRIEVE_PASSWORD = 619

    /*钥匙*/
    const val KEY_MODIFY_716 = 716
    const val KEY_ADD_PICTURE_717 = 717

    /*分享*/
    const val SHARE_SOCIAL = 896
    const val SHARE_MATERIAL = 897
    const val SHARE_MINI_PROGRAM_POSTER = 898

    /*短视频*/
    const val SHORT_VIDEO_FIND = 899
    const val SHORT_VIDEO_HOME = 900
    const val SHORT_VIDEO_VIDEO = 901
    const val SHORT_VIDEO_ADD = 902
    const val SHORT_VIDEO_MATERIAL = 903
    const val SHORT_VIDEO_ACCOUNT = 904
    const val SHORT_VIDEO_DETAIL = 905
    const val SHORT_VIDEO_DETAIL_PUBLISH = 906
    const val SHORT_VIDEO_MATERIAL_CATEGORY = 907
    const val SHORT_VIDEO_MATERIAL_DETAIL = 908
    const val SHORT_VIDEO_MATERIAL_SEARCH = 909
    const val SHORT_VIDEO_MATERIAL_EDIT = 910
    const val SHORT_VIDEO_MATERIAL_SHOT = 911
    const val SHORT_VIDEO_ADD_TYPE = 912
    const val SHORT_VIDEO_PROMPTER_EDIT = 913
    const val SHORT_VIDEO_PROMPTER_SETTING = 914
    const val SHORT_VIDEO_SHOT = 915
    const val SHORT_VIDEO_SHOT_DELETE = 916
    const val SHORT_VIDEO_PROHIBITED_WORDS_CHECK = 917
    const val SHORT_VIDEO_CUT = 918
    const val SHORT_VIDEO_DELETE = 919
    const val SHORT_VIDEO_MOVE = 920
    const val SHORT_VIDEO_CUT_ADD = 921
    const val SHORT_VIDEO_AUTOMATIC_SPEECH_AI = 922
    const val SHORT_VIDEO_WORD_SELF_ADD = 923
    const val SHORT_VIDEO_MUSIC_ADD = 924
    const val SHORT_VIDEO_MUSIC_DELETE = 925
    const val SHORT_VIDEO_MUSIC_VOICE_SETTING = 926
    const val SHORT_VIDEO_MUSIC_COLLECT = 927
    const val SHORT_VIDEO_COVER_SETTING = 928
    const val SHORT_VIDEO_STEEP_TO_PUBLISH = 929
    const val SHORT_VIDEO_PUBLISH_TITLE_EDIT = 930
    const val SHORT_VIDEO_PUBLISH_TOPIC_CHOSE = 931
    const val SHORT_VIDEO_PUBLISH_LOCATION_SETTING = 932
    const val SHORT_VIDEO_PUBLISH = 933
    const val SHORT_VIDEO_TIMING_PUBLISH = 934
    /**
     * The run resumes at 957 to 962 after 935 to 956, which are unassigned.
     */
    const val SHORT_VIDEO_VR_TAB = 957
    const val SHORT_VIDEO_VR_MAKE = 958
    const val SHORT_VIDEO_VR_DETAIL = 959
    const val SHORT_VIDEO_VR_OTHER = 960
    const val SHORT_VIDEO_VR_DUBBING = 961
    const val SHORT_VIDEO_VR_NEXT = 962
    /**
     * 1009 and 1010 are the highest values in the object, yet they come before 1006 to 1008, which
     * are listed last.
     */
    const val SHORT_VIDEO_VR_EDIT = 1009
    const val SHORT_VIDEO_EDIT = 1010

    /*停留时长*/
    const val DURATION_LOGIN = 966
    const val DURATION_SEARCH_HOUSE = 972
    const val DURATION_FILTER_HOUSE = 974
    const val DURATION_HOUSE_DETAIL = 975
    const val DURATION_SAVE_HOUSE = 976
    const val DURATION_SEARCH_DEMAND = 978
    const val DURATION_FILTER_DEMAND = 979
    const val DURATION_DEMAND_DETAIL = 980
    const val DURATION_SAVE_DEMAND = 981
    const val DURATION_CONTRACT_LIST = 982
    const val DURATION_SEARCH_CONTRACT = 983
    const val DURATION_FILTER_CONTRACT = 984

    /*房产资讯*/
    const val HOUSE_NEWS_ENTER = 1006
    const val HOUSE_NEWS_DETAIL = 1007
    const val HOUSE_NEWS_SHARE = 1008
}
