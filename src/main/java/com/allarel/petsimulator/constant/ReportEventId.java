/*
 * Defines String analytics event ids as public constants, grouped under commented headings by
 * screen. Within a group the values mostly share a leading prefix and differ in the last digits;
 * the activity-bar block, for example, uses 1050xxx. Most ad-video groups hold six consecutive
 * codes ending 01 to 06 for load, load success and failure, show success and failure, and cache,
 * plus a code ending 20 for a granted reward. The order of those stages varies between groups, so
 * take a code from its constant rather than deriving it from a suffix.
 */
package com.allarel.petsimulator.constant;

/**
 * Title:事件点id管理
 */

public class ReportEventId {

    /**
     * 1000 桌面
     */
    //正式启动次数：（缓存初始化成功），success=true
    public static final String STARTCOUNT = "1000000";
    //进入桌面：（点击桌面图标、点击通知、锁频页面跳转至桌面）
    public static final String ENTERHOME = "1000001";


    /**
     * 每日签到弹框
     */
    //签到页面弹出：（点击日历-签到、点击通知）
    public static final String SIGNINSHOW = "1020020";
    //签到页面关闭：（点击关闭图标）
    public static final String SIGNINLOOK = "1020021";
    //签到任务成功：（广告播放完成，任务成功）
    public static final String SIGNINSUCCESS = "1020022";
    //领取金币：（点击领取金币，且成功）
    public static final String SIGNINOBTAIN = "1020023";
    //签到任务1天（0-1天）
    public static final String SIGNINONE = "1020024";
    //签到任务3天（0-3天）
    public static final String SIGNINTHREE = "1020025";
    //签到任务5天（0-5天）
    public static final String SIGNINFIVE = "1020026";
    //屏幕常亮领取金币弹框展示
    public static final String SIGNINONLINE = "1020220";
    //屏幕常亮领取金币弹框领取成功
    public static final String SIGNINONLINESUCCESS = "1020221";
    //新品宝宝展示：（页面展示）
    public static final String NEWCOMMERSHOW = "1010020";
    //新品宝宝点击：（点击展示卡片）
    public static final String NEWCOMMERCLICK = "1010021";

    //猜视频每日签到的广告
    //猜视频播放成功
    public static final String RECREATIONGUESSGETCHIP="1060221";
    //猜视频播放失败
    public static final String RECREATIONGUESSGETGOLD="1060222";
    //猜一猜解锁成功
    public static final String RECREATIONGUESSOPEN="1060220";

    /**
     * 签到视频广告
     */
    //视频广告加载：（缓存广告、点击加载广告）
    public static final String SIGNINVIDEOLOAD = "1020001";
    //视频广告加载成功：（广告加载成功）
    public static final String SIGNINVIDEOLOADSUCCESS = "1020002";
    //视频广告展示成功：（广告展示成功）
    public static final String SIGNINVIDEOSHOWSUCCESS = "1020003";
    //视频广告加载失败
    public static final String SIGNINVIDEOLOADFAIL = "1020004";
    //视频广告展示失败
    public static final String SIGNINVIDEOSHOWFAIL = "1020005";
    //视频广告缓存：（视频播放完成后，缓存广告）
    public static final String SIGNINVIDEOCACHE = "1020006";

    /**
     * 活动栏
     */
    public static final String WELFAREENTER = "1050000";
    /**
     * Exchange action in the activity-bar block. It and the next two share the 105002x range with
     * the rule event.
     */
    public static final String WELFAREEXCHANGE = "1050021";
    /**
     * Success outcome of the exchange above, one code higher at 1050022.
     */
    public static final String WELFAREEXCHANGESUCCESS = "1050022";
    /**
     * Failure outcome of the same exchange, 1050023. Success and failure are separate ids, not a
     * flag.
     */
    public static final String WELFAREEXCHANGEFAIL = "1050023";
    /**
     * The rule event, 1050020, sits below the exchange codes numerically although it is declared
     * after them.
     */
    public static final String WELFARERULE = "1050020";

