/*
 * Defines the shared set of numeric result codes as compile-time constants and four predicates
 * that sort a code into a category. The codes come in numeric blocks: 1000xx general, RTC, mic,
 * payment and owner codes; 1010xx client-side request failures; 200000–299999 system;
 * 300000–399999 request errors; 400000–499999 custom request errors. Many 3100xx codes are derived
 * as offsets from REQ_ERR_NONE, while the rest are literals. The object holds no mutable state, so
 * its predicates can be called in any order from any thread. Each predicate is a plain equality
 * test against a fixed list of the constants declared here.
 */
package com.common.support.majlis.core.resp

/**
 * Every constant is a const val, so Kotlin inlines its value into each caller at compile time;
 * changing a number here only takes effect in code that is compiled again against this object.
 */
object RespCode {

    //通用
    //请求成功
    public const val SUCCESS = 100000

    //未知错误
    public const val UNKNOWN_ERR = 100001

    //不支持的请求
    public const val METHOD_NOT_SUPPORT = 100002

    //传参解析失败
    public const val PARAM_ERROR = 100003

    //获取到空的数据
    public const val NULL_DATA = 100004

    //文件上传失败
    public const val UPLOAD_FILE_FAIL = 100005

    //文件下载失败
    public const val DOWNLOAD_FILE_FAIL = 100022

    //创建文件失败
    public const val CREATE_FILE_FAIL = 100023


    //RTC错误
    //获取到空的rtc授权数据
    public const val NULL_CODE = 100018

    //RTC初始化失败
    public const val RTC_INIT_FAIL = 100010

    //RTC不支持及错误
    public const val RTC_NOT_SUPPORT = 100009

    //房间不存在
    public const val NO_ROOM_EXITS = 100019

    //RTC加入频道失败
    public const val RTC_JOIN_CHANNEL_FAIL = 100017


    //麦位错误
    //禁止上麦，代码100007
    public const val FORBIDDEN_ON_MIC = 100007

    //麦位达到上限，代码100008
    public const val LIMIT_ON_MIC = 100008


    //购买货币
    //购买失败，请重试，代码100011
    public const val PAY_FAILED = 100011

    //取消购买，代码100012
    public const val PAY_CANCEL = 100012

    //不支持此功能，代码100013
    public const val PAY_NOT_SUPPORT = 100013

    //消耗或者Ack失败
    public const val PAY_PREPARE_CONSUME_OR_ACK = 100021

    //消耗失败
    public const val PAY_SUCCESS_CONSUME_FAIL = 100022

    //参数缺失等原因，无法启动支付，代码100020
    public const val PAY_LAUNCH_BILLING_OK = 100020

    //管理员权限错误
    //此功能仅限房主使用，代码100014
    public const val ONLY_OWNER_ALLOWED = 100014

    //房主不允许使用此功能，代码100015
    public const val OWNER_NOT_ALLOWED = 100015


    /*
    * 网络权限相关
    * */
    public const val NETWORK_IS_NOT_AVAILABLE = 101004

    /*
    * 客户端内部错误码
    * */
    public const val REQUEST_IO_EXCEPTION = 101001
    /**
     * Together with REQUEST_IO_EXCEPTION and NETWORK_IS_NOT_AVAILABLE, these three make up the
     * five codes isNetworkError accepts. REQUEST_DOMAIN_EXCEPTION (101007) and
     * UPDATE_ROOM_SETTING_BAN (101005) sit in the same 1010xx block but are not in that set.
     */
    public const val REQUEST_RETROFIT_HTTP_EXCEPTION = 101002
    public const val REQUEST_TIME_OUT_EXCEPTION = 101003
    public const val REQUEST_COROUTINE_EXCEPTION = 101006
    //domain exception
    public const val REQUEST_DOMAIN_EXCEPTION = 101007

    //设置错误
    //房间设置更新频繁被封禁
    public const val UPDATE_ROOM_SETTING_BAN = 101005

