/*
 * Holds the app's HTTP endpoint addresses as string constants. Nearly all of them join one shared
 * base, mIp, to a path, so changing that base moves almost every endpoint at once. A few stand
 * apart: some are full literal addresses, two are bare paths with no base, and the last three
 * build on moudelUrl instead. Every field in an interface is implicitly public, static and final,
 * and these are constant expressions. Java therefore copies each value into every class that reads
 * it when that class is built, so after an edit, rebuild every class that uses the constant.
 */
package com.zalvavan.zongzhi.packageModule.url;

/**
 * Has no methods, only constants, which code reads as Urls.NAME or by implementing the interface;
 * an interface cannot be instantiated directly.
 */
public interface Urls {
    //平台
    String mIp="https://203.0.113.10:1443/";
    /**
     * A second base address that, like mIp, ends with '/', so any path joined to it should start
     * without a slash to keep a single separator.
     */
    String mIp2 ="https://203.0.113.20:8442/shprhpt/";
    //平台的url前缀
    String mUploadFile=mIp+"rest/upload/";
    //动态密码
    String mLogin=mIp+"rest/system/app/clientLogin";
    //oauth2.0
    String mGetToken=mIp+"oauth/token";
    //获取系统间接口
    String  mGetTokenSP= "rest/system/ustomtoken";
    /**
     * Unlike the addresses around it, this value and the next are plain strings with no base
     * address joined on.
     */
    String  token_name="YOUR_CLIENT_ID";
    String  token_secret="YOUR_CLIENT_SECRET";
    /**
     * Follows the common pattern: mIp ends in '/' and the path here starts without one, so the
     * result has a single separator. LDTOTAL is mIp followed directly by rest/lingd/shij/total.
     */
    String LDTOTAL=mIp+"rest/lingd/shij/total";
    String QUSH=mIp+"rest/lingd/shij/qush";
    String QUSHT=mIp+"rest/lingd/shij/qusht";
    /**
     * Must stay above the two entries below, which are built from it. An interface field may not
     * read a later field by its simple name, so moving this line down stops the build.
     */
    String MESSAGE=mIp+"rest/xiaoxi";
    /**
     * The suffix carries its own leading '/' because MESSAGE ends without one, so the joined path
     * keeps exactly one separator.
     */
    String COMMENT_MESSAGE=MESSAGE+"/pinglun";
    String COMMENT_LIST=MESSAGE+"/pinglList";
    String INDEX=mIp+"rest/lingd/shij/index";
    String LDMDJF=mIp+"rest/lingd/shij/mdjf";
    //根据ID获取通报信息
    String GETDETAILBYID=mIp+"/rest/tbgl/tongb/getDetailById";
    //获取一级分组网格
    String GETFENLWEID=mIp+"rest/tbgl/tongb/getFenlWeiD";
    //通报信息列表
    String LIST_TONGG=mIp+"rest/tbgl/tongb/list_tongg";
    //重点事件
    String ZDSJ=mIp+"rest/lingd/zdsj";
    //我的网格
    String WG=mIp+"rest/lingd/wg";
    //接管单位
    String JGDW=mIp+"rest/lingd/jgdw";
    String SHIJSHS=mIp+"rest/casemanage/shiJSHS";
    //任务指派
    String shijianZhipai=mIp+"rest/casemanage/renwzhp";
    /**
     * Also the prefix of the casemanage entries around it, but each of those spells the path out
     * in full rather than joining onto this constant, so editing this one leaves them unchanged.
     */
    String shijianshangbao=mIp+"rest/casemanage";
    //事件暂存
    String shijianzancun=mIp+"rest/casemanagels";
    /**
     * These three repeat the shijianzancun path by hand and add a segment, so a change to that
     * path has to be made on each line.
     */
    String zancunlist=mIp+"rest/casemanagels/List";
    String zancunDetails=mIp+"rest/casemanagels/details";
    String zancunDetailsDel=mIp+"rest/casemanagels/del";
    //待办事件
    String daibanshijian=mIp+"rest/case/daib";
    String CASE_DOING=mIp+"rest/case/jingb";
    String CASE_HANDLED=mIp+"rest/case/client/yibj";
    String CASE_EXTENSION_REQUEST=mIp+"rest/casemanage/shenqyq";
    String move=mIp+"rest/casemanage/move";
    //办结操作
    String banj=mIp+"rest/casemanage/banj";
    //网格坐标-获取采集人
    String CAIJ = mIp+"rest/tsrq/xsry/caij";
    /**
     * Repeats CAIJ's full text plus '/getListByStaffId' instead of building on CAIJ, so both lines
     * must change together if that path moves.
     */
    String GETLISTBYSTAFFID = mIp+"rest/tsrq/xsry/caij/getListByStaffId";
    String GETHLHXLXALL=mIp+"rest/case/sjlx/hlhxlx";
    String getClassall=mIp+"rest/case/sjlx/all";
    String SHOUCADD=mIp+"rest/shouc/add";
    /**
     * Ends in '/', so a value appended to it becomes the next path segment. SHOUCLIST below
     * differs from collectList only by its trailing slash.
     */
    String SHOUCCHECK=mIp+"rest/shouc/check/";
    String SHOUCLIST=mIp+"rest/shouc/list/";
    String SHOUCDEL=mIp+"rest/shouc/del";
    String collectList=mIp+"rest/shouc/list";
    String getCount=mIp+"rest/email/shoujx/getCount";
    String notify=mIp+"rest/tzgg/list_tongzh";
    String notifyDetail=mIp+"rest/tzgg/getDetailById";
    /**
     * Holds exactly the same string as notifyDetail above; they are separate constants, so editing
     * one does not change the other.
     */
    String mgonggaodetails=mIp+"rest/tzgg/getDetailById";
    String DELETELIST=mIp+"rest/email/shoujx";

