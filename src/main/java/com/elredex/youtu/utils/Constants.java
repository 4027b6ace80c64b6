/*
 * Central table of server endpoint addresses, built by appending action paths to one base host. It
 * also holds a few mutable shared values and fixed string and integer keys for broadcasts, chat
 * extras and message attributes. The static final String fields built from string literals and
 * HOST are compile-time constants, so Java copies their finished text into each class that reads
 * them. The fields that are not final act as process-wide state that any code can overwrite at any
 * time, with no locking around them.
 */
package com.elredex.youtu.utils;

/**
 * Constants
 */
public class Constants {
    public static final String HOST = "http://app-server.example/";
    /**
     * Kept as a String rather than a number, so any leading zero survives exactly as written; it
     * is not combined with HOST or any path.
     */
    public static final String PHONENUMBER="055501000100";

    /**
     * Separate base for images; no constant in this class is built from it, so changing HOST does
     * not move it and changing it does not move any endpoint.
     */
    public static final String IMAGEHOST = "https://images.app-server.example/";

    /**
     * Absolute address not derived from HOST, so moving the server leaves this pointing at the old
     * host unless it is edited too. The text after its last slash, app.apk, is the file name
     * DownloadUtil would save it under.
     */
    public static final String DOWN="http://app-server.example/download/app.apk";
    public static final String CHECK_LOGIN_URL = HOST + "user/valid_user_openid.action";//验证是否登录
    /**
     * Shares its description with ISTOUR_URL but uses a different path, contact/user.action, so
     * the two are separate endpoints.
     */
    public static final String CONTACTOTHER_URL = HOST + "contact/user.action";//用户本人是否为导游 是返回guide 否返回user
    public static final String USERLOGIN_URL = HOST + "userlogin/login.action";//登录
    /**
     * A different controller and path from USERLOGIN_URL even though both are described as login;
     * replacing one name with the other changes which server action is called.
     */
    public static final String USERLOGIN_URL1 = HOST + "user/app_login_regist.action";//登录
    public static final String OUTLOGIN_URL = HOST + "userlogin/outLogin.action";//退出登录清理信计
    public static final String SYSTEMMESS_URL = HOST + "user/getSystemMsg.action";//系统消息
    /**
     * Not final, so this is shared mutable state for the whole process; as an int static it starts
     * at 0 until some code assigns it.
     */
    public static int SYSTEMNUM;//系统消息数量
    public static final String ORDERMESS_URL = HOST + "order/getOderNotice.action";//订单消息
    public static final String UPDATEUSERINFO_URL = HOST + "user/getModifyUser.action";//更新用户信息
    public static final String GETUSERINFO_URL = HOST + "user/getUserInformation.action";//获取用户信息
    public static final String UPDATEHEAD_URL = HOST + "user/getUserPortrait.action";//更新用户头像
    public static final String USERPHOTO_URL = HOST + "user/getInsertProtrait.action";//添加用户相册
    public static final String USERDELETEPHOTO_URL = HOST + "user/getDeleteProtrait.action";//删除用户相册
    public static final String UPLOADPICTURE_URL = HOST + "upload/uploadPicture.action";//上传图片
    public static final String GETREGISTER_URL = HOST + "user/getRegister.action";//请求验证码
    public static final String REGURL = HOST + "views/licence.action";//注册协议
    public static final String GETINSURANCE_URL = HOST + "order/getInsurance.action";//获取保险
    /**
     * Same path as GETINSURANCE_URL, so both names reach one endpoint; they are two separate
     * string constants, and editing one does not change the other.
     */
    public static final String OPENORCLOSE = HOST + "order/getInsurance.action";//是否购买保险

    public static final String USERBACKMONEY_URL = HOST + "order/getRefundInfo.action";//我的退款订单详情
    public static final String TOURCOLLECTION_URL = HOST + "user/getCollection.action";//我的收藏
    public static final String UPDATEPHONE_URL = HOST + "user/getModifyPhone.action";//更新用户手机信息
    public static final String GETACCOUNT_URL = HOST + "account/getAccount.action";//获取账户信息
    public static final String OUTMONEYLIST_URL = HOST + "account/getAccountBillDetail.action";//日账单
    public static final String OUTMONEY_URL = HOST + "account/getAccountWithdrawalApply.action";//提现

    public static final String ADDMAN_URL = HOST + "order/getAddMan.action";//添加出行人

    public static final String GETFORGOTPASSWORD_URL = HOST + "user/getForgotPassword.action";//忘记密码
    public static final String GETMODIFYPASSWORD_URL = HOST + "user/getModifyPassWord.action";//修改密码
    public static final String COLLECTIONTOUR_URL = HOST + "guide/getGuideCollection.action";//收藏导游