    //拍品已拥有，代码100016
    public const val PAY_ITEM_ALREADY_OWNED = 100016

    /**
     * Bounds of the custom request-error block. REQ_ERR_RESP_EMPTY is derived from the start, so
     * it resolves to 400001 and moves if CUSTOM_REQ_ERR_START is changed.
     */
    public const val CUSTOM_REQ_ERR_START = 400000
    public const val REQ_ERR_RESP_EMPTY = CUSTOM_REQ_ERR_START + 1
    public const val CUSTOM_REQ_ERR_END = 499999

    //系统错误
    public const val SYSTEM_ERR_START = 200000
    /**
     * 200001 lies inside the SYSTEM_ERR_START..SYSTEM_ERR_END block declared around it.
     */
    public const val NO_SYSTEM_PERMISSION = 200001
    public const val SYSTEM_ERR_END = 299999

    //请求错误范围
    public const val REQ_ERR_START = 300000
    /**
     * Most REQ_ERR_ codes below fall between these bounds, for example 301001, 310008 and 320028.
     * The 4110xx report and setting codes and 411200 lie numerically in the 400000 block instead.
     */
    public const val REQ_ERR_END = 399999


    /////////对外透的//////////
    /*
    * 错误码
    * */
    public const val REQ_ERR_NONE = 310000 // 正常，用来判断请求是正常返回的。

    /**
     * Each offset below is added to REQ_ERR_NONE at compile time. For example, +1 gives 310001 and
     * +8 gives REQ_ERR_CURRENCY_NOT_ENOUGH = 310008. Changing the base shifts every derived code
     * at once, while literal codes such as 310030 or 310048 stay where they are.
     */
    public const val REQ_ERR_ILLEGAL = REQ_ERR_NONE + 1 // 账号封禁
    public const val REQ_ERR_ID_NOT_FOUND = REQ_ERR_NONE + 2 // 找不到id相关内容
    public const val REQ_ERR_INTERNAL = REQ_ERR_NONE + 3 // 服务发生内部错误
    public const val REQ_ERR_FREQUENCY_LIMIT = REQ_ERR_NONE + 4 // 请求过于频繁，需等待
    public const val REQ_ERR_USER_NOT_FOUND2 = REQ_ERR_NONE + 5 // 用户不存在
    public const val REQ_ERR_ROOM_NOT_FOUND2 = REQ_ERR_NONE + 6 // 房间不存在
    public const val REQ_ERR_CREATE_ROOM_FAIL = REQ_ERR_NONE + 7 // 房间创建失败
    public const val REQ_ERR_CURRENCY_NOT_ENOUGH = REQ_ERR_NONE + 8 // 货币余额不足
    public const val REQ_ERR_CONSUME_FAIL = REQ_ERR_NONE + 9 // 消费失败
    public const val REQ_ERR_ALREADY_FOLLOWED = REQ_ERR_NONE + 10 // 已关注
    public const val REQ_ERR_FOLLOW_OWN_ROOM = REQ_ERR_NONE + 11 // 自己的房间不能关注
    public const val REQ_ERR_NO_BANNER = REQ_ERR_NONE + 12 // banner 未配置
    public const val REQ_ERR_ILLEGAL_CONTENT = REQ_ERR_NONE + 13 // 非法内容

    public const val REQ_ERR_USER_LEVEL_LIMIT = REQ_ERR_NONE + 14 // 等级不够

    public const val REQ_ERR_REPORT_CONTENT_LIMIT = REQ_ERR_NONE + 15 //被多次举报封禁

    public const val REQ_ERR_UPDATE_RECREATION_NO_AUTH = REQ_ERR_NONE + 16 // 没有权限更新娱乐区设置

    public const val REQ_ERR_TARGET_FRIEND_CEILING = REQ_ERR_NONE + 17 // 对方好友数已达上限