    String huit=mIp+"rest/casemanage/huit";
    //反馈
    String fankuishangbao=mIp+"rest/casemanage/fank";
    //详情
    String detailshangbao=mIp+"rest/casemanage/detail/";
    /**
     * Ends in '/' like detailshangbao above, so a value appended directly becomes the last path
     * segment.
     */
    String detailshangbao_daiban=mIp+"rest/casemanage/read/";
    //案件查看/案件驳回/部门
    String parent=mIp+"rest/case/info/parent";
    String chengYDW=mIp+"rest/case/info/chengYDW";
    String subChengYDW=mIp+"rest/case/info/subChengYDW/";
    String GETDBMFANK=mIp+"rest/case/info/getDbmFanK";
    String xxxx=mIp+"rest/case/xxxx/";
    String CHEHUI=mIp+"rest/casemanage/chehui";
    //新接收通报
    String GET_UNREAD_NUM= mIp+"rest/tzgg/getWeiDGGCnt";
    //所有部门
    String  DUB=mIp+"rest/case/dub";
    /**
     * 事件上报必须参数
     */
    //单位号
    String danwyh=mIp+"rest/case/dict/danwyh";
    //网格获取采集员的人
    String GETGRIDPEOPLE=mIp+"rest/case/dict/danwyharr";


    String VERIFY_WEEKLY_RECORD = mIp + "rest/qsx/gongzzhb/validIfShB";
    //获取今日区域签到情况
    String QIANDQKTODAY = mIp + "rest/qianDGL/qianDQKToday";
    // 签到
    String SIGN = mIp + "rest/qianDGL/qianDQK";
    /**
     * The parent path of SIGN and the other qianDGL entries, which spell it out in full rather
     * than building on this constant.
     */
    String qianDGL = mIp + "rest/qianDGL";
    //获取签到日期设置
    String JIEJIARIQISHEZHI = mIp + "rest/qianDGL/shiJJY";
    //获取两日签到记录
    String findQDList = mIp + "rest/qianDGL/findQDList";
    /**
     * 小纵中验证手机号是否已经存在
     */
    String CHECK_SHOUJH_ONLY= mIp+"rest/xtgl/yhgl/zzyh/check_shoujh_only";

    // 开始呼叫
    String ACCEPT_CALL=mIp+"rest/agora/accept";
    // 结束呼叫
    String END_CALL=mIp+"rest/agora/end";
    //更新版本
    String banbengengxin=mIp+"rest/xtgl/xzbanbenguanli/getVersion";
    //平板更新下载
    String banbengengxin_xz=mIp+"rest/upload/download/";
    // 首页 //网格及个人信息
    String mine_grid=mIp+"rest/wggl/wgywcx/wgtj";
    String floor_list=mIp+"rest/wggl/wgywcx/louy";
    String house_detail=mIp+"rest/wggl/wgywcx/fangw";
    String people_detail=mIp+"rest/wggl/wgywcx/rk";
    //任务
    String client_new=mIp+"rest/case/client/new";
    String list=mIp+"rest/case/client/list";
    String getbuttons=mIp+"rest/casemanage/getbuttons";
    //事件已经指派处理人员信息列表
    String getCless=mIp+"rest/casemanage/getClass";
    //更新联系方式
    String  updateLX=mIp+"rest/casemanage/updateLX";
    //活动新闻
    String zcxcUnRead=mIp+"rest/cms/append/getUnReadCls";
    String gettjhlb=mIp+"rest/case/info/gettjhlb";
    String gettjtjzx=mIp+"rest/case/info/gettjtjzx";
    String getSJBianHao=mIp+"rest/casemanage/getNewID";
    //市管
    String gelshjshl=mIp+"rest/zhihzhl/lingdt/yanpfx/gelshjshl";
    String gelshjzhb=mIp+"rest/zhihzhl/lingdt/yanpfx/gelshjzhb";
    String qush=mIp+"rest/zhihzhl/lingdt/yanpfx/qush";
    //区县管考核
    String paim= mIp+"rest/zhihzhl/lingdt/paim";
    //待督办
    String mydub=mIp+"rest/zhihzhl/lingdt/mydub";
    String shijdb=mIp+"rest/zhihzhl/lingdt/shijdb";
    String shijyj=mIp+"rest/zhihzhl/lingdt/shijyj";
    String zhuf=mIp+"rest/zhihzhl/lingdt/quygk/zhuf";
    String wgsl=mIp+"/rest/zhihzhl/lingdt/quygk/ditu";
    String wgygz=mIp+"/rest/zhihzhl/lingdt/xunlqk/wgyhz";
    //待处理
    String mytj=mIp+"rest/case/client/mytj";
    //部门
    String getXieBDept=mIp+"rest/case/info/getXieBDept";
    /**
     * Same string as getXieBDept two lines up, kept as its own constant.
     */
    String GET_XB_INFO=mIp+"rest/case/info/getXieBDept";
//    网格已办件
    String yibmdjf=mIp+"rest/case/client/yibmdjf";
//    办结
    String yibanjieshangbao=mIp+"rest/case/client/yib";
    String  zuof =mIp+"rest/casemanage/zuof";
    //获取结办材料
    String zhiJBJ=mIp+"rest/casemanage/zhiJBJ";
    String putliuyan=mIp+"rest/mess/liuygl/addliuy";
    String lishiliuyan=mIp+"rest/mess/liuygl/getliuy";