    public static final String COLLECTIONROUTE_URL = HOST + "route/getCollectionRoute.action";//收藏路线
    public static final String GTOUEINFO_URL = HOST + "order/getCustomized.action";//定制详情
    public static final String APPTRAVEL_URL = HOST + "guide/getGuideTravel.action";//认证
    public static final String APPGRIVE_URL = HOST + "guide/getGuideDrive.action";
    public static final String APPCHECK_URL = HOST + "guide/getGuideIdentityType.action";
    public static final String APPIDCARD_URL = HOST + "guide/getGuideIdentity.action";
    public static final String APPTOURGUIDE_URL = HOST + "guide/getGuideAuthentication.action";
    public static final String GTOURINFO_URL = HOST + "guide/getGuideIntroduction.action";
    public static final String GTOURINFOROUTE_URL = HOST + "guide/getMyGuideRoute.action";
    public static final String HOME_ROUTE = HOST + "homePageInfo/classification.action";//热门路线首页加载
    /**
     * Shares its description with HOME_ROUTE but points at a route/ action, not a homePageInfo/
     * one.
     */
    public static final String HOME_SEARCH_LIKE = HOST + "route/selectRouteUp.action";//热门路线首页加载
    public static final String HOME_ALL_TYPE = HOST + "homePageInfo/getAllType.action";//首页全部分类
    public static final String SUBCODE = HOST + "user/inviteCode.action";
    public static final String ADDFRIENDS_URL = HOST + "mate/getInterestMate.action";//可能认识的偶遇结伴人
    public static final String INTERSTFRIENDS_URL = HOST + "mate/getInterestDetail.action";//可能认识的偶遇结伴人详情
    public static final String COMINFO_URL = HOST + "mate/getMateDetail.action";//travelAccompany

    public static final String MORECOMMENT_URL = HOST + "mate/getCommentMoreDetail.action";//更多结伴人评论
    public static final String SUCCESSMATE_URL = HOST + "mate/getSuccessMate.action";//结伴人详情
    public static final String BIDDINGTOUR_URL = HOST + "demand/getSearchDemandDetail.action";
    public static final String MYNEED_URL = HOST + "demand/getMyNeeds.action";
    public static final String GETDEMAND_URL = HOST + "demand/getDemandDetail.action";//需求详情
    public static final String MYBIDDINGTOUR_URL = HOST + "demand/getModifyDemand.action";
    public static final String MYBIDDING_URL = HOST + "demand/getGuideDemand.action";
    public static final String FINDSUCCESS_URL = HOST + "demand/getSuccessDemand.action";
    public static final String FINDTOURLIST_URL = HOST + "demand/getSearchDemand.action";//我正在找的导游

    /**
     * 导游抢单
     */
    public static final String TOURORDER_URL = HOST + "order/getGuideAllOrder.action";//导游订单
    /**
     * Mutable like SYSTEMNUM; the explicit 0 matches the int default, and every reader sees
     * whatever value was last written.
     */
    public static  int ORDERNUM=0;//当前订单数量
    public static final String GETORDERNUM_URL = HOST + "order/getOderNum.action";//订单数量
    public static final String TOURMYORDERINFO_URL = HOST + "order/getGuideOrderInfo.action";//导游订单详情
    public static final String TOURORDEROPEN_URL = HOST + "order/getPriceCalculation.action";//费用
    public static final String TOURBIDDINGTOUR_URL = HOST + "demand/getBidDemand.action";//竞标
    public static final String TOURCREATEORDER_URL = HOST + "order/getCreateOrder.action";//导游抢单接口
    /**
     * Resolves to the same path as TOURCREATEORDER_URL, so guide order grabbing and order
     * submission hit one server action.
     */
    public static final String SUBMITORDER_URL = HOST + "order/getCreateOrder.action";//提交订单
    public static final String UPDATEPRICE_URL = HOST + "order/getOrderChangePrice.action";//修改订单价格
    /**
     * 支付宝
     */
    public static final String ALIPAY_URL = HOST + "alipay/getOrderpay.action";//支付宝交易
    public static final String ALIPAYBACK_URL = HOST + "alipay/getAlipayTradeRefund.action";//支付宝退款
    public static final String WXPAY_URL = HOST + "wxpay/app_pay.action";//微信
    public static final String BACKWXPAY_URL = HOST + "wxpay/refundOrder.action";//微信退款
    public static final String MESSAGELIST_URL = HOST + "contact/getFriend.action";//消息联系人
    /**
     * Different path from CONTACTOTHER_URL despite the identical description; check which one a
     * caller uses before changing either.
     */
    public static final String ISTOUR_URL = HOST + "contact/getGuideType.action";//用户本人是否为导游 是返回guide 否返回user
    public static final String GETGUIDE_URL = HOST + "homePageInfo/getHomeInfoGuide.action";//导游列表
    public static final String GETROUTE_URL = HOST + "homePageInfo/getHomeInfoRoute.action";//线路列表
    public static final String HOMEPAGEINFO_URL = HOST + "homePageInfo/getHomeInfo.action";//首页信息
    public static final String SEARCHGUIDE_URL = HOST + "homePageInfo/getSearchGuideWelcome.action";//搜索导游
    public static final String SEARCHALLTOUR_URL = HOST + "homePageInfo/getSearchGuideRandom.action";//搜索全部导游
    /**
     * 说舒遇列表
     */
    public static final String TRAVELMATELIST_URL = HOST + "mate/getSearchMate.action";