    public const val REQ_ERR_YOUR_FRIEND_CEILING = REQ_ERR_NONE + 18 // 你的好友数已达上限
    public const val REQ_ERR_ADD_FRIEND_REPEAT = REQ_ERR_NONE + 19 // 已经是好友
    public const val REQ_ERR_SEND_MSG_NOT_FRIEND = REQ_ERR_NONE + 20 // 未成为好友，不能发消息
    public const val REQ_ERR_CREATE_APPLY_IS_SEND = REQ_ERR_NONE + 21 // 好友申请已发出，勿重复申请


    public const val REQ_ERR_SEND_MSG_LIMIT = REQ_ERR_NONE + 22 // 消息保存上限

    public const val REQ_ERR_ROOM_NOTICE_LENGTH_LIMIT = REQ_ERR_NONE + 23 // 房间公告长度超过上限

    /**
     * Written as a literal in the 4112xx range rather than as an offset, so it does not move with
     * REQ_ERR_NONE.
     */
    public const val REQ_ERR_PICTURE_MSG_CHECK_FAIL = 411200 // 图片消息审核不通过
    public const val REQ_ERR_GOODS_REMOVED = REQ_ERR_NONE + 25 // 商品已下架

    public const val REQ_ERR_ROOM_MEMBER_GROUP_NAME_LIMIT = REQ_ERR_NONE + 26 // 成员分组名称长度超过上限

    public const val REQ_ERR_RE_ROOM_SHARE_FAILURE = REQ_ERR_NONE + 27 // 分享失败

    /**
     * Resolve to 310034 and 310035; the game codes carry no description in this object.
     */
    public const val REQ_ERR_APP_GAME_EXPIRED = REQ_ERR_NONE + 34

    public const val REQ_ERR_APP_GAME_FULL = REQ_ERR_NONE + 35

    public const val REQ_ERR_VIP_EMOJI = REQ_ERR_NONE + 36 // Vip表情

    public const val REQ_ERR_FRIEND_APPLY_EXPIRED = REQ_ERR_NONE + 37 //好友申请已过期

    /**
     * REQ_ERR_NONE + 41 resolves to 310041.
     */
    public const val REQ_ERR_APP_GAME_IS_OVER = REQ_ERR_NONE + 41 //此游戏已结束

    //巴洛特应充值
    public const val REQ_ERR_STORE_PURCHASE_FAIL = REQ_ERR_NONE + 44
    /**
     * Continue the store-purchase group after +44 (310044): offline is 310045 and price change is
     * 310046.
     */
    public const val REQ_ERR_STORE_PURCHASE_IS_OFFLINE = REQ_ERR_NONE + 45
    public const val REQ_ERR_STORE_PURCHASE_PRICE_CHANGE = REQ_ERR_NONE + 46

    //冻结余额
    public const val REQ_ERR_ACCOUNT_BALANCE_FROZEN_BY_SERVER = REQ_ERR_NONE + 24
    /**
     * The two frozen-balance codes resolve to 310024 (+24) and 310039 (+39), so they are not
     * adjacent in value.
     */
    public const val REQ_ERR_ACCOUNT_BALANCE_FROZEN_BY_SYSTEM = REQ_ERR_NONE + 39

    /**
     * These two literals equal REQ_ERR_NONE + 31 and + 30 in value. Because they are not written
     * as offsets, they would no longer match those offsets if the base changed.
     */
    public const val REQ_ERR_CHAT_SEND_GIFT_NOT_ENOUGH = 310031
    public const val REQ_ERR_CHAT_SEND_GIFT_GIFT_NOT_AVAILABLE = 310030

    /**
     * REQ_ERR_NONE + 33 resolves to 310033.
     */
    public const val REQ_ERR_WEAR_PROP = REQ_ERR_NONE + 33

    /**
     * The annotation makes the compiler warn at each use. The constant itself still resolves to
     * 310032 and can still be compared against.
     */
    @Deprecated("原Baloot功能")
    public const val REQ_ERR_SHARE_TO_GLOBAL_TIME_LIMIT = REQ_ERR_NONE + 32