    /**
     * A full literal address on a different host and port from mIp and not derived from it, so
     * moving the platform base does not move this entry.
     */
    String HikKan = "https://192.168.0.149:443/";
    /**
     * Spells out the platform base by hand instead of using mIp, so if mIp is changed, this entry
     * keeps the old base until it is edited as well.
     */
    String All="https://203.0.113.10:1443/rest/case/info/subAll";
    String DUHUIF=mIp+"rest/case/dub/huif";
    String DUBLIST=mIp+"rest/case/dub/list/";
    /**
     * DUBLIST and DUXQ end in '/', unlike DUHUIF, so a value appended to them forms the final path
     * segment.
     */
    String DUXQ=mIp+"rest/case/dub/xq/";
    //执行反馈（进程信息）
    String proc=mIp+"rest/case/info/proc/";
    String REGIONAL_OVERVIEW = mIp + "rest/qsx/lingdt/quygk/index";
    // 部门
    String CASE_HANDLE_SUBORDINATE = mIp + "rest/case/info/children";
    String CASE_HANDLE_SUPERIOR = mIp + "rest/case/info/parentCYDW";
    String CASE_HANDLE_GOBACK = mIp + "rest/case/info/huitdw";
    //获取验证码
    String yanzhengma=mIp+ "rest/system/app/yanzhm";
    String yanzhmByLN=mIp+ "rest/system/app/yanzhmByLN";
    //重置密码
    String resetpwd=mIp+ "rest/system/app/resetpwd";
    String xiugaimima=mIp+ "rest/system/app/putPwd";
    /**
     * The trailing '/' means a value joined on becomes the last path segment; the neighbouring
     * system/app entries have no trailing slash.
     */
    String updatainfo=mIp+ "rest/system/app/updateStaffInfo/";
    String updateMobile=mIp+ "rest/system/app/updateMobile";
    String createCode=mIp+ "rest/system/app/createCode";
    String postJKDA=mIp+ "rest/wggl/rkzf/jzhrkxx/postJKDA";
    String DELJKDA=mIp+ "rest/wggl/rkzf/jzhrkxx/delJKDA";
    String postDYXX=mIp+ "rest/wggl/rkzf/jzhrkxx/postDYXX";
    String DELDYXX=mIp+ "rest/wggl/rkzf/jzhrkxx/delDYXX";
    String validateZhuFXX=mIp+ "rest/wggl/rkzf/xxcj/validateZhuFXX";
    String validateWuZhXX=mIp+ "rest/wggl/rkzf/xxcj/validateWuZhXX";
    String yonghuxieyi=mIp+ "rest/system/app/yonghxy";
    /**
     * 政策新装  待建档
     */
    //获取所属社区
    String getShengShXDict=mIp+"rest/wggl/rkzf/xxcj/getShengShXDict";
    //添加常口
    String XXCJ_ZHUFBZH=mIp+"rest/wggl/rkzf/xxcj/zhuFBZh";
    //坐标校验
    String locationYz=mIp+ "rest/case/sjsbpz/validIfShB";
    //包户信息列表
    String XXCJ_MYQY_LIST=mIp+"rest/llls/qiyjbxx/client";
    //详情
    String XXCJ_MYQY_DETAILS=mIp+"rest/llls/qiyjbxx/client/detail";
    //提交
    String XXCJ_MYQY_ADD=mIp+"rest/llls/qiyjbxx/client";
    //同步
    String XXCJ_MYQY_COLLECTION=mIp+"rest/llls/qiyjbxx/client/collection";
    /**
     * Extends the same client path that XXCJ_MYQY_LIST and XXCJ_MYQY_ADD hold; those two are
     * identical strings.
     */
    String XXCJ_MYQY_VALIDATORDEPTONLYOTHERG=mIp+"rest/llls/qiyjbxx/client/sh/validatorDeptOnlyOtherG";
    //政策新装  退役建档
    String getDangYXXByZhFId=mIp+ "rest/wggl/rkzf/jzhrkxx/getDangYXXByZhFId";
    //查看建档记录
    String getHJFSh=mIp+ "rest/case/xxxx/getHJFSh";
    /**
     * 政策新装  待建档
     */
    String getJianKDAByZhFId=mIp+ "rest/wggl/rkzf/jzhrkxx/getJianKDAByZhFId";
    String CHECK_YEAR_MONTH=mIp+ "rest/qsx/lingdt/kaohny";
    /**
     * The weekly-record entries VERIFY_WEEKLY_RECORD, GET_WEEKLY_WEEKS,
     * POST_WEEKLY_RECORD_TEMPORARY, POST_WEEKLY_RECORD_EDIT and the detail and list entries
     * further down each repeat this path with an added segment rather than building on it.
     */
    String POST_WEEKLY_RECORD=mIp+ "rest/qsx/gongzzhb";
//获取所有用户相关考核时间和名字
    String INTEGRAL_MONTHLY_RANKING=mIp+ "rest/inspect/jfqk/xxpm";
    //获取近三个月用户的积分信息
    String INTEGRAL_MONTHLY=mIp+ "rest/inspect/jfqk/tj";
    String INTEGRAL_INFORMATION=mIp+"rest/inspect/jfqk";
    String PERFORMANCE_INTEGRAL_LIST=mIp+"rest/inspect/jfqk/pagemx";
    String INTEGRAL_MONTHLY_DETAILS=mIp+"rest/inspect/jfqk/tjmx";
    String RANKING_PERFORMANCE_GRID_MEMBER =mIp+ "rest/qsx/paim/wgyjf";
    String RANKING_PERFORMANCE_TOWNSHIP =mIp+ "rest/qsx/lingdt/paim/xzjf";
    String RANKING_IN_REGIONAL =mIp+ "rest/qsx/lingdt/paim/quh";
    String RANKING_IN_TYPE =mIp+ "rest/qsx/lingdt/paim/leix";
    String RANKING_DEPARTMENT_HANDLE =mIp+ "rest/qsx/lingdt/paim/zhnbmchzh";
    String INTEGRAL_REGULATION_URL = mIp + "inspect/jfgzxx/mobilelist";
    String JOB_SUPERVISION_HOME =mIp+ "rest/qsx/lingdt/gongzjg/index";
    String JOB_SUPERVISION_LIST =mIp+ "rest/qsx/lingdt/gongzjg";
    String GET_WEEKLY_WEEKS =mIp+ "rest/qsx/gongzzhb/getCurrentWeeks";
    String RESPONSIBILITY_DETAIL =mIp+ "rest/qsx/lingdt/gongzzz";
    String POST_WEEKLY_RECORD_TEMPORARY=mIp+ "rest/qsx/gongzzhb/save";
    String POST_WEEKLY_RECORD_EDIT=mIp+ "rest/qsx/gongzzhb/update";
    String REGIONAL_GRID =mIp+ "rest/qsx/lingdt/quygk/wgnum";
    String REGIONAL_FLOOR =mIp+ "rest/qsx/lingdt/quygk/lynum";
    String REGIONAL_POPULATION =mIp+ "rest/qsx/lingdt/quygk/renktj";
    String REGIONAL_HOUSING =mIp+ "rest/qsx/lingdt/quygk/zhuftj";
    String STATISTICAL_SUBORDINATE =mIp+ "rest/qsx/lingdt/yanpfx/quhshjtj";
    String STATISTICAL_ANALYSIS =mIp+ "rest/qsx/lingdt/yanpfx/shijshl";
    // 巡逻
    String PATROL = mIp+"rest/xunlgl";
    String PATROL_START = mIp+"rest/xunlgl/kaiShXL";
    /**
     * Trailing '/' so an appended value becomes the final segment; GET_WEEKLY_RECORD_LIST on the
     * next line has none.
     */
    String GET_WEEKLY_RECORD_DETAILS = mIp+"rest/qsx/gongzzhb/getDetail/";
    String GET_WEEKLY_RECORD_LIST = mIp+"rest/qsx/gongzzhb/getByStaff";
    String GET_PATROL_LIST =mIp+ "rest/xunlgl/getByApp";
    String DDDKGJ =mIp+ "rest/qsx/dddkgj/all";
    String PUNCH_ON_LOCATION =mIp+ "rest/qsx/dddk/daka";
    String getDaKDDList =mIp+ "/rest/qsx/hsjcdk/getDaKDDList";
    String hsjcdk =mIp+ "/rest/qsx/hsjcdk/daka";
    String shifkydk =mIp+ "/rest/qsx/hsjcdk/shifkydk";
    String HSJCDK_GETDAKJL =mIp+ "/rest/qsx/hsjcdk/getDaKJL";
    String HSJCDK_GETDAKJLXQ =mIp+ "/rest/qsx/hsjcdk/getDaKJLXQ";
    // 打卡记录（根据打卡点）
    String PUNCH_LOCATION_LIST =mIp+ "rest/qsx/dddk/getDaKDDList";
    // 打卡点打卡详情
    String PUNCH_LOCATION_DETAILS =mIp+ "rest/qsx/dddk/getDaKXQ";
    // 打卡记录
    String PUNCH_LOCATION_HISTORY =mIp+ "rest/qsx/dddk/getDaKJL";
    String PUNCH_CLOCK =mIp+ "rest/wenhfwzhxdk/action";
    String PUNCH_CLOCK_RECORD =mIp+ "rest/wenhfwzhxdk/getdkjl";
    String PUNCH_CLOCK_HISTORY =mIp+ "rest/wenhfwzhxdk/getydkjl";
    String ZZZX_LSRW =mIp+ "rest/lsrw/list";
    String ZZZX_LSRWJL =mIp+ "rest/lsrw/jl";
    /**
     * Identical to ZZZX_LSRWJL on the line above: two names for one address.
     */
    String TemporaryFinish =mIp+ "rest/lsrw/jl";
    /**
     * Ends in '/', so a value appended here forms the last path segment, unlike the applist and
     * appjllist entries that follow.
     */
    String TEMPORARY_MISSION_DETAIL =mIp+ "rest/lsrw/";
    String TEMPORARY_MISSION_LIST =mIp+ "rest/lsrw/applist";
    String TEMPORARY_MISSION_RECORD =mIp+ "rest/lsrw/appjllist";
    String ZZZX_EVENTCHECK =mIp+ "rest/case/shijxch/client";
    String ZZZX_EVENTCHECK_WX =mIp+ "rest/case/shijxch/wux";
    String ZZZX_EVENTCHECK_YX =mIp+ "rest/case/shijxch/huif";
    String ZZZX_RESULTCHECK =mIp+ "rest/case/shijxch/client/xcjg";
    String MISSION_SCHEDULE =mIp+ "rest/zidian/getRWQK";
    String TASK_CENTER_TITLE =mIp+ "rest/zidian/getRWQKType";
    String TASK_CENTER_CONTENT =mIp+ "rest/zidian/getRWQKByType";
    String yhlx =mIp+ "rest/zidian/getYHLX";
    String ZZZX_LSRWSH =mIp+ "rest/lsrw/jl/shenh";
    String ZZZX_GZZB =mIp+ "rest/inspect/wgyrz";
    String ZNBM_ZCXC =mIp+ "rest/inspect/zcxc";
    String JHSY =mIp+ "rest/qsx/jhsy/getapplist";
    String ADDJHSY =mIp+ "rest/qsx/jhsy/addjhsy";
    String Deljs =mIp+ "rest/qsx/jhsy";
    String ADDrcbx =mIp+ "rest/tsrq/rygl/rcbx";
    String ADDxlzxfw =mIp+ "rest/tsrq/rygl/xlzxfw";
    String ADDsqgyfw =mIp+ "rest/tsrq/rygl/sqgyfw";
    String ADDwcqk =mIp+ "rest/tsrq/rygl/wcqk";
    String ADDjzdbg =mIp+ "rest/tsrq/xsry/jzdbg/jzdbg";
    String ADDtfsjqk =mIp+ "rest/tsrq/rygl/tfsjqk";
    String ADDbfxq =mIp+ "rest/tsrq/rygl/bfxq";
    // 培训
    String TrainList =mIp+ "rest/wanggypxjl";
    /**
     * TrainList, TrainDetail and TrainSign all hold the same string and differ only in name;
     * anything that tells their requests apart lies outside these constants.
     */
    String TrainDetail =mIp+ "rest/wanggypxjl";
    String TrainSign =mIp+ "rest/wanggypxjl";
    String WANGGYPXPJ =mIp+ "/rest/wanggypxpj/add";