    /**
     * Entry code of the activity-bar video group. The group's ad stages follow as 1050101 to
     * 1050106.
     */
    public static final String WELFAREVIDEO = "1050100";
    /**
     * Reward code of the video group, using the same 20 offset as the task, active and box groups.
     */
    public static final String WELFAREVIDEOGETSUCCESS = "1050120";
    /**
     * First ad stage, the load request, at 1050101.
     */
    public static final String WELFAREVIDEOLOAD = "1050101";
    /**
     * Load failure is 1050102 here, whereas the task, active and sign-in video groups put load
     * failure at offset 04.
     */
    public static final String WELFAREVIDEOLOADFAIL = "1050102";
    /**
     * Load success is 1050103 in this group, one above the failure code, the reverse of the other
     * groups.
     */
    public static final String WELFAREVIDEOLOADSUCCESS = "1050103";
    /**
     * Show failure, 1050105, is declared before show success but numbered after it.
     */
    public static final String WELFAREVIDEOSHOWFAIL = "1050105";
    /**
     * Show success sits at 1050104, between load success and show failure.
     */
    public static final String WELFAREVIDEOSHOWSUCCESS = "1050104";
    /**
     * The cache stage closes the group at 1050106, matching offset 06 in the task, active and box
     * groups.
     */
    public static final String WELFAREVIDEOCACHE = "1050106";

    /**
     * Click code that opens the task group, 1050200. The task stages below follow the sign-in
     * group's order.
     */
    public static final String WELFARETASKCLICK = "1050200";
    /**
     * Reward code for the task group, at offset 20 as in the other welfare groups.
     */
    public static final String WELFARETASKGETSUCCESS = "1050220";
    /**
     * Load request, offset 01.
     */
    public static final String WELFARETASKVIDEOLOAD = "1050201";
    /**
     * Load success, offset 02, directly after the load request.
     */
    public static final String WELFARETASKVIDEOLOADSUCCESS = "1050202";
    /**
     * Show success, offset 03.
     */
    public static final String WELFARETASKVIDEOSHOWSUCCESS = "1050203";
    /**
     * Load failure, offset 04, placed after show success in this group.
     */
    public static final String WELFARETASKVIDEOLOADFAIL = "1050204";
    /**
     * Show failure, offset 05.
     */
    public static final String WELFARETASKVIDEOSHOWFAIL = "1050205";
    /**
     * Cache stage, offset 06, ending the task group's ad codes.
     */
    public static final String WELFARETASKVIDEOCACHE = "1050206";

    /**
     * Click code for the active group, 1050300. Its stages mirror the task group, shifted by 100.
     */
    public static final String WELFAREACTIVECLICK = "1050300";
    /**
     * Reward code for the active group, 1050320.
     */
    public static final String WELFAREACTIVEGETSUCCESS = "1050320";
    /**
     * Load request, offset 01.
     */
    public static final String WELFAREACTIVEVIDEOLOAD = "1050301";
    /**
     * Load success, offset 02.
     */
    public static final String WELFAREACTIVEVIDEOLOADSUCCESS = "1050302";
    /**
     * Show success, offset 03, the same slot as in the task group.
     */
    public static final String WELFAREACTIVEVIDEOSHOWSUCCESS = "1050303";
    /**
     * Load failure, offset 04.
     */
    public static final String WELFAREACTIVEVIDEOLOADFAIL = "1050304";
    /**
     * Show failure, offset 05.
     */
    public static final String WELFAREACTIVEVIDEOSHOWFAIL = "1050305";
    /**
     * Cache stage, offset 06.
     */
    public static final String WELFAREACTIVEVIDEOCACHE = "1050306";