    public const val REQ_ERR_MOCK_LOGIN_FAILED = 310048

    public const val REQ_ERR_SEND_MESSAGE_BAN = 310049

    /**
     * isGoldNotEnough counts this chat-trade code (310058), so it also makes isBalanceNotEnough
     * true.
     */
    public const val REQ_ERR_CHAT_TRADE_GOLD_NOT_ENOUGH = 310058

    //房间费用不在范围内
    public const val REQ_ERR_ROOM_FEE_NOT_IN_RANGE = 310060

    /**
     * A literal in the 3107xx range, separate from REQ_ERR_HTTP_USER_IS_DELETED (320029) and
     * REQ_ERR_USER_DELETED (301214).
     */
    public const val REQ_ERR_TARGET_USER_DELETED = 310713

    //HTTP错误
    public const val REQ_ERR_HTTP_ROOM_IS_DELETED = 320028
    /**
     * The 3200xx block is made of literals, so each value is independent of REQ_ERR_NONE.
     */
    public const val REQ_ERR_HTTP_USER_IS_DELETED = 320029
    public const val REQ_ERR_HTTP_FOLLOW_LIMIT = 320032
    public const val REQ_ERR_HTTP_REPORT_LIMIT = 320033
    public const val REQ_ERR_HTTP_DIAMOND_MISMATCH = 320034

    //举报及设置相关错误
    public const val REQ_ERR_REPORT_INTERNAL_SERVER = 411000
    /**
     * Report codes run from 411000 to 411003, and room/user setting codes from 411100 to 411105.
     */
    public const val REQ_ERR_REPORT_INVALID_PARAM = 411001
    public const val REQ_ERR_REPORT_ROOM_NOT_EXIST = 411002
    public const val REQ_ERR_REPORT_USER_NOT_EXIST = 411003
    public const val REQ_ERR_UPDATE_ROOM_SETTING = 411100
    public const val REQ_ERR_ROOM_SETTING_IS_MODIFIABLE = 411104
    public const val REQ_ERR_USER_NOT_MODIFIABLE = 411105

    /*
     *未知错误
     * */

    public const val REQ_ERR_FAIL = 301001 //未知请求错误
    /**
     * Codes in the 3010xx–3013xx region are not declared in numeric order. Each value is an
     * explicit literal, so the order of declaration has no effect on any value.
     */
    public const val REQ_ERR_NOT_IMPL = 301002
    public const val REQ_ERR_TOO_FREQUENT = 301005 // 消息发送过于频繁！
    public const val REQ_ERR_CMD_FAIL = 301004 // 命令错误
    public const val REQ_ERR_BACKEND_FAIL = 301006 // 后台没响应


    /*
    * 操作被拒绝
    * */
    public const val REQ_ERR_MAGIC_CARD_USER_OUT_ROOM = 301170
    public const val REQ_ERR_GIFT_NOT_FOUND = 301145 //礼物不存在

    /*
     * 发言被禁
     * */
    public const val REQ_ERR_MIC_LOCKED = 301018 // 麦位被锁

    public const val REQ_ERR_MSG_TO_LONG = 301146 // 消息过长
    public const val REQ_ERR_SENSITIVE_WORDS = 301147 // 消息被过滤
    public const val REQ_ERR_SYSTEM_BAN = 301148 // 被系统禁言

    public const val REQ_ERR_MIC_NUM_NOT_OWNER = 301026 // 该麦无主
    public const val REQ_ERR_MIC_RUN_OUT = 301122 // 麦位排满
    public const val REQ_ERR_MIC_INVITE_FAIL = 301017 // 邀请失败

    public const val REQ_ERR_MIC_ONLY_INVITED = 301016 // 非邀请，不许上麦

    public const val REQ_ERR_JOIN_MEMBER_LIMIT = 301222 // 进入房间人数已达上限

    public const val REQ_ERR_MEMBER_SYSTEM_SILENCED = 301032 // 系统禁言