    String getArticlelb = mIp+"rest/cms/append/getArticle";
    String getArticleInfo = mIp+"rest/cms/append/article/";
    /**
     * The dotted segment in this path is literal text. The trailing '/' means a value appended
     * becomes the last segment.
     */
    String getArticleAttachment = mIp+"rest/upload/com.dvp.cms.article.domain.Article/attchIdArr/";
    String lunbotu = mIp+"rest/cms/append/article/banner";
    String newarticlelist = mIp+"rest/cms/append/article/newarticlelist";
    String publicliuyan = mIp+"rest/cms/append/article/cjwt";

    String SHENH=mIp+"/rest/shimrzh/shenh";
    String SHIMRZH=mIp+"/rest/shimrzh";
    /**
     * 获取目录
     */
    String getLmlb=mIp+"rest/cms/append/getArticleClass";
    /**
     * 知识库搜索
     */
    String GZSCSEARCH=mIp+"rest/know/articleListBySearch";
    /**
     * 知识库详情
     */
    String GZZZDETAIL=mIp+"rest/know/article/";
    /**
     * 知识库列表
     */
    String GZZZ=mIp+"rest/know/articleList";
    /**
     * 知识库类型
     */
    String GZSC=mIp+"rest/know";
    // 工作事项
    String SHIXIANG_GZSX=mIp+"/rest/gzsx";
    String MINE_GZSX=mIp+"/rest/gzsx/mine";
    String GZSX_DETAIL=mIp+"/rest/gzsx/detail/";
    String GZSX_PROC=mIp+"/rest/gzsx/proc/";
    /**
     * Unlike the other entries, this one and the next carry a query string and differ only in the
     * renyLX value, 1 versus 2. Because the '?' is already used, further parameters appended to
     * them must start with '&'.
     */
    String TSRQ1List=mIp+"rest/tsrq/client?renyLX=1";
    String TSRQ2List=mIp+"rest/tsrq/client?renyLX=2";
    /**
     * Each entry in this run ends in '/', so a value appended directly lands as the last path
     * segment.
     */
    String getRChBXList = mIp+ "rest/tsrq/client/getRChBXList/";
    String getXLZXFWList = mIp+ "rest/tsrq/client/getXLZXFWList/";
    String getShQGYFWList = mIp+ "rest/tsrq/client/getShQGYFWList/";
    String getWChQKList = mIp+ "rest/tsrq/client/getWChQKList/";
    String getTFShJQKList = mIp+"rest/tsrq/client/getTFShJQKList/";
    String getBFXQList = mIp+ "rest/tsrq/client/getBFXQList/";
    String getJuZhDBGList =mIp+ "rest/tsrq/client/getJuZhDBGList/";
    String shqfxry =mIp+ "rest/tsrq/shqfxry/";
    String xsry =mIp+ "rest/tsrq/xsry/guanl/";
    String VALIDATE =mIp+ "rest/tsrq/shqfxry/gl/validate/";
    String sub =mIp+ "rest/case/info/sub";
    String validCaoZ=mIp+ "rest/casemanage/validCaoZ";
    String diaod =mIp+ "rest/casemanage/diaod";
    String HECH =mIp+"rest/casemanage/hech";
    String GRIDPEOPLECHECK =mIp+"rest/casemanage/fabhch";
    String ifHasYH =mIp+"rest/casemanage/ifHasYH";
    String FANKJGQR =mIp+"rest/casemanage/fankjgqr";
    /**
     * Holds only a relative path with no base joined, like mGetTokenSP near the top, so on its own
     * it is not a full address.
     */
    String GETSHEBEI=  "rest/shebeiguanli/getSheBei";//设备信息列表