    /**
     * Click code for the box group, 1050500. Here load failure and show success swap places
     * compared with the task and active groups.
     */
    public static final String WELFAREBOXCLICK = "1050500";
    /**
     * Reward code for the box group, 1050520.
     */
    public static final String WELFAREBOXGETSUCCESS = "1050520";
    /**
     * Load request, offset 01.
     */
    public static final String WELFAREBOXVIDEOLOAD = "1050501";
    /**
     * Load success, offset 02.
     */
    public static final String WELFAREBOXVIDEOLOADSUCCESS = "1050502";
    /**
     * Load failure is offset 03 in this group, not 04.
     */
    public static final String WELFAREBOXVIDEOLOADFAIL = "1050503";
    /**
     * Show success is offset 04 in this group, not 03.
     */
    public static final String WELFAREBOXVIDEOSHOWSUCCESS = "1050504";
    /**
     * Show failure, offset 05, as in the other groups.
     */
    public static final String WELFAREBOXVIDEOSHOWFAIL = "1050505";
    /**
     * Cache stage, offset 06, ending the box group.
     */
    public static final String WELFAREBOXVIDEOCACHE = "1050506";

    /**
     * 商店
     */
    //商店一级界面 全部
    public static final String STORE1 = "1030100";
    //商店一级界面 喜欢的
    public static final String STORE2 = "1030200";
    //商店一级界面 已拥有
    public static final String STORE3 = "1030300";

    //商店二级界面 进入皮肤商店
    public static final String STORE4 = "1030400";

    //商店搜索框点击
    public static final String STORESEARCHCLICK = "1030020";
    //商店搜索 结果
    public static final String STORESEARCH = "1030021";
    //商店搜索为空
    public static final String STORESEARCHEMPTY = "1030022";


    /**
     * New mine
     */
    //图标点击make it rain
    public static final String MINEENTER = "1070000";
    // 兑换成功弹窗 item 1line点击 淘宝兑换金额
    public static final String MINEEXCHANGECLICK = "1070100";
    //进入兑换界面
    public static final String MINEEXCHANGEENTER = "1070120";
    //兑换界面 2line点击 签到兑换
    public static final String MINESIGNINCLICK ="1070200";
    //关于
    public static final String MINEABOUTCLICK ="1070300";

    //今天开始赚    第0 条（
    public static final String MINETASKVIDEOCLICK ="1070400";
    //1070401 视频加载
    public static final String MINETASKVIDEOLOAD = "1070401";
    //1070402 视频加载成功
    public static final String MINETASKVIDEOLOADSUCCESS = "1070402";
    // 1070403 视频展示成功
    public static final String MINETASKVIDEOSHOWSUCCESS = "1070403";
    // 1070404 视频加载失败
    public static final String MINETASKVIDEOLOADFAIL = "1070404";
    // 1070405 视频展示失败
    public static final String MINETASKVIDEOSHOWFAIL = "1070405";
    // 1070406 视频广告缓存成功
    public static final String MINETASKVIDEOCACHE = "1070406";
    //1070420 开心收下
    public static final String MINETASKVIDEOGETGOLD = "1070420";

    // 兑换界面 第一条（wps） 点击
    public static final String MINETASKGETCLICK = "1070500";
    // 图片loading完成弹出弹窗
    public static final String MINETASKGETSUCCESS ="1070520";

    //每日签到栏
    //每日签到点击
    public static final String MINETASKCLOCKINCLICK = "1070600";
    //每日签到点击点击成功
    public static final String MINETASKCLOCKINSUCCESS = "1070620";

    //每日抽奖栏
    //每日抽奖点击
    public static final String MINETASKLOTTERYCLICK = "1070700";
    //每日抽奖点击成功
    public static final String MINETASKLOTTERYSUCCESS = "1070720";

    //每日签到栏
    //每日签到点击
    public static final String MINETASKSIGNINCLICK = "1070800";
    //每日签到点击点击成功
    public static final String MINETASKSIGNINSUCCESS = "1070820";




