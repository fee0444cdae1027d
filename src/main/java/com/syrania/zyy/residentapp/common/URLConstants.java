/*
 * Holds the service base address and relative endpoint paths as string constants. Paths with %s
 * markers are templates for String.format, filled strictly by position. Paths without markers
 * carry no query data, so anything such a call sends is not added through formatting.
 */
package com.syrania.zyy.residentapp.common;

/**
 * 地址URL配置信息
 */
public class URLConstants {

    /**
     * Ends with a slash while every path here starts without one, so plain concatenation such as
     * BASE_URL + LOGIN_URL yields exactly one separator.
     */
    public static final String BASE_URL = "https://www.resident-service.example/service/";

    public static final String LOGIN_URL = "appLogin/login";//登陆

    /**
     * Filled by position: String.format(REGIST_GET_CODE, mobile, type) puts the phone number
     * first. Values are inserted raw, so a value containing & or spaces must be percent-encoded by
     * the caller first.
     */
    public static final String REGIST_GET_CODE = "appLogin/sendAppCode?mobile=%s&type=%s";

    public static final String OPENDOOR = "appOpenDoor/chatQrCode";//功能开门码

    public static final String REGIST_URL = "appLogin/register";//注册
    /**
     * Argument order is customer id, message id, token, the same order the other notice detail
     * paths use.
     */
    public static final String SYSTEM = "notice/sysDetails?customerId=%s&id=%s&token=%s";//系统消息详情
    public static final String REGISTEREDFACEBYAPP = "anBoard/registeredFaceByApp";//人脸注册
    public static final String FORGET_PASSWORD = "appLogin/resetPassword";//忘记密码
    public static final String FIX_PASSWORD = "appSetUp/updatePassword";//修改密码

    public static final String UPLOADPHOTO = "uploadPhotos/uploadFileList";//上传

    public static final String SHANGCHUANTOUXIANG = "recoverys/upCustomerPic";//上传头像*
    /**
     * picUrl is itself a URL placed in a query string, so it must be percent-encoded before
     * formatting, or its own ? and & would split the query.
     */
    public static final String EDIT_HEADER_PIC = "recoverys/upCustomerPic?customerId=%s&picUrl=%s&token=%s";//修改用户头像
    public static final String EDIT_SEX = "recoverys/upCustomerSex?customerId=%s&sex=%s&token=%s";//修改用户性别

    public static final String EDIT_ADDRESS = "recoverys/upUnit";//修改地址
    /**
     * Four arguments in order pca, customerId, token, name. LOOKUPUNIT_1 is the same query without
     * token and takes three.
     */
    public static final String LOOKUPUNIT = "recoverys/lookupUnit?pca=%s&customerId=%s&token=%s&name=%s";//查询小区

    public static final String LOOKUPUNIT_1 = "recoverys/lookupUnit?pca=%s&customerId=%s&name=%s";//查询小区
    public static final String EDITADDRESS = "recoverys/myAddress?customerId=%s&token=%s";//查询地址

    public static final String YINSI = "center/privacy_policy.jsp";//隐私政策
    /**
     * orderId comes last, after token, so callers pass customer id, token and then order id.
     */
    public static final String QUXIAODINGDAN = "appProductsExchange/appCancelTheOrder?customerId=%s&token=%s&orderId=%s";//取消订单

    public static final String GET_ARE = "recovery/areaListByPid";//获取省市区

    public static final String ADDNEWREBACK = "recoverys/addDoorRecycle";//提交回收数据

    public static final String GET_CARD_NUM = "appSetUp/getCard?customerId=%s&token=%s";//获取接触卡卡号

    /**
     * String.format(BIND_CARD_NUM, customerId, token, serial) puts the card serial last.
     */
    public static final String BIND_CARD_NUM = "appSetUp/updateCard?customerId=%s&token=%s&serialNumber=%s";//绑定接触卡卡号

    /**
     * Order is customerId, status, token, while SCORENUM is customerId then token. String.format
     * never checks names, so swapped arguments still build a plausible but wrong query.
     */
    public static final String REBACK = "recoverys/queryHomeRes?customerId=%s&status=%s&token=%s";//获取各种回收记录*

    public static final String DETAIL = "recoverys/queryHomeResDetails?customerId=%s&id=%s&token=%s";//回收记录详情*

    public static final String SCORENUM = "appHome/getCustomer?customerId=%s&token=%s";//可用积分


    //============================= 积分兑换======================================

    /**
     * 兑换商品列表
     */
    public static final String SCORESHOP = "appProductsExchange/ListExchangeGoods?pageNum=%s&customerId=%s&state=%s&token=%s&point=%s";//分页 兑换家值商品列表

    /**
     * 发起兑换
     */
    public static final String DUIHUANSHANGPIN = "appProductsExchange/addExchangeOrder?goodsId=%s&customerId=%s&token=%s";//兑换商品

    /**
     * 我要兑换
     */
    public static final String DUIHUANJILIPIN = "appProductsExchange/appListVendingGoods?pageNum=%s&customerId=%s&token=%s";//我的兑换*
    /**
     * 订单详情
     */
    public static final String DingDanXiangQing = "appProductsExchange/appExchangeOrderDetaile?customerId=%s&token=%s&orderId=%s";//订单详情
    /**
     * 附近可兑换点
     */
    public static final String FUJINDUIHUANDIAN = "appNear/nearExchange?customerId=%s&type=%s&token=%s&point=%s&pageNum=%s";//兑换*
    /**
     * 兑换订单
     */
    public static final String SHOPDUIHUANDINGDAN = "appProductsExchange/appListPageExchangeOrder?pageNum=%s&customerId=%s&token=%s&state=%s";//兑换*
/**
 *积分交易记录
 */
    public static final String SCOREJILU = "appHome/getScoreListDetail?customerId=%s&token=%s&pageNum=%s";
/**
 *投递记录
 */
    public static final String TOUDIJILU = "appHome/getCastListDetail?customerId=%s&token=%s&pageNum=%s";
/**
 *人工回收
 */
    public static final String RENGONGHUISHOU = "appHome/listSweepDetail?customerId=%s&token=%s&pageNum=%s";

//-------------------------------绑定*-----------------------------------

