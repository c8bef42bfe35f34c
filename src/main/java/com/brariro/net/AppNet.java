/*
 * Declares, as annotated method signatures, the requests the app sends to its server: login and
 * account security, payment, home content, community services, products and cart, group buying,
 * member data and orders, messages and refunds. Every method carries a @Post path, and each
 * argument is bound to a request field by the name in its @Param, @JsonParam or @FileParam
 * annotation, not by its Java name. Most methods return a ComBean wrapper, typed where a body is
 * parsed; three return a raw String. The interface keeps no state and enforces no call order;
 * related requests are linked only by identifier strings callers pass, such as the cids field.
 */
package com.brariro.net;

import com.bianming.bean.BianmingBean;
import com.bianming.bean.BianmingType;
import com.brariro.bean.AddressListBean;
import com.brariro.bean.AppraiseListBean;
import com.brariro.bean.BannerBean;
import com.brariro.bean.Brandbean;
import com.brariro.bean.ClassifyListBean;
import com.brariro.bean.ComBean;
import com.brariro.bean.ComShare;
import com.brariro.bean.CommodityDetailBean;
import com.brariro.bean.CommodityNormsGetInstanceBean;
import com.brariro.bean.CommonBean;
import com.brariro.bean.CommonOrderBean;
import com.brariro.bean.ComyNotice;
import com.brariro.bean.CreateOrderInfoBean;
import com.brariro.bean.ElectionContent;
import com.brariro.bean.EvaluateBean;
import com.brariro.bean.EvaluateFinishBean;
import com.brariro.bean.FilterListBean;
import com.brariro.bean.GroupBuyProduct;
import com.brariro.bean.GroupBuyUrl;
import com.brariro.bean.GroupInfo;
import com.brariro.bean.HomePageMessageBean;
import com.brariro.bean.IntegralTypeBean;
import com.brariro.bean.LifeBean;
import com.brariro.bean.LogisticsInfo;
import com.brariro.bean.MemberBean;
import com.brariro.bean.MemberCodeQRcode;
import com.brariro.bean.MessageBean;
import com.brariro.bean.MessageDetailBean;
import com.brariro.bean.MessageTypeBean;
import com.brariro.bean.MyAttentionBean;
import com.brariro.bean.OrderDetailBean;
import com.brariro.bean.PayAPPOrder;
import com.brariro.bean.PayPhoneBean;
import com.brariro.bean.ProductAid;
import com.brariro.bean.ProductBean;
import com.brariro.bean.ProductDataBean;
import com.brariro.bean.ProvinceBean;
import com.brariro.bean.ReasonBean;
import com.brariro.bean.RechargeRecordBean;
import com.brariro.bean.Recommend;
import com.brariro.bean.RecordBean;
import com.brariro.bean.RefundBean;
import com.brariro.bean.RefundListBean;
import com.brariro.bean.RewardMember;
import com.brariro.bean.ScrollBean;
import com.brariro.bean.SearchBean;
import com.brariro.bean.ShopCartBean;
import com.brariro.bean.ShopInfoBean;
import com.brariro.bean.ShopRankingBean;
import com.brariro.bean.SufferMember;
import com.brariro.bean.SufferMemberCounts;
import com.brariro.bean.WeChatBean;
import com.brariro.bean.WeChatLong;
import com.brariro.bean.homeBean.MenuBean;
import com.brariro.bean.registerComyBean;
import com.zalbefen.xhttp.annotation.FileParam;
import com.zalbefen.xhttp.annotation.JsonParam;
import com.zalbefen.xhttp.annotation.Param;
import com.zalbefen.xhttp.annotation.Post;
import com.velbedex.activity.bean.LoginComyBean;
import com.velbedex.activity.bean.LoginSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Some methods here send the same path and fields under different names, and some same-named
 * methods are overloads that send different field sets, so picking an overload decides which
 * fields reach the server. Field types vary per endpoint: pageNo and pageSize are int in most list
 * calls but String in getShopRanking and getComyNotice, and JsonParam fields take either a
 * prepared String or a Map<String, String>. Where the return is a raw ComBean, no body type is
 * declared for the result.
 */
public interface AppNet {

    /************************ 登录以及支付方式======开始========*******************/