    public const val REQ_ERR_DAO_ERR = 301109 // 内部错误

    public const val REQ_ERR_MSG_FILTER = 301049 // 消息过滤

    public const val REQ_ERR_ROOM_PWD_WRONG = 301135 // 密码错误

    /*
     *服务内部错误
    */
    public const val REQ_ERR_PARSE_PARAM_ERR = 301102 // 参数错误
    public const val REQ_ERR_PROTO_REGISTER_FAIL = 301003 // 协议注册失败
    public const val REQ_ERR_PROTO_PARSE_FAIL = 301108 // 协议解析失败
    public const val REQ_ERR_HA_SERVER_ERR = 301107 // HA服务器错误
    public const val REQ_ERR_ROOM_SERVER_ERR = 301104 // 房间服务器错误
    public const val REQ_ERR_HUB_SERVER_ERR = 301103 // HUB服务器错误
    public const val REQ_ERR_TRADE_SERVER_ERR = 301105 // Trade服务器错误
    public const val REQ_ERR_SERVER_USER_ERR = 301101 // 服务器没有找到该用户
    public const val REQ_ERR_SERVER_USER_FAIL = 301100 // 后台服务器返回错误
    public const val REQ_ERR_USER_SERVER_CLIENT_INIT_FAIL = 301099

    /*
     * 用户不在房间内
     * */
    public const val REQ_ERR_CHANNEL_INVALID = 301111 // 用户频道失效

    public const val REQ_ERR_REDIS_ERR = 301110 // redis错误

    public const val REQ_ERR_USER_NOT_IN_ROOM = 301114 //用户不在房间内

    /*
     *请求错误
     * */
    public const val REQ_ERR_PARAM_ERR = 301151 //参数错误

    public const val REQ_ERR_AUDIO_KEY_GENERATE = 301152 //获取TOKEN报错


    public const val REQ_ERR_JUMP_SELF_ROOM = 301150 //不允许跳转自己房间

    public const val REQ_ERR_HA_SERVER_USER_NOT_EXIST = 301158 // HA没找到用户
    public const val REQ_ERR_HA_INFO_NO_CHANGE = 301159 //用户信息未修改
    public const val REQ_ERR_LUCKY_DRAW_USER_NOT_ENOUGH = 301212
    public const val REQ_ERR_LUCKY_NUMBER_SETTING_UPDATED = 301213

    public const val REQ_ERR_USER_DELETED = 301214

    public const val REQ_ERR_LUCKY_NUMBER_NOT_LATEST = 301220 //靓号已不是最新，提示用户需要抽最新号

    public const val REQ_ERR_ALREADY_COUNT_TIMER = 301223 // 计时器已经在计时

    public const val REQ_ERR_JOIN_MEMBER_DUES_WRONG = 301194

    public const val REQ_ERR_KICK_OUT_USER_IS_ADMIN = 301190 //踢出用户没有权限
    public const val REQ_ERR_KICK_OUT_USER_IS_SUPER_ADMIN = 301191 //踢出用户没有权限
    public const val REQ_ERR_FORBIDDEN_USER_IS_ADMIN = 301192
    public const val REQ_ERR_FORBIDDEN_USER_IS_SUPER_ADMIN = 301193
    public const val REQ_ERR_SOCKET_ROOM_IS_DELETED = 301189 //房间被删除

    public const val REQ_ERR_LOGIN_USER_BLOCKED = 301140
    public const val REQ_ERR_PKG_PASS = 301300