    /**
     * 添加留言
     */
    public static final String SUBMITMESS_URL = HOST + "mate/getCommentMate.action";
    public static final String MYZUJI_URL = HOST + "user/getUserAllRoute.action";
    /**
     * 收藏取消
     */
    public static final String CANCELTOUR_URL = HOST + "user/getDeleteColGuide.action";//收藏导游
    /**
     * Same user/ controller as CANCELTOUR_URL, differing only in the final action, so cancelling a
     * route and cancelling a guide are distinct calls.
     */
    public static final String CANCELROUTE_URL = HOST + "user/getDeleteColRoute.action";//收藏路线


    /**
     * 版本更新检测
     */

    public static final String CHECKNEW_URL = HOST + "appVersion/getVerstion.action";
    /**
     * 订单状态管
     */
    public static final String CHANGEROUTESTATUES_URL = HOST + "route/getShelfDown.action";
    /**
     * Identical path to GETORDERSTATUES_URL below; status changes and refund-related status
     * lookups go to one endpoint.
     */
    public static final String CHANGESTATUES_URL = HOST + "order/getOrderStatus.action";
    /**
     * 退款相关
     */
    public static final String GETORDERSTATUES_URL = HOST + "order/getOrderStatus.action";
    public static final String DELETEORDER_URL = HOST + "order/getDeleteOrder.action";
    public static final String CREATEORDER_URL = HOST + "order/getRrefundOrder.action";
    public static final String BACKINFO_URL = HOST + "order/getGuideRefundInfo.action";
    public static final String FAILREFUND_URL = HOST + "order/getFailRefund.action";
    public static final String CLOSEREFUND_URL = HOST + "order/getCloseRefund.action";
    public static final String BACKMONEYLIST = HOST + "order/getAllRefundOrder.action";
    /**
     * 评论相关
     */
    public static final String THREECON_URL = HOST + "mate/getCommentDetail.action";//3条评论
    /**
     * 详情相关
     */
    public static final String COMSEARCH_URL = HOST + "mate/getSearchMate.action";//搜索结伴人相关
    /**
     * 宝箱详请
     */
    public static final String RANDOMINIT_URL = HOST + "route/getRouteRandom.action";//宝箱初始化
    public static final String RANDOMLEFTRIGHT_URL = HOST + "route/getRouteLeftRight.action";//左右切换
    /**
     * Shares a description with RANDOMROUTETRIP but uses route/getRouteRandomDetail.action, while
     * that one uses route/getTripDetail.action.
     */
    public static final String RANDOMROUTEINFO = HOST + "route/getRouteRandomDetail.action";//宝箱详情
    public static final String RANDOMROUTETRIP = HOST + "route/getTripDetail.action";//宝箱详情
    /**
     * Absolute share link, not built from HOST; it ends in routeId= so an id appended directly
     * forms the query, for example routeId=42.
     */
    public static final String SHARED_ROUTE="http://app-server.example/mobile/line.html?routeId=";
    /**
     * Same pattern as SHARED_ROUTE but for a user: appending an id such as 7 yields
     * share.html?userId=7.
     */
    public static final String SHARED_TOUR="http://app-server.example/mobile/share.html?userId=";