    //获取登录令牌
    @Post("m_member/getLoginToken")
    ComBean getLoginToken(@Param("uname") String uname, @Param("pwd") String pwd);

    //获取登录信息
    @Post("m_member/getLoginSession")
    ComBean<LoginSession> getLoginSession();

    /**
     * Like getLoginSession, this request sends no fields at all, so nothing in the request itself
     * names which session is being ended. The declared result is a raw ComBean with no body type,
     * unlike getLoginSession, which declares LoginSession as its body.
     */
    @Post("m_member/outLoginSession")
    ComBean outLoginSession();

    //获取手机登录验证码
    @Post("m_member/getLoginBuyPhoneCode")
    ComBean getLoginBuyPhoneCode(@Param("phone") String phone);

    //发送短信验证码
    @Post("m_safe/sendCode")
    ComBean sendCode(@Param("phone") String phone, @Param("type") String type);

    //重置密码-通过验证码重置密码
    @Post("m_safe/editPwdByPhone")
    ComBean editPwdByPhone(@Param("phone") String phone, @Param("code") String code, @Param("newPwd") String newPwd);

    //校验手机验证码
    @Post("m_safe/checkPhoneCode")
    ComBean checkPhoneCode(@Param("phone") String phone, @Param("code") String code);

    //校验安全码
    @Post("m_safe/checkSafeCode")
    ComBean checkSafeCode(@Param("safeCode") String safeCode, @Param("mid") String mid);

    /**
     * Sends exactly the same request as checkSafeCode above: the same m_safe/checkSafeCode path,
     * the same safeCode and mid fields in the same order, and the same raw ComBean result. Only
     * the method name differs, so a change to the safe-code check endpoint has to be made in both
     * declarations or the two will drift apart.
     */
    @Post("m_safe/checkSafeCode")
    ComBean checkSafeCode2(@Param("safeCode") String safeCode, @Param("mid") String mid);

    //通过手机验证码修改手机号
    @Post("m_safe/editPhoneByPhone")
    ComBean editPhoneByPhone(@Param("phone") String phone, @Param("mid") String mid, @Param("code") String code, @Param("newPhone") String newPhone);

    //通过安全码修改手机号
    @Post("m_safe/editPhoneBySafeCode")
    ComBean editPhoneBySafeCode(@Param("safeCode") String safeCode, @Param("mid") String mid, @Param("newPhone") String newPhone);

    //通过旧密码修改密码
    @Post("m_safe/editPwdByOldPwd")
    ComBean editPwdByOldPwd(@Param("mid") String mid, @Param("oldPwd") String oldPwd, @Param("newPwd") String newPwd);

    //通过安全码修改密码
    @Post("m_safe/editPwdBySafeCode")
    ComBean editPwdBySafeCode(@Param("mid") String mid, @Param("safeCode") String safeCode, @Param("newPwd") String newPwd);

    //修改安全码
    @Post("m_safe/editSafeCode")
    ComBean editSafeCode(@Param("mid") String mid, @Param("oldSafe") String oldSafe, @Param("newSafe") String newSafe);

    //注册用户
    @Post("m_member/registerMember")
    ComBean registerMember(@Param("uname") String uname, @Param("phone") String phone, @Param("sufferMemberCode") String sufferMemberCode, @Param("pwd") String pwd);

    /**
     * Overload of registerMember that leaves out the sufferMemberCode field; both post to
     * m_member/registerMember, so the server gets the same request minus that one field. Java
     * chooses between them by argument count: three Strings select this one, four select the
     * version above, where the third argument is sufferMemberCode and pwd moves to fourth. Because
     * every argument is a String, moving a call from one overload to the other compiles only when
     * the count changes, but a misplaced value would still compile.
     */
    @Post("m_member/registerMember")
    ComBean registerMember(@Param("uname") String uname, @Param("phone") String phone, @Param("pwd") String pwd);

    //微信长登录
    @Post("m_member/mallWeChatLong")
    ComBean<WeChatLong> mallWeChatLong(@Param("unionid") String unionid);

    //微信登录方式注册用户
    @Post("m_member/signUpWeChat")
    ComBean<WeChatLong> signUpWeChat(@Param("unionid") String unionid, @Param("img") String img, @Param("sex") String sex, @Param("nickname") String nickname, @Param("phone") String phone);