    /**
     * Entertainment
     */
    //进入娱乐
    public static final String RECREATIONENTER = "1060000";
    //兑换金币：（点击剩余金币图标，做两个兑换请求）
    public static final String RECREATIONCHIPEXCHANGE = "1060025";
    //每日抽签：（点击展示任务，且是签到状态）
    public static final String RECREATIONCHIPPICK = "1060020";
    //请选择：（点击切换）
    public static final String RECREATIONCHIPSELECT = "1060021";
    //获取成功：（点击领金币，弹窗展示-图片加载出来）
    public static final String RECREATIONCHIPGET = "1060022";
    //抽签规则：（点击规则）
    public static final String RECREATIONCHIPRULE = "1060023";
    //隐藏选中项
    public static final String RECREATIONCHIPREPLACE = "1060024";

    /**
     * 抽一抽
     */
    //使用免费抽奖次数：（免费券使用次数）
    public static final String RECREATIONLOTTERYFREE = "1060120";
    //观看视频广告：（点击视频图标，弹窗出来）
    public static final String RECREATIONLOTTERYVIDEO = "1060121";
    //加载视频广告：（点击视频图标）
    public static final String RECREATIONLOTTERYLOAD = "1060101";
    //广告播放完成：（广告播放结束，任务完成）
    public static final String RECREATIONLOTTERYGOLD = "1060122";
    //获取抽一抽次数：（广告播放结束，任务完成）
    public static final String RECREATIONLOTTERYCHIP = "1060123";
    //加载视频广告成功：（广告加载成功）
    public static final String RECREATIONLOTTERYLOADSUCCESS = "1060102";
    //视频广告展示：（广告展示）
    public static final String RECREATIONLOTTERYSHOWSUCCESS = "1060103";
    //视频广告加载失败
    public static final String RECREATIONLOTTERYLOADFAIL = "1060104";
    //视频广告展示失败
    public static final String RECREATIONLOTTERYSHOWFAIL = "1060105";
    //视频广告缓存：（视频播放完成后，缓存广告）
    public static final String RECREATIONLOTTERYCACHE = "1060106";

    /**
     * 换一换
     */

    //选择兑换项：（点击上半部分主要兑换项目）
    public static final String RECREATIONEXCHANGESELECT = "1060420";
    //使用兑换券：（用兑换券兑换）
    public static final String RECREATIONEXCHANGEGET = "1060421";
    //观看视频广告：（点击视频图标）
    public static final String RECREATIONEXCHANGEVIDEO = "1060422";
    //隐藏选中项
    public static final String RECREATIONEXCHANGEREPLACE = "1060423";
    //再换一次
    public static final String RECREATIONEXCHANGEAGAIN = "1060424";
    //离开兑换页
    public static final String RECREATIONEXCHANGELEAVE = "1060425";

    //点击兑换任务：（牛牛交易所-任务面板）
    public static final String RECREATIONEXCHANGEGO = "1060400";
    //加载视频广告：（点击加载视频）
    public static final String RECREATIONEXCHANGELOAD = "1060401";
    //加载视频广告成功：（广告加载成功）
    public static final String RECREATIONEXCHANGELOADSUCCESS = "1060402";
    //视频广告展示成功：（广告展示成功）
    public static final String RECREATIONEXCHANGESHOWSUCCESS = "1060403";
    //视频广告展示失败：（广告展示失败）
    public static final String RECREATIONEXCHANGESHOWFAIL = "1060404";
    //视频广告加载失败
    public static final String RECREATIONEXCHANGELOADFAIL = "1060405";
    //视频广告缓存：（视频播放完成后，缓存广告）
    public static final String RECREATIONEXCHANGECACHE = "1060406";