    /**
     * Trailing '/' so an appended value becomes the last path segment.
     */
    String getPreviewImg=mIp+"rest/upload/previewImg/";




    String mdjf=mIp+"rest/case/sjlx/mdjf";
    String getLouCAndDanY=mIp+"rest/wggl/rkzf/fangwxx/getLouCAndDanY";
    String validYZhM=mIp+"rest/system/app/validYZhM";
    String validYZhMByLN=mIp+"rest/system/app/validYZhMByLN";
    String wodeshangbao=mIp+"rest/case/client/mine";
    String getRenKByCardNo=mIp+"rest/wggl/rkzf/xxcj/getRenKByCardNo";
    String getMobile =mIp+"rest/system/app/getMobile";
    String getFaJList =mIp+ "rest/email/shoujx/getFaJList";
    // 楼栋
    String DYZCXX = mIp+"/rest/xxtb/dyzcxx";
    String erwm = mIp+"/rest/xxtb/qrcode/";
    String GETSUBCLIME = mIp+ "rest/wggl/rkzf/xxcj/getSubClime";
    //处理的网格信息
    String MSSQ_SB = mIp+"rest/llls/mssq";
    String MSSQ_ZDB = mIp+"rest/llls/mssq/clientDic";
    String ZNBM_MSSQ = mIp+"rest/llls/mssq/clientGet";
    String ZNBM_MSSQ_DETAIL = mIp+"rest/llls/mssq/detail";
    String ZNBM_MSSQ_HF = mIp+"rest/llls/mssq/huif";
    String TONGZHRY_TIANBJL = mIp+"rest/llls/tongzhrygl/client";
    /**
     * Same string as TONGZHRY_TIANBJL above. The collection, zidian and validator entries below
     * repeat this path with extra segments rather than building on it.
     */
    String TONGZHRY = mIp+"rest/llls/tongzhrygl/client";
    String TONGZHRY_COLLECTION = mIp+"rest/llls/tongzhrygl/client/collection";
    String TONGZHRY_ZIDIAN = mIp+"rest/llls/tongzhrygl/client/zidian";
    String TONGZHRY_VALIDATORIDONLYOTHERG = mIp+"rest/llls/tongzhrygl/client/sh/validatorIdOnlyOtherG";
    String XXCJ_ZDQSN_DICS = mIp+"rest/zhzl/zdqsn/client/getDic";
    String XXCJ_ZDQSN_LIST= mIp+"rest/zhzl/zdqsn/client/get";
    String  XXCJ_ZDQSN_ADD= mIp+"rest/zhzl/zdqsn/client";
    String XXCJ_TYJR_DICS = mIp+"rest/zhzl/syrk/tuiyshb/getZiDian";
    String XXCJ_TYJR_ADD = mIp+"rest/zhzl/syrk/tuiyshb";
    String XXCJ_TYJR_LIST = mIp+"rest/zhzl/syrk/tuiyshb/tianBJL";
    String XXCJ_DY_DICS = mIp+"rest/zzhxx/dyxx/dangyxx/client/getDic";
    String XXCJ_DY_LIST = mIp+"rest/zzhxx/dyxx/dangyxx/client/get";
    String XXCJ_DY_ADD = mIp+"rest/zzhxx/dyxx/dangyxx/client";
    String GETDANGZZH = mIp+"rest/zzhxx/dyxx/dangyxx/client/getDangZZh";
    String XIEJRY_CLIENT = mIp+"/rest/bmxx/zhdxx/xiejry/client";
    String XIEJRY_ZID = mIp+"/rest/bmxx/zhdxx/xiejry/client/zid";
    /**
     * Same string as XIEJRY_CLIENT two lines up.
     */
    String XIEJRY =mIp+"/rest/bmxx/zhdxx/xiejry/client";
    String CHENGXJMYLBXBDRYXX= mIp+"rest/chengxjmylbxbdryxx";
    String CHENGXJMSHHYLBXXSHDYRYN= mIp+"rest/chengxjmshhylbxxshdyryn";
    String JITIJCSHBBA= mIp+"rest/jitijcshbba";
    String ZHENGCXC= mIp+"rest/zhengcxc";
    String yhshangbao= mIp+"rest/yinhxch";
    /**
     * Differs from yhshangbao only by the trailing '/', so a value appended here forms a further
     * path segment.
     */
    String yhupdate= mIp+"rest/yinhxch/";
    String GETSHOUJLIST = mIp+"rest/email/shoujx/getShouJList";
    String VALID = mIp+"rest/case/xxxx/valid";
    String BAOCUNXXXX = mIp+"rest/case/xxxx";
    String GETMYFZLIST = mIp+"/rest/anjianpaifaxq/getMyFZList";
        String GETMYFZLISTCOUNT = mIp+"/rest/anjianpaifaxq/getMyFZListCount";
    String GETFZDETAILS = mIp+"//rest/anjianpaifaxq/getFZDetails";
    String GETMYFZ_ck = mIp+"/rest/anjianpaifaxq/ck";
    String GETMYYWJLIST = mIp+"/rest/anjianpaifaxq/getMyYWJList";
    String GETMYFZ_js = mIp+"/rest/anjianpaifaxq/js";
    String GETMYFZ_bj = mIp+"/rest/anjianpaifaxq/bj";
    String GETMYJBLIST = mIp+"/rest/anjianpaifaxq/getMyJBList";