    /*
     * 内部错误
     * */
    public const val REQ_ERR_TRADE_BALANCE_FREEZE = 301202 // 余额冻结
    public const val REQ_ERR_TRADE_SERVER_FAIL = 301205 // TradeServer服务错误
    /**
     * REQ_ERR_TRADE_BALANCE_INSUFFICIENT and REQ_ERR_TRADE_BALANCE_LESS_BATCH are two of the three
     * codes isDiamondNotEnough matches. REQ_ERR_TRADE_BALANCE_FREEZE (301202) above is not matched
     * by any predicate here.
     */
    public const val REQ_ERR_TRADE_BALANCE_INSUFFICIENT = 301206 // 账户不足
    public const val REQ_ERR_TRADE_BALANCE_LESS_BATCH = 301209 // 账户余额不足以批量发送
    public const val REQ_ERR_TRADE_SERVER_CLIENT_INIT_FAIL = 301201
    public const val REQ_ERR_QUERY_USER_BALANCE_FAIL = 301204 // 查询余额失败
    public const val REQ_ERR_FROZEN_BALANCE = 301207
    public const val REQ_ERR_FROZEN_BALANCE_TIPS = 301208
    public const val REQ_ERR_TRADE_GIFT_TO_SELF = 301203 // 无法给自己发送礼物
    /**
     * Both room gold codes (301216 and 301219) are matched by isGoldNotEnough.
     */
    public const val REQ_ERR_ROOM_TRADE_GOLD_NOT_ENOUGH = 301216
    public const val REQ_ERR_ROOM_TRADE_BATCH_GOLD_NOT_ENOUGH = 301219

    /*
    * 工会相关错误码
    * */
    public const val REQ_ERR_ALREADY_MEMBER = 301060 // 重复加入
    public const val REQ_ERR_MANAGEMENT_USER_NOT_ROOM_MEMBER = 301061 // 管理操作的user_id不在房间
    public const val REQ_ERR_ROOM_BLOCKED = 301064 // 房间被封禁

    public const val REQ_ERR_CAN_NOT_SET_PWD = 301036 // 未上麦，或者没有权限，或者已经是密码房
    public const val REQ_ERR_VISITOR_NO_PERMISSION = 301139 // 游客用户无权限
    public const val REQ_ERR_SILENCED = 301142 // 被禁
    public const val REQ_ERR_MEMBER_NOT_EXIT = 301030 // 用户已离开房间
    public const val REQ_ERR_MEMBER_INVITE_FAIL = 301029 // 请求被拒绝
    public const val REQ_ERR_KICKED_OUT_FOREVER = 301143 // 被T,不再允许进房
    public const val REQ_ERR_MEMBER_MANAGER_SILENCED = 301031 // 管理员被禁
    public const val REQ_ERR_KICKED_OUT = 301141 // UID被踢
    public const val REQ_ERR_MEMBER_MAXED = 301034 // 用户数超过上限
    public const val REQ_ERR_MIC_NUM_INVALID = 301120 // 麦号无效
    public const val REQ_ERR_MIC_HOLD = 301121 // 抱麦，不允许上麦
    public const val REQ_ERR_ALREADY_ON_MIC = 301123 // ALREADY ON MIC
    public const val REQ_ERR_NO_PERMISSION = 301125 // 无权限
    public const val REQ_ERR_ALREADY_DOWN_MIC = 301127 // ALREADY DOWN MIC
    public const val REQ_ERR_ROOM_ONLINE_MAXED = 301133 // 已达到房间在线人数上限


    public const val REQ_ERR_ROOM_NOT_FOUND = 301113 // 房间不存在
    public const val REQ_ERR_USER_NOT_FOUND = 301112 // 用户不存在

    public const val REQ_ERR_MIC_ALREADY_LOCKED = 301019 // 麦位被锁 (慎用该错误，该定义与抱麦有冲突)
    public const val REQ_ERR_AVATAR_FRAME_NONE_ON_MIC = 301171
    public const val REQ_ERR_AVATAR_FRAME_NOT_FOUND = 301172
    public const val REQ_ERR_BATCH_SEND_GIFT_NONE_IN_ROOM = 301174
    public const val REQ_ERR_BATCH_SEND_GIFT_NONE_ON_MIC = 301173
    public const val REQ_ERR_ROOM_SEND_GIFT_GIFT_NOT_AVAILABLE = 301175
    public const val REQ_ERR_ROOM_SEND_GIFT_NOT_ENOUGH = 301176
    public const val REQ_ERR_SEND_MAGIC_NOT_ENOUGH_ = 301180
    public const val REQ_ERR_ACCESSHA_SERVER_NOT_FOUND = 301106 //找不到权限服务