    public static final String BIND_PACKAGE = "disposable/BindingBag?customerId=%s&token=%s&bagNumber=%s";//绑定家值袋
/**
 *新到积分
 */
    public static final String NEWGETSCORE = "appHome/newGetScore?customerId=%s&token=%s";
    public static final String NEWMESSAGE = "";//新消息数据
/**
 *兑换记录
 */
    public static final String NEWGETSCORELISTDETAIL = "appHome/newGetScoreListDetail?customerId=%s&token=%s&pageNum=%s&user=%s&status=%s";//积分商品交易记录
/**
 *上门回收记录
 */
    public static final String SHANGMENJILU = "appHome/doorRecoveryDetailList?customerId=%s&token=%s&pageNum=%s";

    /**
     * This paging key is pageNumber, while the exchange lists use pageNum. The server matches
     * names exactly, so a paging key copied from another template can stop paging from working.
     */
    public static final String BIND_PACKAGELIST = "disposable/getList?customerId=%s&token=%s&pageNumber=%s";//家值绑定家值列表

    public static final String DELETE_PACKAGE = "disposable/del?customerId=%s&id=%s&token=%s";//取消家值绑定*

    public static final String CANCLE = "recoverys/cancels";//取消回收预约*

    public static final String DELETE = "recoverys/deleteOrders";//删除*

    public static final String BESPOKEGOHOME = "recoverys/bespokeGoHome?customerId=%s&token=%s";//家值回收--》回收上门预约

    public static final String NEWSMESSAGE = "notice/hotMessage?customerId=%s&token=%s";//新闻
    public static final String GOODSLIST = "notice/hotCommodity?customerId=%s&token=%s";//热门商品
    /**
     * Here token comes before pageNumber, while RECOVERYMESSAGE and FEEDBACKMESSAGE put pageNumber
     * before token. The format arguments must follow each template's own order.
     */
    public static final String COMMUNITYMESSAGE = "notice/communityMessage?customerId=%s&token=%s&pageNumber=%s";//社区消息
    public static final String RECOVERYMESSAGE = "notice/recoveryMessage?customerId=%s&pageNumber=%s&token=%s";//回收消息
    public static final String FEEDBACKMESSAGE = "notice/feedbackMessage?customerId=%s&pageNumber=%s&token=%s";//反馈消息
    public static final String FEEDBACKMESSAGEINFO = "notice/checkReason";//反馈原因
    public static final String RECOVERYDETAILS = "notice/recoveryDetails?customerId=%s&id=%s&token=%s";//回收消息详情
    public static final String COMMUNITYDETAILS = "notice/communityDetails?customerId=%s&id=%s&token=%s";//社区消息详情

    public static final String FEEDBACKDETAILS = "notice/feedbackDetails?customerId=%s&id=%s&token=%s";//反馈消息详情


    /**
     * The page number is the first argument here, followed by the customer id and the token.
     */
    public static final String SHIJIANLIST = "appReport/getAppReportList?pageNumber=%s&coutomerId=%s&token=%s";//事件列表
    public static final String ZHENGJIASHIJIAN = "appReport/add";//提交事件
    //官方消息
    public static final String SYSMESSAGE = "notice/sysMessage?customerId=%s&pageNumber=%s&token=%s&isWx=%s";

    /**
     * number comes first and the customer id last, unlike most templates, which lead with the
     * customer id.
     */
    public static final String BINDINGINFO = "binderAccount/bagQr?number=%s&token=%s&customerId=%s";//绑定小区家值袋信息

    public static final String BINDINGMAIN = "binderAccount/binDingMain";//绑定小区家值袋信息

    public static final String BINDINGCI = "binderAccount/binDingBelongId";//绑定小区

    /**
     * Three arguments in order: customer id, token, page number.
     */
    public static final String BINDINGFAMILY = "binderAccount/listCustomer?customerId=%s&token=%s&pageNumber=%s";//小区绑定的家庭

    //新闻列表
    public static final String GET_NEWS_LIST = "appDiscovery/getNewsList?pageNumber=%s&customerId=%s&token=%s";
    //新闻详情
    public static final String GET_NEWS_DETAILS = "appDiscovery/getNewsById?id=%s&customerId=%s&token=%s";
    //知识列表
    public static final String GET_KNOW_LIST = "appDiscovery/getKnowledgeList?pageNumber=%s&customerId=%s&token=%s";
    //知识详情
    public static final String GET_NEW_KNOW = "appDiscovery/getKnowledgeById?id=%s&customerId=%s&token=%s";
    //活动列表
    public static final String GET_ACTION_LIST= "appDiscovery/getActivityList?pageNumber=%s&customerId=%s&token=%s";
    //活动详情
    public static final String GET_ACTION_DETAIL= "appDiscovery/getActivityById?id=%s&customerId=%s&token=%s";


    /**
     * Two arguments, the page size and then u; unlike most paths here, it takes no token.
     */
    public static final String FAIL_DEVICE= "center/information/queryFault?pageSize=%s&u=%s";

    /**
     * 检测升级
     */
    public static final String DOWNLOAD_APK= "engineRegApp/cusSelectVersion";

}