    String indexNum=mIp+ "rest/zhihzhl/lingdt/indexNum";
    /**
     * The same path as Deljs plus a trailing '/', and also the prefix that JHSY and ADDJHSY repeat
     * in full.
     */
    String QSXJHSY = mIp+"rest/qsx/jhsy/";
    String Livelihood = mIp+"rest/jubxxwh/list";
    String getAllDictData=mIp+"rest/wggl/rkzf/xxcj/getAllDictData";
    String getFwList=mIp+"rest/wggl/rkzf/rfgxgl/getFwList";
    String getAllFangWXX=mIp+"rest/wggl/rkzf/xxcj/getAllFangWXX";



    String getClimeXX=mIp+"rest/wggl/rkzf/xxcj/getClimeXX";
    /**
     * These shoujx entries share one path with getCount, DELETELIST, getFaJList and GETSHOUJLIST
     * earlier, and each repeats it in full.
     */
    String getXinJZhT=mIp+"rest/email/shoujx/getXinJZhT";
    String getShouJRByStaffName=mIp+"rest/email/shoujx/getShouJRByStaffName";
    String getYXDetail=mIp+"rest/email/shoujx/getDetail";
    String getReply=mIp+"rest/email/shoujx/getReply";
    String addFaJX=mIp+"rest/email/shoujx/addFaJX";