    //微信登录后，注册成功设置账号密码
    @Post("m_member/setWeChatSignUpPwd")
    ComBean setWeChatSignUpPwd(@Param("mid") String mid, @Param("pwd") String pwd);

    //微信登录注册用户
    @Post("m_member/WeChatRegister")
    ComBean<WeChatBean> WeChatRegister(@Param("openid") String openid, @Param("img") String img, @Param("sex") String sex, @Param("nickname") String nickname);
    //微信登录绑定手机号
    @Post("m_member/WeChatRegisterPhone")
    ComBean WeChatRegisterPhone(@Param("memberId") String memberId, @Param("phone") String phone);

    //会员余额支付
    @Post("m_pay/payByMemberMoney")
    ComBean payByMemberMoney(@Param("oid") String oid, @Param("mid") String mid, @Param("payType") String payType, @Param("payObject") String payObject, @Param("returnUrl") String returnUrl);
    //手机支付宝支付
    @Post("m_pay/payPhone")
    ComBean<PayPhoneBean> alipayApp(@Param("orderId") String orderId);
    //充值支付
    @Post("m_pay/APPrechargeMoney")
    ComBean<PayPhoneBean> APPrechargeMoney(@Param("orderId") String orderId);

    //微信支付
    @Post("m_wxpay/payAPPOrder")
    ComBean<PayAPPOrder>payAPPOrder(@Param("oid") String oid);

    /************************ 登录以及支付方式======结束========*******************/


    /************************ 首页数据获取====开始===************************/

    //获取首页数据
    @Post("m_home/getBanners")
    ComBean<List<BannerBean>> getBanners();

    // 首页动态文章
    @Post("m_home/getArticles")
    ComBean<List<ScrollBean>> getArticles(@Param("pageNo") int pageNo, @Param("pageSize") int pageSize);


    //获取首页菜单数据
    @Post("m_home/getMenuData")
    ComBean<List<MenuBean>> getMenuData(@Param("type") String type);

    /**
     * Identical request to getMenuData: the same m_home/getMenuData path, the same single type
     * field and the same List<MenuBean> result. Only the method name differs, so both declarations
     * have to be edited together whenever the menu endpoint or its result type changes.
     */
    @Post("m_home/getMenuData")
    ComBean<List<MenuBean>> getMenuData2(@Param("type") String type);

    //获取商品分类数据
    @Post("m_home/getGoodsTypes")
    ComBean<List<ClassifyListBean>> getGoodsTypes();

    //获取热搜标签
    @Post("m_home/getHotSearchs")
    ComBean<List<SearchBean>> getHotSearchs();