    public static final String GETBANNER_URL = HOST + "banner/getBannerList.action";//获取banner图片地址
    public static final String ORDERROUTEINFO_URL = HOST + "order/getRouteOderInfo.action";//线路全部信息包括路线详情
    public static final String MYORDERINFO_URL = HOST + "order/getOrderInfo.action";//订单正常流程详情
    /**
     * Shares its description with MYORDERINFO_URL but calls order/getDemandOderInfo.action rather
     * than order/getOrderInfo.action.
     */
    public static final String GETDEMANDORDERINFO_URL = HOST + "order/getDemandOderInfo.action";//订单正常流程详情

    public static final String MORETOUR_URL = HOST + "homePageInfo/getGuideScore.action";//更多导游
    public static final String SEARCHGRADE_URL = HOST + "homePageInfo/getSearchGrade.action";
    public static final String SEARCHORDER_URL = HOST + "homePageInfo/getSearchOrderNum.action";

    public static final String MOREROUTE_URL = HOST + "homePageInfo/getRoute.action";//更多路线

    public static final String SENDROUTE_URL = HOST + "route/getRoute.action";//发布路线
    public static final String SHOWTRIPLIST = HOST + "route/showTripList.action";//展示路线
    public static final String GETTRIP = HOST + "route/getTrip.action";//获取天
    public static final String ADDPERSION = HOST + "order/insertTripMan.action";//添加旅客
    public static final String LESSPERSION = HOST + "order/deleteTripMan.action";//添删除旅客

    public static final String SHOWDAYTRIP = HOST + "routeEdit/getEchoRouteTwo.action";//获取天

    public static final String DELETETRIP = HOST + "route/deleteTripList.action";//删除天等接口  修改行程
    /**
     * Same path as SENDROUTE_URL, so both names publish a route through one action.
     */
    public static final String SENDROUTEONE_URL = HOST + "route/getRoute.action";//发布路线一
    /**
     * Same path as GETTRIP; both names reach route/getTrip.action.
     */
    public static final String SENDTRIP_URL = HOST + "route/getTrip.action";//发布路线
    public static final String ROUTEFINISH_URL = HOST + "route/getRouteDescription.action";//发布路线信息描述

    public static final String MYSENDROUTE_URL = HOST + "guide/getGuideRoute.action";//我的路线发布
    public static final String UPDATEROUTEONE_URL = HOST + "routeEdit/getEchoRouteOne.action";//修改路线第一部
    /**
     * Same path as SHOWDAYTRIP, so fetching a day's trip and the second step of route editing call
     * one action.
     */
    public static final String UPDATEROUTETWO_URL = HOST + "routeEdit/getEchoRouteTwo.action";//修改路线第一部
    /**
     * Together with UPDATEROUTEONE_URL and UPDATEROUTETWO_URL this forms the getEchoRoute One,
     * Two, Three sequence, matching the getModify actions below for each step.
     */
    public static final String UPDATEROUTETHREE_URL = HOST + "routeEdit/getEchoRouteThree.action";//修改路线第一部这得到 行前建议 标签
    public static final String UPDATEROUTEONERANDOM_URL = HOST + "routeEdit/getModifyRouteRandom.action";//修改路线基本信息这
    public static final String UPDATEROUTEONESUB_URL = HOST + "routeEdit/getModifyRoute.action";//修改路线第一部
    public static final String UPDATEROUTETWOSUB_URL = HOST + "routeEdit/getModifyTrip.action";//修改路线第二部
    public static final String UPDATEROUTETWOPHOTO_URL = HOST + "routeEdit/getModifyTripPicture.action";//修改路线第二部照片
    public static final String UPDATEROUTEONESIX_URL = HOST + "routeEdit/getModifyRoutePicture.action";//修改路线第一部照片
    public static final String UPDATEROUTETHREESUB_URL = HOST + "routeEdit/getModifyRouteDescription.action";//修改路线第二部
    public static final String UPDATEROUTEONEDELETESIX_URL = HOST + "routeEdit/getDeleteRoutePicture.action";//删除路线第一部照片

    public static final String GETCAPTCHAIMAGE_URL = HOST + "phoneCode/getVerification.action";//生产图片验证吗

    /**
     * Different from TOURORDER_URL: this calls order/getGuideOrder.action, that one
     * order/getGuideAllOrder.action.
     */
    public static final String NEARORDER_URL = HOST + "order/getGuideOrder.action";//导游订单接口
    public static final String OTHERTOURORDER_URL = HOST + "order/getGuideUnpaidrOrder.action";//导游未支付订单竞标接口
    public static final String ORDERALL = HOST + "order/getMyOrder.action";//我的订单所有订单
    /**
     * Pairs with ORDERALL: same order/ controller, with this action name ending in Unpaidr instead
     * of plain getMyOrder.
     */
    public static final String OTHERORDERALL = HOST + "order/getMyOrderUnpaidr.action";//我的订单未支付所有订单
    //*************************消息相关*******************
    public static final String LASTMESSAGE_URL = HOST + "chatList/getChatOne.action";//最后一条消息
    public static final String WRITEFEED_URL = HOST + "user/getWriteFeedback.action";//留言提交
    //*************************个人中心*******************
    public static final String SETSEND_URL = HOST + "user/getIsPush.action";//是否推送
    public static final String SENDSTATUE_URL = HOST + "user/getPushUse.action";//是否接收