    String getDangZZhList=mIp+"rest/wggl/rkzf/jzhrkxx/getDangZZhList";

    String fengxry=mIp+ "/rest/fengxry";
    String fengxry_getForApp=mIp+ "/rest/fengxry/getForApp";
    String fengxry_jc=mIp+ "/rest/fengxry/jc";
    /**
     * Trailing '/' so an appended value becomes the final segment, unlike the other fengxry
     * entries.
     */
    String fengxry_jc_detailId=mIp+"/rest/fengxry/jc/detailId/";
    //非人员活动 增加
    String GET_HOUSING_PERSONNEL_LIST=mIp+"rest/qsx/xxzc/client/getZhuFGLXX";//获取居民户列表
    String GET_HOUSEHOLD_REGISTER_INFO=mIp+"rest/qsx/xxzc/client/getHuJXXByZhuFId";//获取登记人口
    String GET_INFLOW_INFO=mIp+"rest/qsx/xxzc/client/getLiuDRKByZhuFId";//获取流动人口
    String GET_LEASE_INFO=mIp+"rest/qsx/xxzc/client/getChuZhFXXByZhuFId";//获取出租房信息
    String GET_LEFT_BEHIND_INFO=mIp+"rest/qsx/xxzc/client/getLiuShRYByZhuFId";//获取留守人员
    String GET_OVERSEAS_PERSONNEL_INFO=mIp+"rest/qsx/xxzc/client/getJingWRYById";//获取境外人员
    String GET_HOUSE_AND_OWNER_INFO=mIp+"rest/qsx/xxzc/client/getFangWXX4Once";//获取房屋及业主信息
    String GET_HOMEOWNER_INFO=mIp+"rest/qsx/xxzc/client/getWuZhRKXXById";//获取业主信息
    String GET_HOUSING_INFO=mIp+"rest/qsx/xxzc/client/getRenKXXByZhFId";//获取房间人口详情
    String VALIDATE_HOUSE=mIp+"rest/qsx/xxzc/client/validateFW";//验证房屋
    String GET_RENFANG_DETAIL=mIp+"rest/qsx/xxzc/client/getCaiJJLMX";
    String POPULATION_HOUSING_RECORD_LIST=mIp+"rest/qsx/xxzc/client/getCaiJJL";
    /**
     * Points under zfhs while its neighbours, including POPULATION_HOUSING_RECORD_DETAILS2 below,
     * sit under xxzc.
     */
    String POPULATION_HOUSING_RECORD_DETAILS=mIp+"rest/qsx/zfhs/client/getDetail";
    String POPULATION_HOUSING_RECORD_DETAILS2=mIp+"rest/qsx/xxzc/client/getCaiJJLXX";
    // 编辑操作模块
    String DELETE_HOMEOWNER =mIp+"rest/qsx/xxzc/client/deleteWuZhXXById";//删除业主信息
    String DELETE_HOUSING_INFO =mIp+"rest/qsx/xxzc/client/deleteZhuFRYXXById";//删除房屋下人员信息
    /**
     * The delete and edit entries sit under the same xxzc client path as the lookups above, so
     * moving that service path means editing each of these lines.
     */
    String DELETE_HOUSEHOLD_REGISTER_INFO =mIp+"rest/qsx/xxzc/client/delHuJRK";
    String DELETE_INFLOW_INFO =mIp+"rest/qsx/xxzc/client/delLiuDRK";
    String DELETE_LEASE_INFO =mIp+"rest/qsx/xxzc/client/delChuZF";
    String DELETE_LEFT_BEHIND_INFO =mIp+"rest/qsx/xxzc/client/delLiuShRY";
    String DELETE_OVERSEAS_PERSONNEL_INFO =mIp+"rest/qsx/xxzc/client/delJingWRY";
    String EDIT_HOMEOWNER_INFO =mIp+"rest/qsx/xxzc/client/editWuZhXX";//编辑业主信息
    String EDIT_HOUSING_INFO =mIp+"rest/qsx/xxzc/client/editJiBXX";//编辑登记基本信息
    String EDIT_INFLOW_INFO =mIp+"rest/qsx/xxzc/client/editLDRKXX";//编辑流动人口信息
    String EDIT_LEASE_INFO =mIp+"rest/qsx/xxzc/client/editChZFXX";//编辑出租房信息
    String EDIT_LEFT_BEHIND_INFO =mIp+"rest/qsx/xxzc/client/editLShRYXX";//编辑留守人员信息
    String EDIT_OVERSEAS_PERSONNEL_INFO =mIp+"rest/qsx/xxzc/client/editJWRYXX";//编辑境外人员信息
    String EDIT_HOUSEHOLD_REGISTER_INFO =mIp+"rest/qsx/xxzc/client/editHJRKXX";//编辑户籍人口信息

    /**
     * A separate base on its own host and port, with no trailing slash. The entries built on it
     * therefore add paths that begin with '/', which gives one separator.
     */
    String moudelUrl = "http://192.168.0.150:8787";
    /**
     * Built on mIp even though it sits among the moudelUrl entries. The trailing '/' means an
     * appended value becomes the last segment.
     */
    String SXDETAIL=mIp+"rest/tsrq/xsry/caij/detail/";
    /**
     * Must stay below moudelUrl, since a field can read only earlier fields by simple name. GENGX
     * and ZUIXBBH end in '/' while SHUJJL does not.
     */
    String GENGX=moudelUrl+"/rest/mox/gengx/";
    String ZUIXBBH=moudelUrl+"/rest/mox/zuixbbh/";
    String SHUJJL=moudelUrl+"/rest/mox/shujjl";
}