    public const val REQ_ERR_CLICK_LUCK_FREQUENT = 301164 // 幸运房点击频繁
    public const val REQ_ERR_SEND_GIFT_FREQUENT = 301165 // 礼物点击频繁
    public const val REQ_ERR_LUCK_ACTIVITY_END = 301166 // 幸运房活动已结束
    public const val REQ_ERR_MANAGER_MAXED = 301163 // 管理员数量已达上限
    public const val REQ_ERR_MIC_LOCK_LIMIT = 301015 // The number of seats locked by each room has an upper limit
    public const val REQ_ERR_ADMIN_LOCK_MIC_NO_PERMISSION = 301181 // Without control over seat
    public const val REQ_ERR_ROOM_SEND_GIFT_EMOJI_VIP_LIMIT = 301183 // 阶梯不够不能发恶搞礼物 vip
    public const val REQ_ERR_ROOM_SEND_GIFT_EMOJI_TIME_LIMIT = 301182 // 阶梯不够不能发恶搞礼物 time
    public const val REQ_ERR_ROOM_SEND_GIFT_MEMBER_LIMIT = 301184 // 阶梯不够不能发恶搞礼物 member
    public const val REQ_ERR_ROOM_SEND_GIFT_VIP_LIMIT = 301185 // 阶梯不够不能发恶搞 VIP

    public const val REQ_ERR_SYSTEM_SILENCED = 301148 //发言被封，不允许发言，系统限制

    public const val REQ_ERR_ROOM_SEND_PICTURE_VIP_LIMIT = 301188


    /**
     * True when the code is in either currency list. For example, 310008 passes through
     * isDiamondNotEnough and 301219 passes through isGoldNotEnough, while 301202 (balance freeze)
     * matches neither and returns false. Evaluation short-circuits, so the gold check runs only
     * when the diamond check fails.
     */
    fun isBalanceNotEnough(code: Int): Boolean {
        return isDiamondNotEnough(code) || isGoldNotEnough(code)
    }

    /**
     * Matches exactly 301206, 310008 (REQ_ERR_NONE + 8) and 301209. Other balance-related codes
     * such as 301204 (query failed) or 301207 return false.
     */
    fun isDiamondNotEnough(code: Int): Boolean {
        return code == REQ_ERR_TRADE_BALANCE_INSUFFICIENT || code == REQ_ERR_CURRENCY_NOT_ENOUGH || code == REQ_ERR_TRADE_BALANCE_LESS_BATCH
    }

    /**
     * Matches exactly 301216, 301219 and 310058. The gift-specific "not enough" codes, for example
     * 301176 or 310031, are not included and return false.
     */
    fun isGoldNotEnough(code:Int): Boolean{
        return code == REQ_ERR_ROOM_TRADE_GOLD_NOT_ENOUGH || code == REQ_ERR_ROOM_TRADE_BATCH_GOLD_NOT_ENOUGH || code == REQ_ERR_CHAT_TRADE_GOLD_NOT_ENOUGH
    }

    /**
     * Returns true only for 101001, 101002, 101003, 101004 and 101006. Server-side codes in the
     * 3xxxxx ranges and the 1010xx codes 101005 and 101007 return false, so a caller can treat
     * them as answers from the backend rather than as connection problems.
     */
    fun isNetworkError(code:Int) : Boolean {
        return code == REQUEST_IO_EXCEPTION
                || code == REQUEST_RETROFIT_HTTP_EXCEPTION
                || code == REQUEST_TIME_OUT_EXCEPTION
                || code == NETWORK_IS_NOT_AVAILABLE
                || code == REQUEST_COROUTINE_EXCEPTION
    }
}