    //*************************行程消息*******************
    public static final String TOURCALENDARDATE_URL = HOST + "order/getProgramme.action";//某天行程
    public static final String TOURCALENDARTODAY_URL = HOST + "order/getNowProgramme.action";//当天行程
    public static final String TOURCALENDARALL_URL = HOST + "order/getAllProgramme.action";//未来行程
    public static final String MYSENDCOMPANIONLIST_URL = HOST + "mate/getMyCompanionship.action";//我的邀约
    /**
     * Differs from MYSENDCOMPANIONLIST_URL only by the trailing s in getMyCompanionships, so the
     * two are easy to swap by mistake.
     */
    public static final String MYSENDCOMPANIONLIST1_URL = HOST + "mate/getMyCompanionships.action";//我的邀约
    public static final String SENDCOM_URL = HOST + "mate/getReleaseMate.action";//发布结伴人
    public static final String SENDDEMAND_URL = HOST + "demand/getReleaseDemand.action";//发布
    public static final String TOUR_URL = HOST + "user/getUserInfo.action";
    /**
     * Distinct plain int codes, 101 and 102; any code added beside them needs a value not already
     * used so callers can tell them apart.
     */
    public static final int USERLOGIN_CODE=101;
    public static final int GETREGISTER_CODE=102;
    public static final String GRADESHOW_URL = HOST + "comment/getEvaluates.action";//等级展示
    public static final String SENDEVALUATE_URL = HOST + "comment/getEvaluate.action";//发布评价
    public static final String GETHOMEROUTE_URL = HOST + "homePageInfo/getHomeRoute.action";//首页路线列表
    /**
     * Shares its description with GETHOMEROUTE_URL but points at homePageInfo/getSearch.action
     * instead of getHomeRoute.action.
     */
    public static final String HOMESEARCH_URL = HOST + "homePageInfo/getSearch.action";//首页路线列表
    public static final String TWOEVALUATE_URL = HOST + "comment/getEvaluatetwo.action";//二级评价
    public static final String EVALUATENUM_URL = HOST + "comment/getEvaluateNum.action";//一级评论
    public static final String ALLEVALUATE_URL = HOST + "guide/getGuideEvaluate.action";//我的所有评论
    public static final String GETEVALUATELABEL_URL = HOST + "comment/getEvaluateLable.action";//评论标签
    public static final String GOODTOURGRADE_URL = HOST + "guide/getGuideInformation.action";//导游好评等级
    public static final String GETCOMPLAIN_URL = HOST + "comment/getComplain.action";//导游申诉



    public static final String PAYYOUXUAN = HOST + "guide/getVipIdentity.action";//申请优选

    /**
     * A String field, not a method, despite the lowercase get prefix; it holds the
     * user/repeatLogin.action address.
     */
    public static final String getInfo=HOST+"user/repeatLogin.action";//获取最新信息
    //支付方式
    public static String ordertype="0";//0 为暑期  1为其余
    /**
     * Same form as ordertype: a mutable String flag holding "0" or "1".
     */
    public static String isYxPay="0";//0 为非优选 1为优选
    public static final String TRIPDETAIL_URL = HOST + "route/getRouteDetail.action";//路线详情
    /**
     * Broadcast action strings; a sender and a receiver only match when both use exactly this
     * text.
     */
    public static final String ACTION_CONTACT_CHANAGED="action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED="action_group_changed";
    // account conflict code
    public static final String ACCOUNT_CONFLICT="conflict";
    // account removed code
    public static final String ACCOUNT_REMOVED="account_removed";
    /**
     * Fixed identifiers kept apart from real user names by the item_ prefix shared by these four
     * values.
     */
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String CHAT_ROOM = "item_chatroom";
    /**
     * Keys for attributes attached to chat messages; readers and writers must use the same key
     * text.
     */
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    /**
     * Key names for values passed between screens; the same string must be used to put and to read
     * each value.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String KEY_USERNAME = "username";
    /**
     * Three distinct values 1, 2 and 3 for the kinds of chat; a new kind needs an unused number.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
}