    //获取品牌列表
    @Post("m_home/getTopBrandList")
    ComBean<List<Brandbean>> getTopBrandList(@Param("token") String token, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //首页主资讯
    @Post("m_home/getHomePageMessage")
    ComBean<HomePageMessageBean> getHomePageMessage(@Param("areaId") String areaId);

    //获取资讯详情
    @Post("m_comy/getComyNoticeById")
    ComBean<ComyNotice> getComyNoticeById(@Param("id") String id);

    //记录资讯分享量
    @Post("m_comy/setNoticeShareNum")
    ComBean setNoticeShareNum(@Param("id") String id);

    //获取商品分类和商品数据
    @Post("m_home/getMainProductData")
    ComBean<List<ProductDataBean>> getMainProductData();

    //获取排行榜
    @Post("m_product/getShopRanking")
    ComBean<List<ShopRankingBean>> getShopRanking(@Param("pageNo") String pageNo, @Param("pageSize") String pageSize);


    //获取店铺信息
    @Post("m_home/getWebData")
    ComBean<ShopInfoBean> getWebData();

    //获取店铺公告
    @Post("m_comy/getComyNotice")
    ComBean<List<LifeBean>> getComyNotice(@Param("areaId") String areaId, @Param("noticeType") String noticeType, @Param("pageNo") String pageNo, @Param("pageSize") String pageSize);

    /************************ 首页数据获取====结束===************************/


    /************************ 社区模块接口======开始========*******************/

    //获取便民服务分类
    @Post("m_comy/getCommunityType")
    ComBean<List<BianmingType>> getBianmingType();

    //按分类获取便民服务列表
    @Post("m_comy/getServicesByType")
    ComBean<List<BianmingBean>> getBianmingList(@Param("typeId") String typeId);

    //获取社区登录信息
    @Post("c_user/getLoginComy")
    ComBean<LoginComyBean> getLoginComy(@Param("mid") String mid);

    //获取选举内容
    @Post("c_user/getElectionContentByid")
    ComBean<ElectionContent> getElectionContentByid(@Param("id") String id);

    //社区活动分享
    @Post("c_func/setComyActivityShare")
    ComBean<ComShare> setComyActivityShare(@Param("aid") String aid);

    //申请加入社区
    @Post("c_switch/examineRegisterComy")
    ComBean examineRegisterComy(@Param("areaId") String areaId, @Param("userId") String userId, @Param("content") String content);

    //获取已申请社区列表
    @Post("c_switch/getregisterComyList")
    ComBean<List<registerComyBean>> getregisterComyList(@Param("userId") String userId);

    //上传文件
    @Post("m_comy/demoFile")
    ComBean demoFile(@FileParam(fileName = "", formName = "file") File file);

    /************************ 社区模块接口======结束========*******************/



    /************************商品模块接口======开始========*******************/
    //全部商品分类筛选
    @Post("m_product/getProductList")
    ComBean<List<ProductBean>> getProductList(@Param("tid") String tid,
                                              @Param("searchKey") String searchKey,
                                              @Param("sort") String sort,
                                              @Param("pageNo") int pageNo,
                                              @Param("pageSize") int pageSize,
                                              @Param("bids") String bids,
                                              @Param("tids") String tids,
                                              @Param("aids") String aids,
                                              @Param("saleType") String saleType);
    //商品分类数据获取分类筛选条件
    @Post("m_product/getProductListCondition")
    ComBean<FilterListBean> getProductListCondition(@Param("token") String token,@Param("tid") String tid);
    /**
     * Keyword search variant of getProductList: it sends every field getProductList sends, plus
     * keywords, placed second right after tid. Inserting keywords shifts searchKey, sort and all
     * later fields one position, so a call copied from getProductList fails to compile until an
     * argument is added; pageNo and pageSize stay int and help catch a shifted order. Results come
     * back as List<ProductBean>, the same body type as getProductList, so both can feed the same
     * list handling.
     */
    @Post("m_product/getProductListByKeywords")
    ComBean<List<ProductBean>> getProductListByKeywords(@Param("tid") String tid,
                                                        @Param("keywords") String keywords,
                                                        @Param("searchKey") String searchKey,
                                                        @Param("sort") String sort,@Param("pageNo") int pageNo,
                                                        @Param("pageSize") int pageSize,
                                                        @Param("bids") String bids,
                                                        @Param("tids") String tids,
                                                        @Param("aids") String aids,
                                                        @Param("saleType") String saleType);
    /**
     * Takes only the pid field and returns a ProductAid body from m_product/getProductAid. No
     * other method in this interface declares ProductAid as its result, so any handling of that
     * type starts from this call.
     */
    @Post("m_product/getProductAid")
    ComBean<ProductAid> getProductAid(@Param("pid") String pid);

    //获取积分商品列表
    @Post("m_product/getIntegralProductList")
    ComBean<List<ProductBean>> getIntegralProductList(@Param("tid") String tid, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取商品分类列表
    @Post("m_product/getProductTypeList")
    ComBean<List<IntegralTypeBean>> getProductTypeList(@Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取积分商品分类
    @Post("m_product/getScoreProductType")
    ComBean<List<IntegralTypeBean>> getScoreProductType();

    //获取推荐商品列表
    @Post("m_member/getRecommendProductList")
    ComBean<List<Recommend>> getRecommendProductList(@Param("type") String type, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    /**
     * Overload of getRecommendProductList that inserts mid and productTypeId between type and
     * pageNo. The two are told apart by argument count, three versus five, and both post to
     * m_member/getRecommendProductList returning List<Recommend>; the shorter version never sends
     * mid or productTypeId, so the server receives those fields only through this one.
     */
    @Post("m_member/getRecommendProductList")
    ComBean<List<Recommend>> getRecommendProductList(@Param("type") String type, @Param("mid") String mid, @Param("productTypeId") String productTypeId, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //活动报名
    @Post("m_product/signActivity")
    ComBean signActivity(@Param("aid") String aid, @Param("pid") String pid, @Param("mid") String mid);

    //添加商品到购物车
    @Post("m_cart/addCart")
    ComBean addCart(@Param("mid") String mid,
                    @Param("pids") String pids);

    //获取商品更多评价
    @Post("m_product/getProductEvaluateList")
    ComBean<List<AppraiseListBean>> getProductEvaluateList(@Param("ppid") String ppid,
                                                           @Param("mid") String mid,
                                                           @Param("haveImg") String haveImg,
                                                           @Param("pageNo") int pageNo,
                                                           @Param("pageSize") int pageSize);

    //获取订单商品评价列表
    @Post("m_product/getOrderItemEvaluateList")
    ComBean<List<EvaluateBean>> getOrderItemEvaluateList(@Param("oid") String oid);

    //提交商品评价
    @Post("m_product/addEvaluate")
    ComBean<List<EvaluateFinishBean>> addEvaluate(@Param("mid") String mid, @Param("oid") String oid, @JsonParam("evaluateJson") String evaluateJson);

    //提交评价图片
    @Post("m_product/addEvaluateImg")
    ComBean addEvaluateImg(@JsonParam("evaImgJson") String evaImgJson);

    //获取商品详情
    /**
     *  id 商品spu编号
     *  mid 当前会员编号
     */
    @Post("m_product/getProductsInfo")
    ComBean<CommodityDetailBean> getProductInfo(@Param("id") String id,
                                                @Param("mid") String mid);

    //根据规格获取商品信息
    @Post("m_product/getProductInstanceBySpecs")
    ComBean<CommodityNormsGetInstanceBean> getProductInstanceBySpec(@Param("ppid") String ppid,
                                                                    @Param("specItems") String specItems,
                                                                    @Param("mid") String mid);


    //判断商品是否能加购物车
    @Post("m_order/checkCartProductType")
    ComBean checkCartProductType(@Param("cids") String cids);

    //添加商品到购物车
    @Post("m_cart/addCartOne")
    ComBean<String> addCartOne(@Param("mid") String mid,
                               @Param("num") String number,
                               @Param("pid") String pid);

    /**
     * Overload of addCartOne that also sends aid, placed between mid and num. Both versions bind
     * the Java parameter named number to the request field num, and both post to m_cart/addCartOne
     * with a ComBean<String> result. With four String arguments the order is mid, aid, number,
     * pid; a call with three Strings selects the version above, which sends no aid field at all.
     */
    @Post("m_cart/addCartOne")
    ComBean<String> addCartOne(@Param("mid") String mid,
                               @Param("aid") String aid,
                               @Param("num") String number,
                               @Param("pid") String pid);


    //获取会员购物车
    @Post("m_cart/getCartList")
    ComBean<ShopCartBean> getCartList(@Param("mid") String mid);


    //修改会员购物车
    @Post("m_cart/editCart")
    ComBean editCart(@Param("cid") String cid, @Param("num") int number);

    //删除会员购物车
    @Post("m_cart/delCart")
    ComBean delCart(@Param("cids") String cids);

    //添加收藏商品
    @Post("m_cart/addCollection")
    ComBean addCollection(@Param("pids") String pids,@Param("mid") String mid);

    //获取收藏商品列表
    @Post("m_cart/getCollectionList")
    ComBean<List<MyAttentionBean>> getCollectionList(@Param("mid") String mid);

    //删除收藏商品
    @Post("m_cart/delCollection")
    ComBean delCollection(@Param("ids") String ids);


    //删除收藏商品
    @Post("m_cart/delCollectionByPid")
    ComBean delCollectionByPid(@Param("mid") String mid,@Param("pid") String pid);

    //删除所有收藏商品
    @Post("m_cart/delAllCollection")
    ComBean delAllCollection(@Param("mid") String mid);

    //删除全部足迹商品
    @Post("m_cart/delAllFootprint")
    ComBean delAllFootprint(@Param("mid") String mid);

    //获取足迹商品列表
    @Post("m_cart/getFootprintList")
    ComBean<List<MyAttentionBean>> getFootprintList(@Param("mid") String mid);

    /************************商品模块接口======结束========*******************/


    /************************拼团模块接口======开始========*******************/

    //获取拼团商品列表
    @Post("m_product/getIActivityProductList")
    ComBean<List<GroupBuyProduct>> getGroupBuyProductList(@Param("type") String type, @Param("productType") String productType, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    /**
     * Same request as getGroupBuyProductList: path m_product/getIActivityProductList, fields type,
     * productType, pageNo and pageSize with the two page fields as int, and a
     * List<GroupBuyProduct> result. The two differ only in name, so any change to this endpoint
     * has to be repeated in both declarations.
     */
    @Post("m_product/getIActivityProductList")
    ComBean<List<GroupBuyProduct>> getGroupBuyProductList2(@Param("type") String type, @Param("productType") String productType, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取拼团信息
    @Post("m_product/getGroupInfo")
    ComBean<List<GroupInfo>> getGroupInfo(@Param("pid") String pid, @Param("aid") String aid);

    //获取拼团成员列表
    @Post("m_product/getGroupBuyMemberList")
    ComBean<List<GroupInfo>> getGroupBuyMemberList(@Param("arId") String arId);

    //获取拼团人数
    @Post("m_product/getGroupBuySum")
    ComBean getGroupBuySum(@Param("arId") String arId);

    //获取拼团链接
    @Post("m_product/getGroupBuyUrl")
    ComBean<GroupBuyUrl> getGroupBuyUrl(@Param("productId") String productId, @Param("groupNumber") String groupNumber);

    //发起拼团
    @Post("m_product/createGroupBuy")
    ComBean createGroupBuy(@Param("arId") String arId);

    //参加拼团
    @Post("m_product/joinGroupBuy")
    ComBean joinGroupBuy(@Param("arId") String arId, @Param("number") String number);

    //判断是否可参加拼团
    @Post("m_product/judgeGroupBuyYesNo")
    ComBean judgeGroupBuyYesNo(@Param("memberId") String memberId, @Param("number") String number);

    //取消拼团
    @Post("m_product/cancleGroupBuy")
    ComBean cancleGroupBuy(@Param("orderNum") String orderNum);

    //创建拼团订单
    @Post("m_order/createGroupBuyOrder")
    ComBean createGroupBuyOrder(@Param("mid") String mid, @Param("instanceId") String instanceId, @Param("addressId") String addressId, @Param("sendId") String sendId, @Param("integral") int integral, @Param("groupBuyType") String groupBuyType, @Param("aid") String aid, @Param("groupBuyNum") String groupBuyNum, @Param("groupBuyRef") String groupBuyRef);

    /************************拼团模块接口======结束========*******************/



    /************************个人模块接口======开始========*******************/
    //个人中心获取个人信息
    @Post("m_member/getMemberInfo")
    ComBean<MemberBean> getMemberInfo(@Param("mid") String mid);

    //获取会员订单列表
    @Post("m_order/getMemberOrderList")
    ComBean<List<CommonOrderBean>> getMemberOrderList(@Param("mid") String mid,
                                                      @Param("state") String state,
                                                      @Param("pageNo") int pageNo,
                                                      @Param("pageSize") int pageSize);
    //获取会员订单数量
    @Post("m_order/getMemberOrderListCount")
    ComBean getMemberOrderListCount4(@Param("mid") String mid,
                                     @Param("state") String state);

    /**
     * One of five methods, getMemberOrderListCount and getMemberOrderListCount2 through 5, that
     * send the identical request to m_order/getMemberOrderListCount with the mid and state fields.
     * Each declares a raw ComBean result with no body type, unlike getMemberOrderList, which posts
     * the same mid and state plus paging to a different path and returns List<CommonOrderBean>.
     */
    @Post("m_order/getMemberOrderListCount")
    ComBean getMemberOrderListCount(@Param("mid") String mid,
                                    @Param("state") String state);

    /**
     * Same path, same mid and state fields and same raw ComBean result as getMemberOrderListCount;
     * only the method name is different, so the server cannot tell these requests apart.
     */
    @Post("m_order/getMemberOrderListCount")
    ComBean getMemberOrderListCount2(@Param("mid") String mid,
                                     @Param("state") String state);

    /**
     * Again the m_order/getMemberOrderListCount request with mid and state and a raw ComBean
     * result; any change to that endpoint has to be applied to all five count declarations.
     */
    @Post("m_order/getMemberOrderListCount")
    ComBean getMemberOrderListCount3(@Param("mid") String mid,
                                     @Param("state") String state);

    /**
     * Last of the five identical order-count declarations: same path, same two String fields in
     * the same order, same untyped ComBean result.
     */
    @Post("m_order/getMemberOrderListCount")
    ComBean getMemberOrderListCount5(@Param("mid") String mid,
                                     @Param("state") String state);

    /**
     * Sits with the order-count calls but posts to m_refund/getMemberReturnOrderNum and names its
     * member field memberId rather than mid, so a caller reusing the value it sends as mid
     * elsewhere must pass it here under that other field name. Like the count calls above, it
     * declares a raw ComBean with no body type.
     */
    @Post("m_refund/getMemberReturnOrderNum")
    ComBean getMemberReturnOrderNum(@Param("memberId") String memberId);

    //获取会员二维码
    @Post("m_member/getMemberCodeQRcode")
    ComBean<MemberCodeQRcode> getMemberCodeQRcode(@Param("mid") String mid);

    //会员修改信息
    @Post("m_member/editMember")
    ComBean editMember(@Param("id") String id, @JsonParam("memberJson") Map<String, String> memberJson);

    //修改会员头像
    @Post("m_member/editMemberPhoto")
    ComBean editMemberPhoto(@Param("id") String id, @Param("Img") String img);

    //保存意见反馈
    @Post("m_message/saveIdea")
    ComBean saveIdea(@Param("mid") String mid, @Param("ideaType") String ideaType, @Param("ideaContent") String ideaContent);


    //获取钱包记录列表
    @Post("m_wallet/getWalletRecordList")
    ComBean<CommonBean> getWalletRecordList(@Param("mid") String mid, @Param("addType") String addType, @Param("walletType") String walletType, @Param("dateType") String dateType, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取充值记录列表
    @Post("m_wallet/getPayRecordList")
    ComBean<List<RechargeRecordBean>> getPayRecordList(@Param("mid") String mid, @Param("dateType") String dateType, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //充值APP支付
    @Post("m_pay/rechargeMoneyApp")
    String rechargeMoneyApp(@Param("mid") String mid, @Param("money") double money);

    //订单APP支付
    @Post("m_pay/payApp")
    String payApp(@Param("oid") String oid);

    /**
     * Posts mid and money to web/payApp.jsp, the only path in this interface outside the m_ and c_
     * module paths. It shares its fields and types with rechargeMoneyApp, mid as String and money
     * as double, and like rechargeMoneyApp and payApp it returns the raw String response rather
     * than a ComBean, so any reading of that text is left to the caller.
     */
    @Post("web/payApp.jsp")
    String payAppJsp(@Param("mid") String mid, @Param("money") double money);

    //切换当前社区
    @Post("c_switch/switchingCommunity")
    ComBean switchingCommunity(@Param("areaId") String areaId, @Param("areaName") String areaName);

    //获取会员佣金账户
    @Post("m_wallet/getRewardMember")
    ComBean<List<RewardMember>> getRewardMember(@Param("memberId") String memberId, @Param("addType") String addType);


    //获取会员总佣金数据统计
    @Post("m_member/getSufferMemberCounts")
    ComBean<SufferMemberCounts> getSufferMemberCounts(@Param("mid") String mid);

    //获取推荐会员列表
    @Post("m_member/getSufferMember")
    ComBean<List<SufferMember>> getSufferMember(@Param("mid") String mid, @Param("sort") String sort, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取会员订单详情
    @Post("m_order/getMemberOrderInfo")
    ComBean<OrderDetailBean> getMemberOrderInfo(@Param("oid") String oid);

    //获取下单信息
    @Post("m_order/getCreateOrderInfo")
    ComBean<CreateOrderInfoBean> getCreateOrderInfo(@Param("mid") String mid, @Param("cids") String cids, @Param("addressId") String addressId);

    //获取同城配送列表
    @Post("m_order/getShopLogisticsCityList")
    ComBean<CreateOrderInfoBean.SendListBean> getShopLogisticsCityList(@Param("areaId") String areaId, @Param("cids") String cids);

    //创建订单
    @Post("m_order/createOrder")
    ComBean createOrder(@Param("mid") String mid, @Param("cids") String cids, @Param("addressId") String addressId, @Param("sendId") String sendId, @Param("integral") String integral, @Param("aid") String aid);

    //创建同城订单
    @Post("m_order/createOrder")
    ComBean createOrdercity(@Param("mid") String mid, @Param("cids") String cids, @Param("addressId") String addressId, @Param("cityId") String cityId, @Param("integral") String integral, @Param("aid") String aid);

    //取消订单
    @Post("m_order/cancleOrder")
    ComBean cancleOrder(@Param("oid") String oid);

    //删除订单
    @Post("m_order/delOrder")
    ComBean delOrder(@Param("oid") String oid);

    //确认收货
    @Post("m_order/sureReceiveOrder")
    ComBean sureReceiveOrder(@Param("oid") String oid);

    //创建充值订单
    @Post("m_order/rechargeMoneyOrder")
    ComBean rechargeMoneyOrder(@Param("memberId") String meberId, @Param("money") Double money);

    //获取收货地址列表
    @Post("m_member/getAddressList")
    ComBean<List<AddressListBean>> getAddressList(@Param("mid") String mid, @Param("isDefault") String isDefault);

    //获取地区列表
    @Post("m_member/getAllArea")
    ComBean<ArrayList<ProvinceBean>> getAllArea(@Param("pid") String pid);

    //保存收货地址
    @Post("m_member/saveAddress")
    ComBean saveAddress(@Param("aid") String aid, @JsonParam("addressJson") Map<String, String> addressJson);

    //删除收货地址
    @Post("m_member/delAddress")
    ComBean delAddress(@Param("aid") String aid);


    //获取物流信息
    @Post("m_member/gerLogisticsInfoBuyNum")
    ComBean<LogisticsInfo> gerLogisticsInfoBuyNum(@Param("logisticsNum") String logisticsNum);

    //保存会员支付信息
    @Post("m_wallet/saveMemberPay")
    ComBean saveMemberPay(@Param("mid") String mid, @Param("money") String money, @Param("payBank") String payBank, @Param("payBankCard") String payBankCard, @Param("payBankName") String payBankName);

    //获取积分记录列表
    @Post("m_wallet/getGradeRecordList")
    ComBean<List<RecordBean>> getGradeRecordList(@Param("mid") String mid, @Param("dateType") String dateType, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //设置用户的默认收货地址
    @Post("m_member/setDefaultAddress")
    ComBean setDefaultAddress(@Param("aid") String aid);

    /************************个人模块接口======结束========*******************/


    /************************消息模块接口======开始========*******************/

    //获取消息分类
    @Post("m_message/getMessageTypeList")
    ComBean<List<MessageTypeBean>> getMessageTypeList();

    //获取消息列表
    @Post("m_message/getMessageList")
    ComBean<List<MessageBean>> getMessageList(@Param("mid") String mid, @Param("typeId") String typeId, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取消息数量
    @Post("m_message/getMessageListCount")
    ComBean getMessageListCount(@Param("mid") String mid, @Param("typeId") String typeId);

    //获取未读消息数量
    @Post("m_message/getNoReadMessageListCount")
    ComBean getNoReadMessageListCount(@Param("mid") String mid);

    //获取消息详情
    @Post("m_message/getMessageInfo")
    ComBean<MessageDetailBean> getMessageInfo(@Param("id") String id);

    /************************消息模块接口======结束========*******************/


    /************************退款模块接口======开始========*******************/

    //获取退款原因列表
    @Post("m_refund/getRefundTypeList")
    ComBean<List<ReasonBean>> getRefundTypeList();

    //获取退款订单列表
    @Post("m_refund/getRefundOrderList")
    ComBean<List<RefundListBean>> getRefundOrderList(@Param("mid") String mid, @Param("state") String state, @Param("pageNo") int pageNo, @Param("pageSize") int pageSize);

    //获取退款订单详情
    @Post("m_refund/getRefundOrderInfo")
    ComBean<RefundBean> getRefundOrderInfo(@Param("oid") String oid);

    //提交退款申请
    @Post("m_refund/saveReturnOrder")
    ComBean saveReturnOrder(@Param("id") String id, @JsonParam("refundJson") Map<String, String> refundJson);

    //填写退货物流单号
    @Post("m_refund/saveReturnNum")
    ComBean saveReturnNum(@Param("id") String id, @Param("logisticsName") String logisticsName, @Param("logisticsCode") String logisticsCode);

    /************************退款模块接口======结束========*******************/

}