    /**
     * 红包
     */
    //编辑信息成功：（页面数据获取成功、时间数据获取成功）
    public static final String STOREEXCHANGENOSHOWSUCCESS = "1040003";
    //编辑信息失败：（页面数据获取为空、时间数据获取为空）
    public static final String STOREEXCHANGENOSHOWFAIL = "1040005";
    //兑换界面：（领取或者钱包点击,性能打点）
    public static final String STOREEXCHANGENODIALOG = "1040020";
    //兑换视频缓存失败：（兑换视频缓存没有成功）
    public static final String STOREEXCHANGENOCACHE = "1040006";
    //兑换视频缓存成功：（兑换视频缓存成功）
    public static final String STOREEXCHANGENOGETSUCCESS = "1040022";
    //前往兑换：（点击前往兑换）
    public static final String STOREEXCHANGENOGOGET = "1040021";
    //兑换视频加载：（编辑信息-《马上兑换》、兑换页面-点击广告展示进入编辑信息）
    public static final String STOREEXCHANGENOLOAD = "1040001";
    //广告加载成功：（广告的加载事件）
    public static final String STOREEXCHANGENOLOADSUCCESS = "1040002";
    //广告加载失败：（广告的加载失败事件）
    public static final String STOREEXCHANGENOLOADFAIL = "1040004";

    //MINEENTER 已兑换界面兑换
    public static final String STOREEXCHANGECLICK = "1040000";


    //两倍 视频加载
    public static final String STOREEXCHANGEDOUBLELOAD =  "1040101";
    //两倍 视频缓存成功
    public static final String STOREEXCHANGEDOUBLELOADSUCCESS = "1040102";
    //两倍 视频放送成功
    public static final String STOREEXCHANGEDOUBLESHOWSUCCESS = "1040103";
    //两倍 视频加载失败
    public static final String STOREEXCHANGEDOUBLELOADFAIL = "1040104";
    //两倍 视频展示失败
    public static final String STOREEXCHANGEDOUBLESHOWFAIL = "1040105";
    //两倍 视频需要缓存
    public static final String STOREEXCHANGEDOUBLECACHE = "1040106";
    //两倍 进入弹窗
    public static final String STOREEXCHANGEDOUBLEDIALOG = "1040120";
    //两倍 开启双倍
    public static final String STOREEXCHANGEDOUBLECLICK = "1040121";
    //两倍 领取到双倍
    public static final String STOREEXCHANGEDOUBLEGETSUCCESS = "1040122";
    //两倍 关闭
    public static final String STOREEXCHANGEDOUBLECLOSE = "1040123";

    //再换一次
    public static final String STOREEXCHANGEAGAIN =  "1040201";
    //再换一次 视频加载
    public static final String STOREEXCHANGEAGAINLOAD = "1040202";
    //再换一次 视频放送成功
    public static final String STOREEXCHANGEAGAINSHOWSUCCESS = "1040203";
    //再换一次 视频加载失败
    public static final String STOREEXCHANGEAGAINLOADFAIL = "1040204";
    //再换一次 视频展示失败
    public static final String STOREEXCHANGEAGAINSHOWFAIL = "1040205";
    //再换一次 视频需要缓存
    public static final String STOREEXCHANGEAGAINCACHE = "1040206";

    //再换一次 进入弹窗
    public static final String STOREEXCHANGEAGAINDIALOG = "1040220";
    //再换一次 开启双倍
    public static final String STOREEXCHANGEAGAINCLICK = "1040221";
    //再换一次 领取到双倍
    public static final String STOREEXCHANGEAGAINGETSUCCESS = "1040222";
    //再换一次 关闭
    public static final String STOREEXCHANGEAGAINCLOSE = "1040223";

    /**
     * 自动完成皮肤换装
     */

    //进入弹窗
    public static final String STOREEXCHANGESKINDIALOG = "1040320";
    //开启
    public static final String STOREEXCHANGESKINAUTOCLICK = "1040321";
    //输入名称
    public static final String STOREEXCHANGESKINNAMEINPUT = "1040323";
    //提交申请
    public static final String STOREEXCHANGESKINSUBMITCLICK = "1040324";
    //进入皮肤商店
    public static final String STOREEXCHANGESKINENTER = "1040322";
}
