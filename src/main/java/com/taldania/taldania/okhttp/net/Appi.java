/*
 * Wraps each server endpoint the app calls in one static method that builds a request through
 * OkHttpUtils and passes it to a callback typed for that endpoint's reply bean. Each method takes
 * the same steps: choose get() or post(), attach the caller's tag, set the Cookie header from the
 * session string the caller passes, set the path, add parameters, then build().execute(callback).
 * getShopListByGrant and saveCooperation are the only methods that send no Cookie header. The
 * class has no fields and keeps no state, so every call must be given the cookie again. Several
 * methods pick the endpoint from a role, category, flag or action string, and many leave out
 * optional filters when the argument is empty.
 */
package com.taldania.taldania.okhttp.net;

import android.text.TextUtils;

import com.taldania.taldania.activity.business.ceshi.CeShiBean;
import com.taldania.taldania.activity.business.ceshi.GPSByShopBean1;
import com.taldania.taldania.activity.business.rate.RateBean;
import com.taldania.taldania.activity.business.rate.RateDetailBean;
import com.taldania.taldania.activity.business.rate.SignRateBean;
import com.taldania.taldania.activity.business.settlement.JzBean;
import com.taldania.taldania.activity.business.settlement.Logbean;
import com.taldania.taldania.activity.business.settlement.SettlementBean;
import com.taldania.taldania.activity.business.settlement.SettlementItenBean;
import com.taldania.taldania.activity.business.statistical.AppViewByLoginBean;
import com.taldania.taldania.activity.login.SinglePagerInfo;
import com.taldania.taldania.bean.AbnormallyReportBean;
import com.taldania.taldania.bean.AccountDetailBean;
import com.taldania.taldania.bean.AccountLogBean;
import com.taldania.taldania.bean.AccountRolesBean;
import com.taldania.taldania.bean.AddServiceBean;
import com.taldania.taldania.bean.BannerBean;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.BusinessBean;
import com.taldania.taldania.bean.CarrierBean;
import com.taldania.taldania.bean.DeliveryOrderDetailBean;
import com.taldania.taldania.bean.ElectronicBean;
import com.taldania.taldania.bean.EvaluateListBean;
import com.taldania.taldania.bean.ExceptionDetailBean;
import com.taldania.taldania.bean.FirstBean;
import com.taldania.taldania.bean.FreightForwardingBean;
import com.taldania.taldania.bean.GPSByShopBean;
import com.taldania.taldania.bean.GoodsClassInfo;
import com.taldania.taldania.bean.GpsFrequencyBean;
import com.taldania.taldania.bean.LastCysBean;
import com.taldania.taldania.bean.LatestAppBean;
import com.taldania.taldania.bean.LinkBean;
import com.taldania.taldania.bean.LogisticStrackBean;
import com.taldania.taldania.bean.MemberBean;
import com.taldania.taldania.bean.MessageInfoBean;
import com.taldania.taldania.bean.MessageTypeByRoleBean;
import com.taldania.taldania.bean.ModulesByRoleBean;
import com.taldania.taldania.bean.NavByRoleBean;
import com.taldania.taldania.bean.NavDataByRoleBean;
import com.taldania.taldania.bean.NewsCommentBean;
import com.taldania.taldania.bean.NewsDetailBean;
import com.taldania.taldania.bean.NodeDataByShopOrderBean;
import com.taldania.taldania.bean.NodeDetailBean;
import com.taldania.taldania.bean.OrderAgreementBean;
import com.taldania.taldania.bean.OrderqueryBean;
import com.taldania.taldania.bean.PreOrderBean;
import com.taldania.taldania.bean.PreOrderDetailBean;
import com.taldania.taldania.bean.PubAddressBean;
import com.taldania.taldania.bean.PubAddressBeanById;
import com.taldania.taldania.bean.ReceiveordersBean;
import com.taldania.taldania.bean.ReportExceptionBean;
import com.taldania.taldania.bean.ReportModulesBean;
import com.taldania.taldania.bean.SaleOrderDetailBean;
import com.taldania.taldania.bean.ServiceRatingBean;
import com.taldania.taldania.bean.ServiceReportBean;
import com.taldania.taldania.bean.ShopListByGrantBean;
import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.bean.SubAccountStateBean;
import com.taldania.taldania.bean.SubaccountBean;
import com.taldania.taldania.bean.SysMapBean;
import com.taldania.taldania.bean.TelbookBean;
import com.taldania.taldania.bean.TelbookByIdBean;
import com.taldania.taldania.bean.TimeTrackingBean;
import com.taldania.taldania.bean.UnreadMessageBean;
import com.taldania.taldania.bean.UserInfo;
import com.taldania.taldania.bean.WarninghintsBean;
import com.taldania.taldania.bean.WarninghintsSellerBean;
import com.taldania.taldania.bean.WaybillmessageBean;
import com.taldania.taldania.bean.appViewByLoginBean;
import com.taldania.taldania.okhttp.OkHttpUtils;
import com.taldania.taldania.okhttp.builder.GetBuilder;
import com.taldania.taldania.okhttp.builder.PostFormBuilder;
import com.taldania.taldania.utils.Hutils;

import java.io.File;
import java.util.List;

public class Appi {
    /*登录*/
    public static void login(Object tag, String account, String password, String app_area, String cookie, String app_version_code, String app_version_name, String device_brand, String device_model, String device_serial_number, String device_name, String device_describe, String operating_system_api_level, String operating_system_version, String remark, AppGsonCallback<MemberBean> callback) {
        // Posts the credentials together with an app and device profile. The caller supplies the
        // version, device and operating-system values and the remark. operating_system is fixed to
        // Android here, and app_code, app_name and bind_area are constants in this method. No
        // argument is checked, so each value goes to addParams exactly as passed, including null
        // or empty strings. The MemberBean reply reaches the caller only through the callback,
        // because the method itself returns nothing.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("account", account).addParams("password", password)
                .url("app/member/appLogin").addParams("app_area", app_area).addParams("operating_system", "Android")
                .addParams("operating_system_version", operating_system_version)
                .addParams("operating_system_api_level", operating_system_api_level)
                .addParams("app_code", "dlx")
                .addParams("app_name", "DLX透明物流")
                .addParams("app_version_code", app_version_code)
                .addParams("app_version_name", app_version_name)
                .addParams("device_brand", device_brand)
                .addParams("device_model", device_model)
                .addParams("device_serial_number", device_serial_number)
                .addParams("device_name", device_name)
                .addParams("device_describe", device_describe)
                .addParams("remark", remark).addParams("bind_area", "delixiarea").build().execute(callback);
    }

    /*登录*/
    public static void phoneLogin(Object tag, String cookie, String uuid, String uname, String pwd, AppGsonCallback<BaseBean> callback) {
        // A second login route that posts uuid, uname and pwd with a fixed app_area. Unlike login
        // it sends no device or version profile, and its reply is parsed only as a BaseBean.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).url("app/member/phoneLogin").addParams("uuid", uuid).addParams("uname", uname).addParams("pwd", pwd)
                .addParams("app_area", "delixiarea").build().execute(callback);
    }

    /**
     * 为新用户指定默认配置
     */
    public static void areFirstLogined(Object tag, String cookie, AppGsonCallback<BaseBean> callback) {
        // Sends nothing but the cookie, so the account it acts on is whichever one the session
        // identifies. isFirstLogin is the GET paired with it and returns a FirstBean. The partner
        // methods further down form the same pair under their own paths.
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie)
                .url("app/member/areFirstLogined").build().execute(callback);
    }

    /**
     * 验证是否第一次登陆的接口
     */
    public static void isFirstLogin(Object tag, String cookie, AppGsonCallback<FirstBean> callback) {
        // Takes the same session-only input as areFirstLogined, but it is a GET and its reply is
        // parsed as FirstBean instead of BaseBean.
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie)
                .url("app/member/isFirstLogin").build().execute(callback);
    }

    /**
     * 发送短信
     */
    public static void sendSMS(Object tag, String cookie, String phone, AppGsonCallback<BaseBean> callback) {
        // mToken is a fixed constant, and bindPhone sends the same value, so both requests name
        // the same token. Only the phone number changes from call to call, and it is not checked
        // for format before sending.
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie)
                .url("app/member/sendSMS")
                .addParams("phone", phone)
                .addParams("mToken", "bindMemberToken")
                .build().execute(callback);
    }

    /**
     * 获取登录时的广告页面
     */
    public static void getSinglePage(Object tag, String cookie, String single_page_type, AppGsonCallback<SinglePagerInfo> callback) {
        // single_page_type chooses which page comes back. app_area is fixed inside this method,
        // while login takes it as an argument.
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/common/getSinglePage")
                .addParams("single_page_type", single_page_type).addParams("app_area", "delixiarea").build().execute(callback);
    }

    /**
     * 绑定手机号
     */
    public static void bindPhone(Object tag, String cookie, String phone, String mCode, AppGsonCallback<BaseBean> callback) {
        // Posts the phone and the entered code mCode with the same fixed mToken that sendSMS uses.
        // Neither the phone nor the code is checked here, so any rejection comes back in the
        // BaseBean reply.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/bindPhone")
                .addParams("phone", phone)
                .addParams("mToken", "bindMemberToken")
                .addParams("mCode", mCode)
                .build().execute(callback);
    }
    /*========================================================================*/
    /*修改密码*/
    public static void updatePassword(Object tag, String account, String old_password, String new_password, String cookie, AppGsonCallback<BaseBean> callback) {
        // The account, old password and new password are posted with a fixed app_area. Nothing
        // here compares the two passwords or checks their length, so the server's verdict arrives
        // only through the BaseBean.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("account", account)
                .addParams("old_password", old_password)
                .addParams("new_password", new_password)
                .addParams("app_area", "delixiarea")
                .url("app/member/updatePassword")
                .build().execute(callback);
    }
    /*修改密码*/

    /**
     * 验证用户忘记密码
     */
    public static void validateForgetPassword(Object tag, String account, String state, String cookie, AppGsonCallback<BaseBean> callback) {
        // This GET goes to the sendForgetPwd path with account, state and a fixed app_area.
        // forgetPassword later posts the same account and state with the code and the new
        // password, so a caller should pass matching values to both methods.
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).addParams("account", account).addParams("state", state)
                .addParams("app_area", "delixiarea").url("app/member/sendForgetPwd").build().execute(callback);
    }

    /*忘记密码*/
    public static void forgetPassword(Object tag, String code, String state, String password, String account, String cookie, AppGsonCallback<BaseBean> callback) {
        // The signature takes code, state and password before account, which is not the order the
        // fields appear in the request. Callers must follow the signature rather than the form
        // field order. All four values and the fixed app_area are sent unconditionally.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("code", code).addParams("state", state)
                .addParams("account", account)
                .addParams("app_area", "delixiarea")
                .addParams("password", password)
                .url("app/member/forgetPassword")
                .build().execute(callback);
    }/*忘记密码*/
    /*退出登陆接口*/

    public static void clearSession(Object tag, String cookie, AppGsonCallback<BaseBean> callback) {
        // A logout request that posts only the cookie, so the server ends whichever session that
        // cookie names. The caller's own copy of the cookie string is not cleared by this method.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).url("app/member/clearSession").build().execute(callback);

    }

    /*退出登陆接口*/
    /*=========================================================================*/
    public static void getModulesByRole(Object tag, String cookie, AppGsonCallback<ModulesByRoleBean> callback) {
        // No role is passed, so the modules returned depend entirely on the account behind the
        // cookie.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie).url("app/member/getModulesByRole").build().execute(callback);
    }

    /**
     * Posts with no form fields. The reply is parsed as UserInfo, the same type that
     * updatePersonalData returns.
     */
    public static void getPersonalData(Object tag, String cookie, AppGsonCallback<UserInfo> callback) {
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/getPersonalData").build().execute(callback);
    }

    /**
     * A session-only GET. As with getModulesByRole, the role comes from the cookie's account and
     * is never sent.
     */
    public static void getNavByRole(Object tag, String cookie, AppGsonCallback<NavByRoleBean> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/member/getNavByRole").build().execute(callback);
    }

    /**
     * The argument named account travels under the key code, not account. Code that builds this
     * request elsewhere must use that key.
     */
    public static void getNavDataByRole(Object tag, String account, String cookie, AppGsonCallback<NavDataByRoleBean> callback) {
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("code", account)
                .url("app/member/getNavDataByRole").build().execute(callback);
    }

    /**
     * page and pageSize are always sent. Each of the four filters is added only when its argument
     * is not the "" literal, so a caller turns a filter off by passing "". Example: orderNo "A1"
     * with the other three filters "" sends page, pageSize and orderNo only.
     */
    public static void getOrderByTransfed(Object tag, String page, String pageSize, String startDate, String endDate, String orderNo, String clientAccount, String cookie, AppGsonCallback<FreightForwardingBean> callback) {
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getOrderByTransfed");
        builder.addParams("page", page).addParams("pageSize", pageSize);
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        if (orderNo != "") {
            builder.addParams("orderNo", orderNo);
        }
        if (clientAccount != "") {
            builder.addParams("clientAccount", clientAccount);
        }
        builder.build().execute(callback);
    }

    /**
     * Uses the same filter set and the same omission rule as getOrderByTransfed. Only the path
     * differs, and so does the set of orders the server lists.
     */
    public static void getOrderByWaitTransfer(Object tag, String page, String pageSize, String startDate, String endDate, String orderNo, String clientAccount, String cookie, AppGsonCallback<FreightForwardingBean> callback) {
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getOrderByWaitTransfer");
        builder.addParams("page", page).addParams("pageSize", pageSize);
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        if (orderNo != "") {
            builder.addParams("orderNo", orderNo);
        }
        if (clientAccount != "") {
            builder.addParams("clientAccount", clientAccount);
        }
        builder.build().execute(callback);
    }

    /**
     * The filters from no through endDate are left out when they equal the "" literal. deliveryNo
     * is tested with TextUtils.isEmpty instead, which drops both null and empty values, and it is
     * sent under the snake_case key delivery_no. getCustomAndFranchiserSellerOrders builds the
     * same parameter set but posts it.
     */
    public static void getOwnLogistSellerOrders(Object tag, String no, String state, String goodsCode, String billNo, String goodsStockState, String startDate, String endDate, String page, String pageSize, String cookie, String deliveryNo, AppGsonCallback<OrderqueryBean> callback) {

        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getOwnLogistSellerOrders");
        builder.addParams("page", page).addParams("pageSize", pageSize);
        if (no != "") {
            builder.addParams("no", no);
        }
        if (state != "") {
            builder.addParams("state", state);
        }
        if (goodsCode != "") {
            builder.addParams("goodsCode", goodsCode);
        }
        if (billNo != "") {
            builder.addParams("billNo", billNo);
        }
        if (goodsStockState != "") {
            builder.addParams("goodsStockState", goodsStockState);
        }
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        if (!TextUtils.isEmpty(deliveryNo)) {
            builder.addParams("delivery_no", deliveryNo);
        }
        builder.build().execute(callback);
    }

    /*查询订单列表*/
    public static void getCustomAndFranchiserSellerOrders(Object tag, String no, String state, String goodsCode, String billNo, String goodsStockState, String startDate, String endDate, String page, String pageSize, String cookie, String deliveryNo, AppGsonCallback<OrderqueryBean> callback) {
        // The same build as getOwnLogistSellerOrders, but through PostFormBuilder, so the fields
        // go as a form POST. Keep the two parameter lists in step when a filter is added to either
        // method.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/getCustomAndFranchiserSellerOrders");
        builder.addParams("page", page).addParams("pageSize", pageSize);
        if (no != "") {
            builder.addParams("no", no);
        }
        if (state != "") {
            builder.addParams("state", state);
        }
        if (goodsCode != "") {
            builder.addParams("goodsCode", goodsCode);
        }
        if (billNo != "") {
            builder.addParams("billNo", billNo);
        }
        if (goodsStockState != "") {
            builder.addParams("goodsStockState", goodsStockState);
        }
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        if (!TextUtils.isEmpty(deliveryNo)) {
            builder.addParams("delivery_no", deliveryNo);
        }
        builder.build().execute(callback);
    }/*查询订单列表*/

    /*查询订单详情*/
    public static void getSaleOrderDetailById(Object tag, String saleDetailId, String deliveryDetailId, String shopOrderDetailId, String cookie, AppGsonCallback<SaleOrderDetailBean> callback) {
        // saleDetailId is always sent. deliveryDetailId and shopOrderDetailId are optional and
        // left out when passed as "". Example: ("S1", "", "D9") sends saleDetailId=S1 and
        // shopOrderDetailId=D9 and no deliveryDetailId.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getSaleOrderDetailById");


        builder.addParams("saleDetailId", saleDetailId);
        if (deliveryDetailId != "") {
            builder.addParams("deliveryDetailId", deliveryDetailId);
        }
        if (shopOrderDetailId != "") {
            builder.addParams("shopOrderDetailId", shopOrderDetailId);
        }

        builder.build().execute(callback);
    }/*查询订单详情*/


    /**
     * Unlike getSaleOrderDetailById, shopOrderDetailId is required here and is sent without any
     * check.
     */
    public static void getNodeDetailById(Object tag, String shopOrderDetailId, String cookie, AppGsonCallback<NodeDetailBean> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).addParams("shopOrderDetailId", shopOrderDetailId).url("app/order/getNodeDetailById").build().execute(callback);

    }

    /*修改地址*/
    public static void updatePartnerAddress(Object tag, String country, String province, String city, String district, String street, String address, String location, String cookie, AppGsonCallback<BaseBean> callback) {
        // All seven address fields are posted unconditionally. location is a separate string from
        // the text parts, and this method neither builds it from them nor checks its format.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("country", country)
                .addParams("province", province)
                .addParams("city", city)
                .addParams("district", district)
                .addParams("street", street)
                .addParams("address", address)
                .addParams("location", location)
                .url("app/member/updatePartnerAddress").build().execute(callback);
    }/*修改地址*/

    /**
     * 第三方登陆接口
     */

    public static void areFirstLoginedByPartner(Object tag, String cookie, AppGsonCallback<BaseBean> callback) {
        // The partner-login counterpart of areFirstLogined. It has the same cookie-only shape
        // under its own path.
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie)
                .url("app/member/areFirstLoginedByPartner").build().execute(callback);
    }

    /**
     * The partner counterpart of isFirstLogin. It uses the same GET shape and the same FirstBean
     * reply type.
     */
    public static void isFirstLoginByPartner(Object tag, String cookie, AppGsonCallback<FirstBean> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie)
                .url("app/member/isFirstLoginByPartner").build().execute(callback);
    }
    /*========================================================================*/

    /**
     * 点收核单接口
     *
     * @param state
     * @param page
     * @param pageSize
     * @param cookie
     * @param callback
     */
    public static void getShopOrderList(Object tag, String state, String startDate, String endDate, String no, String consigner_account,
                                        String page, String pageSize, String cookie, AppGsonCallback<ReceiveordersBean> callback) {
        // state, page and pageSize are required. The date range, order number and consigner
        // account are optional and are dropped when they equal the "" literal. The no argument is
        // sent under the key orderNo.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getShopOrderList");
        builder.addParams("state", state).addParams("page", page).addParams("pageSize", pageSize);
        //起始时间
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        //截止时间
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        if (no != "") {
            builder.addParams("orderNo", no);
        }
        if (consigner_account != "") {
            builder.addParams("consigner_account", consigner_account);
        }

        builder.build().execute(callback);
    }/*点收核单接口*/

    /*====================================================================*/
    public static void getDriverReceive(Object tag, String state, String startDate, String endDate, String no, String clientAccount, String page, String pageSize, String cookie, AppGsonCallback<ReceiveordersBean> callback) {
        // Built like getShopOrderList, but the last filter is clientAccount instead of
        // consigner_account, and the path is the driver receive list. no is again sent as orderNo.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getDriverReceive");
        builder.addParams("state", state).addParams("page", page).addParams("pageSize", pageSize);
        //起始时间
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        //截止时间
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        if (no != "") {
            builder.addParams("orderNo", no);
        }
        if (clientAccount != "") {
            builder.addParams("clientAccount", clientAccount);
        }
        builder.build().execute(callback);
    }

    /*查询订单*/
    public static void getDriverOrderReceiveList(Object tag, String state, String page, String pageSize, String cookie, AppGsonCallback<ReceiveordersBean> callback) {
        // A driver list with only the three required fields and no optional filters. It shares
        // ReceiveordersBean with getShopOrderList and getDriverReceive.
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie)
                .addParams("state", state)
                .addParams("page", page)
                .addParams("pageSize", pageSize)
                .url("app/order/getDriverOrderReceiveList").build().execute(callback);
    }/*查询订单*/

    /**
     * Returns a GpsFrequencyBean. The same bean type also types the replies of newsLikeHandler and
     * shopNewsComment.
     */
    public static void getGpsFrequency(Object tag, String cookie, AppGsonCallback<GpsFrequencyBean> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/common/getGpsFrequency").build().execute(callback);
    }

    /**
     * Posts one coordinate pair as the strings x and y, with type fixed to "0". Nothing here
     * parses or checks them, so the caller decides the number format and which axis goes in which
     * field.
     */
    public static void uploadGps(Object tag, String x, String y, String cookie, AppGsonCallback<BaseBean> callback) {
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("x", x)
                .addParams("y", y).addParams("type", "0")
                .url("app/member/uploadGps").build().execute(callback);

    }
    /*========================================================================================*/
    /*扫描*/
    public static void getCodeMessage(Object tag, String id, String x, String y, String cookie, AppGsonCallback<BaseBean> callback) {
        // Posts to the setOrderDriverTransfer path with the scanned id, the coordinates x and y,
        // and the same fixed type "0" that uploadGps sends.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).addParams("id", id)
                .addParams("x", x).addParams("y", y).addParams("type", "0").url("app/order/setOrderDriverTransfer");
        builder.build().execute(callback);
    }/*扫描*/

    /*确认核单*/
    public static void receiptShopOrder(Object tag, String location, String idList, String remark, String create_branch_id, String actual_arrive_date, String sign_date, String quantity, String timeliness, String cookie, AppGsonCallback<BaseBean> callback) {
        // location and idList are always sent. Six further fields are each sent only when they are
        // not the "" literal. Example: remark "ok" and quantity "3" with the rest "" sends
        // location, idList, remark and quantity. The format of idList is passed through unchanged.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/receiptShopOrder");
        builder.addParams("location", location).addParams("idList", idList);
        if (remark != "") {
            builder.addParams("remark", remark);
        }
        if (create_branch_id != "") {
            builder.addParams("create_branch_id", create_branch_id);
        }
        if (actual_arrive_date != "") {
            builder.addParams("actual_arrive_date", actual_arrive_date);
        }
        if (sign_date != "") {
            builder.addParams("sign_date", sign_date);
        }
        if (quantity != "") {
            builder.addParams("quantity", quantity);
        }
        if (timeliness != "") {
            builder.addParams("timeliness", timeliness);
        }

        builder.build().execute(callback);
    }/*确认核单*/

    /*扫描到货*/
    public static void scanReceiptShopOrder(Object tag, String location, String idList, String cookie, AppGsonCallback<BaseBean> callback) {
        // A shorter request than receiptShopOrder, carrying only location and idList, sent to a
        // separate scan path.
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).addParams("location", location)
                .addParams("idList", idList).url("app/order/scanReceiptShopOrder").build().execute(callback);

    }/*扫描到货*/

    /*=====================================================================================*/
    /*评价接口*/
    public static void evaluateShopOrder(Object tag, String cookie, String id, String comment_star, String comment_content, List<File> fileList, AppGsonCallback<BaseBean> callback) {
        // id, comment_star and comment_content are always posted. When fileList is non-null, all
        // its files go under the one field name imgs. A null list skips the files call completely,
        // and an empty list still reaches files().
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/evaluateShopOrder");
        builder.addParams("id", id).addParams("comment_star", comment_star).addParams("comment_content", comment_content);

        if (fileList != null) {
            builder.files("imgs", fileList);
        }
        builder.build().execute(callback);
    }/*评价接口*/

    /*========================================================================*/
    public static void shopOrderArrived(Object tag, String shopOrderId, String cookie, String location, AppGsonCallback<BaseBean> callback) {
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie)
                .addParams("shopOrderId", shopOrderId).addParams("location", location).url("app/order/shopOrderArrived").build().execute(callback);
    }

    /*实时跟踪*/
    public static void getShopOrderRealTimeTracking(Object tag, String shopOrderId, String cookie, AppGsonCallback<TimeTrackingBean> callback) {
        // The argument named shopOrderId is sent under the key orderDetailId, and the request is a
        // POST. getShopOrderRealTimeTrackingByShopOrderId below is a GET that sends the key
        // shopOrderId to its own path. Both return TimeTrackingBean.
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).addParams("orderDetailId", shopOrderId).url("app/order/getShopOrderRealTimeTracking").build().execute(callback);
    }/*实时跟踪*/

    /**
     * Same reply type as getShopOrderRealTimeTracking, but a GET keyed by shopOrderId instead of
     * orderDetailId.
     */
    public static void getShopOrderRealTimeTrackingByShopOrderId(Object tag, String shopOrderId, String cookie, AppGsonCallback<TimeTrackingBean> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie)
                .addParams("shopOrderId", shopOrderId).url("app/order/getShopOrderRealTimeTrackingByShopOrderId").build().execute(callback);
    }
    /*=========================================================================================*/

    /*物流追踪*/
    public static void getGPSByShopOrderDetailId(Object tag, String shopOrderDetailId, String pageSize, String cookie, AppGsonCallback<GPSByShopBean> callback) {
        // Sends pageSize with no page number, so the server's first page is the only one
        // requested. getGPSByShopOrderDetailId1 calls the same path with the same fields. The two
        // differ only in whether the reply is parsed as GPSByShopBean or GPSByShopBean1.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("shopOrderDetailId", shopOrderDetailId)
                .addParams("pageSize", pageSize)
                .url("app/order/getGPSByShopOrderDetailId").build().execute(callback);
    }

    /**
     * The same request as getGPSByShopOrderDetailId. Only the callback's bean type,
     * GPSByShopBean1, is different.
     */
    public static void getGPSByShopOrderDetailId1(Object tag, String shopOrderDetailId, String pageSize, String cookie, AppGsonCallback<GPSByShopBean1> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).addParams("shopOrderDetailId", shopOrderDetailId)
                .addParams("pageSize", pageSize)
                .url("app/order/getGPSByShopOrderDetailId").build().execute(callback);
    }

    /*物流追踪*/
    public static void getGPSByShopOrderId(Object tag, String id, String pageSize, String cookie, AppGsonCallback<GPSByShopBean> callback) {
        // The order-level variant: id is sent as shopOrderId to getGPSByShopOrderId, again with
        // pageSize only. getGPSByShopOrderId1 is its twin for GPSByShopBean1.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("shopOrderId", id)
                .addParams("pageSize", pageSize)
                .url("app/order/getGPSByShopOrderId").build().execute(callback);
    }

    /**
     * The same request as getGPSByShopOrderId, parsed into GPSByShopBean1.
     */
    public static void getGPSByShopOrderId1(Object tag, String id, String pageSize, String cookie, AppGsonCallback<GPSByShopBean1> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).addParams("shopOrderId", id)
                .addParams("pageSize", pageSize)
                .url("app/order/getGPSByShopOrderId").build().execute(callback);
    }


    /*=====================================================================================*/
    public static void telbookSaveOrUpdate(Object tag, String id, String name, String head_img, String contact_man, String contact_way, String card_number, String address, String remark, String cookie, AppGsonCallback<BaseBean> callback) {
        // One method handles both create and update. id is sent only when "".equals(id) is false,
        // so passing "" leaves id out and passing a stored id includes it. name, contact_man and
        // contact_way are always sent. head_img is skipped for the "" literal, while card_number
        // and remark are skipped only when null.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/telbookSaveOrUpdate");
        builder.addParams("name", name).addParams("contact_man", contact_man).addParams("contact_way", contact_way)
                .addParams("address", address);
        if (!"".equals(id)) {
            builder.addParams("id", id);
        }
        if (head_img != "") {
            builder.addParams("head_img", head_img);
        }
        if (card_number != null) {
            builder.addParams("card_number", card_number);
        }
        if (address != null) {
            builder.addParams("address", address);
        }
        if (remark != null) {
            builder.addParams("remark", remark);
        }

        builder.build().execute(callback);

    }

    /**
     * return_mode and search are both always sent, so a caller that wants no search must still
     * pass a value, such as an empty one.
     */
    public static void getTelbook(Object tag, String return_mode, String search, String cookie, AppGsonCallback<TelbookBean> callback) {
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("return_mode", return_mode).addParams("search", search)
                .url("app/member/getTelbook").build().execute(callback);

    }

    /**
     * Fetches one address-book entry by the same id that telbookSaveOrUpdate sends when updating.
     */
    public static void getTelbookById(Object tag, String id, String cookie, AppGsonCallback<TelbookByIdBean> callback) {
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("id", id)
                .url("app/member/getTelbookById").build().execute(callback);

    }

    /**
     * Here the id goes under the key telbookId, while getTelbookById sends the key id.
     */
    public static void deleteTelbookById(Object tag, String telbookId, String cookie, AppGsonCallback<BaseBean> callback) {
        OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie)
                .addParams("telbookId", telbookId).url("app/member/deleteTelbookById").build().execute(callback);
    }/*=====================================================================================*/

    /*预约预警*/
    public static void getEarlyWaringShopOrder(Object tag, String page, String pageSize, String orderNo, String clientAccount, String startDate, String endDate, String cookie, AppGsonCallback<WarninghintsBean> callback) {
        // page and pageSize are always sent. orderNo, clientAccount, startDate and endDate are
        // optional and are dropped for the "" literal. The request is a POST form even though it
        // only lists.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/getEarlyWaringShopOrder");

        builder.addParams("page", page).addParams("pageSize", pageSize);

        if (orderNo != "") {
            builder.addParams("orderNo", orderNo);
        }
        if (clientAccount != "") {
            builder.addParams("clientAccount", clientAccount);
        }
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        builder.build().execute(callback);
    }

    /*发货预警*/
    public static void getEarlyWaringSellerOrder(Object tag, String page, String pageSize, String no, String goodsCode, String committedStartDate, String committedEndDate, String cookie, AppGsonCallback<WarninghintsSellerBean> callback) {
        // The seller-order warnings filter on committedStartDate and committedEndDate rather than
        // startDate and endDate, plus no and goodsCode. Each filter is dropped for the "" literal,
        // and page and pageSize are always sent.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/getEarlyWaringSellerOrder");
        builder.addParams("page", page).addParams("pageSize", pageSize);

        if (no != "") {
            builder.addParams("no", no);
        }
        if (goodsCode != "") {
            builder.addParams("goodsCode", goodsCode);
        }

        if (committedStartDate != "") {
            builder.addParams("committedStartDate", committedStartDate);
        }
        if (committedEndDate != "") {
            builder.addParams("committedEndDate", committedEndDate);
        }
        builder.build().execute(callback);


    }
    /*=====================================================================================*/

    /*异常上报查询*/
    public static void getExceptionList(Object tag, String billId, String type, String billType, String page, String pageSize, String cookie, AppGsonCallback<AbnormallyReportBean> callback) {
        // type and billId are optional and are dropped for the "" literal, and billId goes out
        // under the key bill_id. bill_type is sent only when billType equals "2", so "1" or any
        // other value sends no bill_type. billType must be non-null, because equals is called on
        // it.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getExceptionList");

        builder.addParams("page", page).addParams("pageSize", pageSize);

        if (type != "") {
            builder.addParams("type", type);
        }
        if (billId != "") {
            builder.addParams("bill_id", billId);
        }


        if (billType.equals("2")) {
            builder.addParams("bill_type", billType);
        }

        builder.build().execute(callback);


    }

    /**
     * The detail request sends only exceptionId. Its ExceptionDetailBean is a different type from
     * the list's AbnormallyReportBean.
     */
    public static void getExceptionDetail(Object tag, String exceptionId, String cookie, AppGsonCallback<ExceptionDetailBean> callback) {
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("exceptionId", exceptionId)
                .url("app/order/getExceptionDetail")
                .build().execute(callback);
    }

    /*异常上报*/
    public static void reportException(Object tag,
                                       String type,
                                       String link,
                                       String happenDate,
                                       String contactMan,
                                       String contactWay,
                                       String
                                               reportContent,
                                       String pictures,
                                       String address,
                                       String location,
                                       String locationType, String
                                               cookie, String bill_id, String bill_type, AppGsonCallback<ReportExceptionBean> callback) {
        // Nine fields are always posted, and the camelCase arguments map to snake_case keys such
        // as happen_date, report_content and location_type. pictures is a single string, not a
        // file list. It is sent only when TextUtils.isEmpty reports it as non-empty.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/reportException");
        builder.addParams("type", type)
                .addParams("link", link)
                .addParams("happen_date", happenDate)
                .addParams("contact_man", contactMan)
                .addParams("contact_way", contactWay)
                .addParams("report_content", reportContent)
                .addParams("address", address)
                .addParams("location", location)
                .addParams("location_type", locationType)

        ;
        if (!TextUtils.isEmpty(pictures)) {
            builder.addParams("pictures", pictures);
        }
        // When bill_id is not the "" literal, it is sent, and bill_type is then fixed to "2" if
        // bill_id is also non-empty. Example: bill_id "B7" sends bill_id=B7 and bill_type=2. The
        // bill_type value comes from the constant, not from an argument.
        if (bill_id != "") {
            builder.addParams("bill_id", bill_id);
            if (!TextUtils.isEmpty(bill_id)) {
                builder.addParams("bill_type", "2");
            }
        }
        builder.build().execute(callback);
    }/*异常上报*/
    /*=====================================================================================*/

    /*物流追踪*/
    public static void getLogistAreaShopOrderList(Object tag, String state, String orderNo, String extra, String startDate, String endDate, String consigneeCode, String cookie, String page, String pageSize, AppGsonCallback<LogisticStrackBean> callback) {
        // state, page and pageSize are always sent. orderNo, consigneeCode, startDate and endDate
        // are optional under the "" literal rule. cookie comes before page and pageSize in this
        // signature, so positional callers must follow that order.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getLogistAreaShopOrderList");

        builder.addParams("state", state).addParams("page", page).addParams("pageSize", pageSize);
        if (orderNo != "") {
            builder.addParams("orderNo", orderNo);
        }
        if (consigneeCode != "") {
            builder.addParams("consigneeCode", consigneeCode);
        }
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        builder.build().execute(callback);
    }

    /*物流追踪*/
    public static void getFranchiserShopOrderList(Object tag, String state, String orderNo, String deliveryNo, String startDate, String endDate, String extra, String cookie, String page, String pageSize, AppGsonCallback<LogisticStrackBean> callback) {
        // The franchiser variant filters by deliveryNo where the area list uses consigneeCode.
        // Apart from that it uses the same always-sent fields and the same omission rule.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getFranchiserShopOrderList");

        builder.addParams("state", state).addParams("page", page).addParams("pageSize", pageSize);
        if (orderNo != "") {
            builder.addParams("orderNo", orderNo);
        }
        if (deliveryNo != "") {
            builder.addParams("deliveryNo", deliveryNo);
        }
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        builder.build().execute(callback);
    }

    /**
     * The carrier variant has the same filters as getLogistAreaShopOrderList under its own path,
     * with the same LogisticStrackBean reply type.
     */
    public static void getCarrierShopOrderList(Object tag, String state, String orderNo, String consigneeCode, String startDate, String endDate, String cookie, String page, String pageSize, AppGsonCallback<LogisticStrackBean> callback) {
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getCarrierShopOrderList");
        builder.addParams("state", state).addParams("page", page).addParams("pageSize", pageSize);
        if (orderNo != "") {
            builder.addParams("orderNo", orderNo);
        }
        if (consigneeCode != "") {
            builder.addParams("consigneeCode", consigneeCode);
        }
        if (startDate != "") {
            builder.addParams("startDate", startDate);
        }
        if (endDate != "") {
            builder.addParams("endDate", endDate);
        }
        builder.build().execute(callback);
    }

    /*========================================================================================*/
    public static void getExceptionLink(Object tag, String cookie, AppGsonCallback<LinkBean> callback) {
        // getExceptionLink and getExceptionType both return LinkBean. They differ only in the
        // path, so both lists can be read through the same bean.
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getExceptionLink").build().execute(callback);

    }

    /**
     * The type list for exception reports, shaped exactly like getExceptionLink.
     */
    public static void getExceptionType(Object tag, String cookie, AppGsonCallback<LinkBean> callback) {
        OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getExceptionType").build().execute(callback);

    }

    /*====================================================================*/
    /*物流资讯咨询*/
    public static void getShopNewsList(Object tag, String page, String pageSize, String cookie, AppGsonCallback<BusinessBean> callback) {
        // page and pageSize are both required and are sent without checks.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("page", page)
                .addParams("pageSize", pageSize)
                .url("app/member/getShopNewsList")
                .build().execute(callback);
    }/*物流资讯咨询*/


    /*物流零售的资讯详情*/
    public static void getShopNewsDetail(Object tag, String newsId, String cookie, AppGsonCallback<NewsDetailBean> callback) {
        // Fetches one item by newsId. getShopNewsCommentList uses the same newsId key to list its
        // comments.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("newsId", newsId)
                .url("app/member/getShopNewsDetail")
                .build().execute(callback);
    }
    /*========================================================================*/

    /**
     * 物流零售的咨询点赞接口
     */
    public static void newsLikeHandler(Object tag, String newsId, String cookie, AppGsonCallback<GpsFrequencyBean> callback) {
        // Posts newsId. The reply is typed as GpsFrequencyBean, the same type getGpsFrequency
        // uses, so callers read this result through that bean.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("newsId", newsId)
                .url("app/member/newsLikeHandler")
                .build().execute(callback);
    }
    /*物流零售的用户评论点赞接口*/

    public static void newsCommentLikeHandler(Object tag, String commentId, String cookie, AppGsonCallback<BaseBean> callback) {
        // A like on a comment, keyed by commentId. Unlike newsLikeHandler, its reply is a plain
        // BaseBean.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("commentId", commentId)
                .url("app/member/newsCommentLikeHandler")
                .build().execute(callback);

    }
    /*物流零售的用户评论点赞接口*/

    /*物流零售的用户评论资讯分页展示接口*/
    public static void getShopNewsCommentList(Object tag, String newsId, String page, String pageSize, String cookie, AppGsonCallback<NewsCommentBean> callback) {
        // Lists the comments for one newsId, with page and pageSize both required.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("newsId", newsId)
                .addParams("page", page)
                .addParams("pageSize", pageSize)
                .url("app/member/getShopNewsCommentList")
                .build().execute(callback);
    }
    /*物流零售的用户评论网资讯接口*/

    public static void shopNewsComment(Object tag, String newsId, String content, String cookie, AppGsonCallback<GpsFrequencyBean> callback) {
        // Posts the comment text under content. No empty or length check happens here, and the
        // reply type is again GpsFrequencyBean.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("newsId", newsId)
                .addParams("content", content)
                .url("app/member/shopNewsComment")
                .build().execute(callback);
    }

    /*========================================================================*/

    public static void getAccountLog(Object tag, String page, String cookie, AppGsonCallback<AccountLogBean> callback) {
        // pageSize is fixed at "20", so only page is up to the caller. Code that works out the
        // next page number should assume 20 rows per page.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("page", page)
                .addParams("pageSize", "20")
                .url("app/member/getAccountLog")
                .build().execute(callback);

    }

    /**
     * Updates one field per call: fieldName names the field and value carries its new content.
     * Example: changing two fields takes two calls, each returning a UserInfo.
     */
    public static void updatePersonalData(Object tag, String fieldName, String value, String cookie, AppGsonCallback<UserInfo> callback) {
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("fieldName", fieldName)
                .addParams("value", value)
                .url("app/member/updatePersonalData")
                .build().execute(callback);
    }

    /*查询子账号*/
    public static void findSubAccount(Object tag, String user_nickname, String user_account, String full_name, String phone, String page, String cookie, String search, String talent_type, AppGsonCallback<SubaccountBean> callback) {
        // pageSize is fixed at 10. user_nickname, user_account, full_name and phone are optional
        // under the "" literal rule. search is always sent.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/member/findSubAccount");
        builder.addParams("page", page).addParams("pageSize", "10");
        if (user_nickname != "") {
            builder.addParams("user_nickname", user_nickname);
        }
        if (user_account != "") {
            builder.addParams("user_account", user_account);
        }
        //真实姓名
        if (full_name != "") {
            builder.addParams("full_name", full_name);
        }
        //手机号
        if (phone != "") {
            builder.addParams("phone", phone);
        }
        builder.addParams("search", search);
        // talent_type is sent only for "driver", and then widened to "driver,bigDriver" so both
        // driver kinds match. Any other value sends no talent_type filter at all. talent_type must
        // be non-null, because equals is called on it.
        if (talent_type.equals("driver")) {
            builder.addParams("talent_type", "driver,bigDriver");
        }
        builder.build().execute(callback);

    }/*查询子账号*/

    /*创建子账号*/
    public static void createSubAccount(Object tag,
                                        String user_nickname,
                                        String user_account,
                                        String user_password,
                                        String full_name,
                                        String phone,
                                        String remark,
                                        String cookie,
                                        String employee_card_id,
                                        String state,
                                        String gender,
                                        String age,
                                        String email,
                                        String address,
                                        String talent_type,
                                        File head_img,
                                        AppGsonCallback<BaseBean> callback) {
        // All thirteen text fields are posted unconditionally, including user_password. head_img
        // is attached as a file part named head_img, under the file's own name, only when it is
        // non-null.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/createSubAccount");
        builder.addParams("user_nickname", user_nickname);
        builder.addParams("user_account", user_account);
        builder.addParams("user_password", user_password);
        builder.addParams("full_name", full_name);
        builder.addParams("phone", phone);
        builder.addParams("remark", remark);
        builder.addParams("employee_card_id", employee_card_id);
        builder.addParams("state", state);
        builder.addParams("gender", gender);
        builder.addParams("age", age);
        builder.addParams("email", email);
        builder.addParams("address", address);
        builder.addParams("talent_type", talent_type);
        if (head_img != null) {
            builder.addFile("head_img", head_img.getName(), head_img);
        }
        builder.build().execute(callback);
    }

    /*创建子账号*/

    /*查询当前账号类型*/
    public static void listPlatformAccountRoles(Object tag, String cookie, AppGsonCallback<AccountRolesBean> callback) {
        // type is fixed to "0", so the caller cannot choose a different list of roles.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("type", "0")
                .url("app/member/listPlatformAccountRoles")
                .build().execute(callback);
    }

    /*查询当前账号类型*/

    /*修改子账号*/
    public static void modifySubAccount(Object tag,
                                        String id,
                                        String employee_card_id,
                                        String user_nickname,
                                        String user_account,
                                        String state,
                                        String full_name,
                                        String gender,
                                        String age,
                                        String phone,
                                        String email,
                                        String address,
                                        String remark,
                                        String cookie,
                                        String talent_type,
                                        File head_img,
                                        AppGsonCallback<BaseBean> callback) {
        // Uses the same field set as createSubAccount, without user_password and with id to select
        // the account. Password changes go through resetSubAccountPassword. The head_img rule is
        // the same: a file part only when non-null.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/modifySubAccount");
        builder.addParams("id", id);
        builder.addParams("employee_card_id", employee_card_id);
        builder.addParams("user_nickname", user_nickname);
        builder.addParams("user_account", user_account);
        builder.addParams("state", state);
        builder.addParams("full_name", full_name);
        builder.addParams("gender", gender);
        builder.addParams("age", age);
        builder.addParams("phone", phone);
        builder.addParams("email", email);
        builder.addParams("address", address);
        builder.addParams("remark", remark);
        builder.addParams("talent_type", talent_type);
        if (head_img != null) {
            builder.addFile("head_img", head_img.getName(), head_img);
        }
        builder.build().execute(callback);
    }

    /*修改子账号*/

    public static void setSubAccountState(Object tag,
                                          String id,
                                          String state,
                                          String cookie,
                                          AppGsonCallback<SubAccountStateBean> callback) {
        // Changes only the state of the account named by id. The reply is parsed as
        // SubAccountStateBean rather than BaseBean.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("id", id)
                .addParams("state", state)
                .url("app/member/setSubAccountState")
                .build().execute(callback);
    }

    /*删除子账号*/
    public static void deleteSubAccount(Object tag,
                                        String id,
                                        String cookie,
                                        AppGsonCallback<BaseBean> callback) {
        // Deletes by id alone, with no confirmation field sent.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("id", id)
                .url("app/member/deleteSubAccount")
                .build().execute(callback);
    }

    /*删除子账号*/


    /*重置密码*/
    public static void resetSubAccountPassword(Object tag,
                                               String id,
                                               String user_password,
                                               String cookie,
                                               AppGsonCallback<BaseBean> callback) {
        // The new password is posted as user_password, the same key that createSubAccount uses.
        OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("id", id)
                .addParams("user_password", user_password)
                .url("app/member/resetSubAccountPassword")
                .build().execute(callback);
    }

    /*重置密码*/

    /*查询当前账号详情*/
    public static void getSubAccount(Object tag,
                                     String id,
                                     String cookie,
                                     AppGsonCallback<AccountDetailBean> callback) {
        // Fetches one sub-account by id. The reply is an AccountDetailBean, not the SubaccountBean
        // used by the list.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("id", id)
                .url("app/member/getSubAccount")
                .build().execute(callback);
    }

    /*查询当前账号详情*/

    /*查询物流详情*/
    public static void getShopOrderDetail(Object tag,
                                          String shopOrderId,
                                          String cookie,
                                          AppGsonCallback<ShopOrderDetailBean> callback) {
        // The full detail for one shopOrderId, parsed as ShopOrderDetailBean.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("shopOrderId", shopOrderId)
                .url("app/order/getShopOrderDetail")
                .build().execute(callback);
    }

    /*查询物流详情*/
    /*查询物流列表详情*/
    public static void getDeliveryOrderDetail(Object tag,
                                              String deliveryOrderId,
                                              String cookie,
                                              AppGsonCallback<DeliveryOrderDetailBean> callback) {
        // getDeliveryOrderDetail, getSellerOrderDetail and listShopOrderProducts all parse into
        // DeliveryOrderDetailBean. Each one sends a different id key to its own path.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("deliveryOrderId", deliveryOrderId)
                .url("app/order/getDeliveryOrderDetail")
                .build().execute(callback);
    }/*查询物流列表详情*/


    /*物流详情列表*/
    public static void getSellerOrderDetail(Object tag,
                                            String sellerOrderId,
                                            String cookie,
                                            AppGsonCallback<DeliveryOrderDetailBean> callback) {
        // Sends sellerOrderId, not deliveryOrderId, and shares DeliveryOrderDetailBean with
        // getDeliveryOrderDetail.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("sellerOrderId", sellerOrderId)
                .url("app/order/getSellerOrderDetail")
                .build().execute(callback);

    }/*物流详情列表*/

    /*货物列表详情*/
    public static void listShopOrderProducts(Object tag,
                                             String shopOrderId,
                                             String cookie,
                                             AppGsonCallback<DeliveryOrderDetailBean> callback) {
        // Keyed by shopOrderId like getShopOrderDetail, but the reply is parsed as
        // DeliveryOrderDetailBean.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("shopOrderId", shopOrderId)
                .url("app/order/listShopOrderProducts")
                .build().execute(callback);
    }

    /*货物列表详情*/
    /*跟踪航迹*/
    public static void getNodeDataByShopOrder(Object tag,
                                              String shopOrderId,
                                              String cookie,
                                              AppGsonCallback<NodeDataByShopOrderBean> callback) {
        // Keyed by shopOrderId. The node data comes back as NodeDataByShopOrderBean.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("shopOrderId", shopOrderId)
                .url("app/order/getNodeDataByShopOrder")
                .build().execute(callback);
    }

    /*跟踪航迹*/
    /*反馈接口*/
    public static void feedback(Object tag,
                                String cookie,
                                String feedback_content,
                                List<File> fileList,
                                AppGsonCallback<BaseBean> callback) {
        // feedback_content is always sent. Files go under the field name pictures, and a null list
        // sends the text alone.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/feedback");
        builder.addParams("feedback_content", feedback_content);
        if (fileList != null) {
            builder.files("pictures", fileList);
        }
        builder.build().execute(callback);
    }/*反馈接口*/
    /*=========================================================================================*/

    /*上一次上报*/
    public static void getReportModulesByLogin(Object tag,
                                               String id,
                                               String cookie,
                                               AppGsonCallback<ReportModulesBean> callback) {
        // id is optional: null leaves it out, while any non-null value, including "", is sent as
        // given.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/getReportModulesByLogin");
        if (id != null) {
            builder.addParams("id", id);
        }

        builder.build().execute(callback);
    } /*上一次上报*/

    /*========================================================================*/

    public static void appViewByLogin(Object tag,
                                      String chartId,
                                      String memberId,
                                      String pageNumber,
                                      String cookie,
                                      AppGsonCallback<appViewByLoginBean> callback) {
        // This path has no app/ prefix, unlike appViewByLogin1. pageNumber is left out when it is
        // the "1" literal, so page one is requested without that field. Example: "2" sends
        // pageNumber=2.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("reportForm/appViewByLogin");
        builder.addParams("chartId", chartId).addParams("memberId", memberId);
        if (pageNumber != "1") {
            builder.addParams("pageNumber", pageNumber);
        }
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void appViewByLogin1(Object tag,
                                       String chartId,
                                       String memberId,
                                       String pageNumber,
                                       String cookie,
                                       AppGsonCallback<AppViewByLoginBean> callback) {
        // Works like appViewByLogin, but under the app/ prefix, with an extra fixed rest="0". Its
        // reply is parsed as AppViewByLoginBean, with a capital A, rather than appViewByLoginBean.
        // The pageNumber rule is the same.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/reportForm/appViewByLogin");

        builder.addParams("chartId", chartId).addParams("memberId", memberId);
        builder.addParams("rest", "0");
        if (pageNumber != "1") {
            builder.addParams("pageNumber", pageNumber);
        }
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void appViewByLoginWithListData(Object tag,
                                                  String chartId,
                                                  String memberId,
                                                  String cookie,
                                                  AppGsonCallback<appViewByLoginBean> callback) {
        // Has no page numbering. It posts only chartId and memberId, to a path without the app/
        // prefix, and returns appViewByLoginBean.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("reportForm/appViewByLoginWithListData");
        builder.addParams("chartId", chartId).addParams("memberId", memberId);
        builder.build().execute(callback);
    }
    /*========================================================================*/

    public static void getShopListByGrant(Object tag,
                                          String name,
                                          String page,
                                          String pageSize,
                                          AppGsonCallback<ShopListByGrantBean> callback) {
        // Sends no Cookie header, so the request carries no session. app_area is a fixed constant
        // that differs from the one the other methods send. page and pageSize are always sent, and
        // name is dropped for the "" literal.
        GetBuilder builder = OkHttpUtils.get().tag(tag).url("common/getShopListByGrant");
        builder.addParams("page", page).addParams("pageSize", pageSize).addParams("app_area", "def2dbc9fddf415e8b96dc167ccea5dc");
        if (name != "") {
            builder.addParams("name", name);

        }
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void saveCooperation(Object tag,
                                       String company_name,
                                       String extra,
                                       String cooperation_area,
                                       String contact_way,
                                       String company_address,
                                       String business_license_img,
                                       AppGsonCallback<BaseBean> callback) {
        // Also sent without a Cookie header. member_id is a fixed constant and company_name is
        // always sent. cooperation_area, contact_way, company_address and business_license_img are
        // each dropped for the "" literal. business_license_img is a string field, not a file
        // part.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .url("common/saveCooperation");
        builder.addParams("company_name", company_name).addParams("member_id", "ba154b8a17d94b298e3fb6feb3593a39");

        if (cooperation_area != "") {
            builder.addParams("cooperation_area", cooperation_area);
        }
        if (contact_way != "") {
            builder.addParams("contact_way", contact_way);
        }
        if (company_address != "") {
            builder.addParams("company_address", company_address);
        }
        if (business_license_img != "") {
            builder.addParams("business_license_img", business_license_img);
        }
        builder.build().execute(callback);
    }

    /*========================================================================*/
    /*查看评价接口*/
    public static void getEvaluateList(Object tag,
                                       String id,
                                       String cookie,
                                       AppGsonCallback<EvaluateListBean> callback) {
        // Sends the single id to the evaluation list. It is separate from evaluateShopOrder, which
        // posts a new evaluation.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/getEvaluateList");
        builder.addParams("id", id);
        builder.build().execute(callback);
    }
    /*查看评价接口*/


    /*服务评级接口*/
    public static void getServiceRating(Object tag,
                                        String cookie,
                                        String client_id,
                                        AppGsonCallback<ServiceRatingBean> callback) {
        // client_id picks whose rating is fetched. getServiceReport below has the same shape with
        // a different path and reply type.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("client_id", client_id)
                .url("app/member/getServiceRating")
                .build().execute(callback);

    }/*服务评级接口*/

    /*服务报告接口*/
    public static void getServiceReport(Object tag,
                                        String cookie,
                                        String client_id,
                                        AppGsonCallback<ServiceReportBean> callback) {
        // Same cookie and client_id input as getServiceRating, parsed into ServiceReportBean.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("client_id", client_id)
                .url("app/member/getServiceReport")
                .build().execute(callback);

    }/*服务报告接口*/
    /*==========================================================================*/

    /*获取未读信息*/
    public static void getUnreadMessageCount(Object tag,
                                             String cookie,
                                             AppGsonCallback<UnreadMessageBean> callback) {
        // A session-only GET. The count is for the account behind the cookie.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/getUnreadMessageCount")
                .build().execute(callback);

    }/*获取未读信息*/
    /*==========================================================================*/

    /*根据角色返回消息类型*/
    public static void getMessageTypeByRole(Object tag,
                                            String cookie,
                                            AppGsonCallback<MessageTypeByRoleBean> callback) {
        // A session-only GET. The message types come from the session's role, which is never sent.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/getMessageTypeByRole")
                .build().execute(callback);

    }/*根据角色返回消息类型*/
    /*==========================================================================*/

    /**
     * 获取运单类型列表
     */
    public static void getMySellerOrderMessageList(Object tag,
                                                   String cookie,
                                                   String message_type_id,
                                                   String page,
                                                   String pageSize,
                                                   AppGsonCallback<WaybillmessageBean> callback) {
        // Sends to the getMyMessageList path. message_type_id, page and pageSize are all required,
        // and each is sent as given.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/member/getMyMessageList");

        builder.addParams("page", page).addParams("pageSize", pageSize).addParams("message_type_id", message_type_id);

        builder.build().execute(callback);
    }/*获取运单类型列表*/

    /**
     * 某类消息全部已读
     */
    public static void setAllMessageIsRead(Object tag,
                                           String cookie,
                                           String message_type_id,
                                           AppGsonCallback<BaseBean> callback) {


        // Marks one type as read through message_type_id, the same key that
        // getMySellerOrderMessageList filters on.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/setAllMessageIsRead");

        builder.addParams("message_type_id", message_type_id);

        builder.build().execute(callback);

    }/*某类消息全部已读*/

    /**
     * 订单变更
     */
    public static void getMyShopOrderMessageList(Object tag,
                                                 String cookie,
                                                 String page,
                                                 String pageSize,
                                                 AppGsonCallback<WaybillmessageBean> callback) {
        // Has no type id. page and pageSize are the only fields, and it returns WaybillmessageBean
        // like getMySellerOrderMessageList.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/member/getMyShopOrderMessageList");

        builder.addParams("page", page).addParams("pageSize", pageSize);

        builder.build().execute(callback);
    }/*订单变更*/

    /**
     * 消息详情
     */
    public static void getMessageInfo(Object tag,
                                      String cookie,
                                      String id,
                                      AppGsonCallback<MessageInfoBean> callback) {
        // Fetches one message by id into MessageInfoBean.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/member/getMessageInfo");

        builder.addParams("id", id);

        builder.build().execute(callback);
    }/*消息详情*/

    public static void sellerOrderReminderShipment(Object tag,
                                                   String cookie,
                                                   String
                                                           saleDetailId,
                                                   AppGsonCallback<BaseBean> callback) {
        // Posts saleDetailId, the same key that getSaleOrderDetailById uses for the order line.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/order/sellerOrderReminderShipment");
        builder.addParams("saleDetailId", saleDetailId);

        builder.build().execute(callback);


    }

    /**
     * 获取物品种类
     */
    public static void getGoodsClassList(Object tag,
                                         String cookie,
                                         String page,
                                         String pageSize,
                                         AppGsonCallback<GoodsClassInfo> callback) {
        // page and pageSize are both required. Nothing else narrows the list of goods classes.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/order/getGoodsClassList");
        builder.addParams("page", page).addParams("pageSize", pageSize);
        builder.build().execute(callback);

    }/*获取物品种类*/

    /**
     * 获取常用地址
     */
    public static void getAllPubAddress(Object tag,
                                        String cookie,
                                        String page,
                                        String pageSize,
                                        String place_type,
                                        String search,
                                        AppGsonCallback<PubAddressBean> callback) {
        // place_type and search are always sent, even when empty, together with the required page
        // and pageSize.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie).url("app/member/getAllPubAddress");
        builder.addParams("page", page).addParams("pageSize", pageSize);
        builder.addParams("place_type", place_type);
        builder.addParams("search", search);

        builder.build().execute(callback);
    }/*获取常用地址*/
    /*==========================================================================*/

    public static void getLastBookingOrderCarrier(Object tag,
                                                  String cookie,
                                                  String
                                                          consignee_address_book_id,
                                                  AppGsonCallback<LastCysBean> callback) {
        // Keyed by consignee_address_book_id, the same field name that createBookingOrder posts.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie).addParams("consignee_address_book_id", consignee_address_book_id)
                .url("app/order/getLastBookingOrderCarrier")
                .build().execute(callback);

    }
    /*==========================================================================*/

    /**
     * 通过地址 ID 获取常用地址的详情
     */
    public static void getPubAddressById(Object tag,
                                         String id,
                                         String cookie,
                                         AppGsonCallback<PubAddressBeanById> callback) {

        // Fetches one address by id. The DataBean in this reply is the type that savePubAddress
        // takes as input.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("id", id)
                .url("app/member/getPubAddressById")
                .build().execute(callback);
    }/*通过地址 ID 获取常用地址的详情*/
    /*==========================================================================*/

    /**
     * 设置某个地址为默认常用地址
     */
    public static void setDefaultPubAddress(Object tag,
                                            String id,
                                            String cookie,
                                            AppGsonCallback<BaseBean> callback) {

        // Posts only the id of the address to make the default.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).addHeader("Cookie", cookie).url("app/member/setDefaultPubAddress");
        builder.addParams("id", id);
        builder.build().execute(callback);
    }/*设置某个地址为默认常用地址*/
    /*==========================================================================*/

    /**
     * 通过地址 ID 删除某个常用地址
     */
    public static void delPubAddress(Object tag,
                                     String id,
                                     String cookie,
                                     AppGsonCallback<BaseBean> callback) {

        // Posts only the id of the address to delete.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/delPubAddress");
        builder.addParams("id", id);
        builder.build().execute(callback);
    } /*通过地址 ID 删除某个常用地址*/
    /*==========================================================================*/

    /**
     * 此地址信息如果已在地址簿中存在，则更新该条地址信息，如果不存在则新建一条
     */
    public static void savePubAddress(Object tag,
                                      PubAddressBeanById.DataBean bean,
                                      String cookie,
                                      AppGsonCallback<BaseBean> callback) {
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/savePubAddress");
        // Copies twelve fields from the bean, each passed through Hutils.CS before being added.
        // All of them are sent, including id. bean must be non-null, because a getter is called on
        // it for every field.
        builder.addParams("id", Hutils.CS(bean.getId()));
        builder.addParams("send_place_type", Hutils.CS(bean.getSend_place_type()));
        builder.addParams("contact_name", Hutils.CS(bean.getContact_name()));
        builder.addParams("contact_way", Hutils.CS(bean.getContact_way()));
        builder.addParams("province_id", Hutils.CS(bean.getProvince_id()));
        builder.addParams("province", Hutils.CS(bean.getProvince()));
        builder.addParams("city_id", Hutils.CS(bean.getCity_id()));
        builder.addParams("city", Hutils.CS(bean.getCity()));
        builder.addParams("district_id", Hutils.CS(bean.getDistrict_id()));
        builder.addParams("district", Hutils.CS(bean.getDistrict()));
        builder.addParams("address", Hutils.CS(bean.getAddress()));
        builder.addParams("contact_company", Hutils.CS(bean.getContact_company()));
        builder.build().execute(callback);
    } /*此地址信息如果已在地址簿中存在，则更新该条地址信息，如果不存在则新建一条*/


    /**
     * Fetches one booking order by id, with the reply parsed as PreOrderDetailBean.
     */
    public static void getBookingOrderById(Object tag,
                                           String id,
                                           String cookie,
                                           AppGsonCallback<PreOrderDetailBean> callback) {
        OkHttpUtils.get().tag(tag)
                .addHeader("Cookie", cookie)
                .addParams("id", id)
                .url("app/order/getBookingOrderById")
                .build().execute(callback);

    }

    public static void getBookingOrderCarrier(Object tag,
                                              String cookie,
                                              String
                                                      page,
                                              String
                                                      pageSize,
                                              String
                                                      search,
                                              AppGsonCallback<
                                                      CarrierBean> callback) {
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/getBookingOrderCarrier");
        // code, name, contact_man and contact_way are always sent as empty strings. That leaves
        // search, with page and pageSize, as the only values the caller supplies.
        builder.addParams("page", page).addParams("pageSize", pageSize);
        builder.addParams("code", "");
        builder.addParams("name", "");
        builder.addParams("contact_man", "");
        builder.addParams("contact_way", "");
        builder.addParams("search", search);
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void hedgingService(Object tag,
                                      String cookie,
                                      AppGsonCallback<AddServiceBean> callback) {
        // A session-only GET whose reply is parsed as AddServiceBean.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/hedgingService")
                .build().execute(callback);
    }
    /*========================================================================*/

    /**
     * 筛选
     */
    public static void listBookingOrder(Object tag,
                                        String cookie,
                                        String page,
                                        String pageSize,
                                        String state,
                                        String startDate,
                                        String endDate,
                                        String consigneeMan,
                                        String code,
                                        String carrierCode,
                                        String
                                                role, String driverRole,
                                        AppGsonCallback<PreOrderBean> callback) {
        // Picks one of three list paths from role and driverRole. Both must be non-null, and |
        // evaluates both equals calls. carrier and networkAgent go to listDriverBookingOrder when
        // driverRole is driver or bigDriver, and to listCarrierBookingOrder otherwise. Every other
        // role goes to listBookingOrder.
        if (role.equals("carrier") | role.equals("networkAgent")) {
            if (driverRole.equals("driver") | driverRole.equals("bigDriver")) {
                GetBuilder
                        builder = OkHttpUtils.get()
                        .tag(tag)
                        .addHeader("Cookie", cookie)
                        .url("app/order/listDriverBookingOrder");
                // The driver list sends page, pageSize, the date range, state and consignee_man.
                // carrierCode and code are ignored on this branch.
                builder.addParams("page", page).addParams("pageSize", pageSize);
                builder.addParams("startDate", startDate);
                builder.addParams("endDate", endDate);
                builder.addParams("state", state);
                builder.addParams("consignee_man", consigneeMan);
                builder.build().execute(callback);

            } else {
                GetBuilder
                        builder = OkHttpUtils.get()
                        .tag(tag)
                        .addHeader("Cookie", cookie)
                        .url("app/order/listCarrierBookingOrder");
                builder.addParams("page", page).addParams("pageSize", pageSize);
                builder.addParams("startDate", startDate);
                builder.addParams("endDate", endDate);
                builder.addParams("state", state);
                builder.addParams("consignee_man", consigneeMan);
                // In the carrier list, carrierCode is sent as driver_nickname. The same argument
                // therefore filters by driver name here and by carrier code in listBookingOrder.
                builder.addParams("driver_nickname", carrierCode);
                builder.build().execute(callback);
            }

        } else {
            GetBuilder
                    builder = OkHttpUtils.get()
                    .tag(tag)
                    .addHeader("Cookie", cookie)
                    .url("app/order/listBookingOrder");
            builder.addParams("page", page).addParams("pageSize", pageSize);
            builder.addParams("startDate", startDate);
            builder.addParams("endDate", endDate);
            // Only this branch sends carrier_code and code. Example: role "franchiser" reaches
            // this path with carrier_code=carrierCode, code=code, and the shared date, state and
            // consignee_man fields.
            builder.addParams("carrier_code", carrierCode);
            builder.addParams("code", code);
            builder.addParams("state", state);

            builder.addParams("consignee_man", consigneeMan);
            builder.build().execute(callback);

        }
    }
    /*========================================================================*/

    public static void getOrderAgreement(Object tag,
                                         String cookie,
                                         AppGsonCallback<OrderAgreementBean> callback) {
        // A session-only GET whose reply is parsed as OrderAgreementBean.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/getOrderAgreement")
                .build().execute(callback);
    }
    /*========================================================================*/

    /**
     * 创建预约单
     */
    public static void createBookingOrder(Object tag,
                                          PreOrderBean.DataBean bean,
                                          String cookie,
                                          AppGsonCallback<BaseBean> callback) {

        // Maps bean getters to request keys, mostly camelCase with some snake_case keys mixed in,
        // and passes each value through Hutils.CS. The consigner and consignee locations are sent
        // as province, city and district ids, not as names. bean must be non-null.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/createBookingOrder");
        //正常信息
        builder.addParams("id", Hutils.CS(bean.getId()));
        // id is sent on the line above, outside the numbered block. From here on each field is
        // sent without a check, until the three optional quantities.
        builder.addParams("goodsClassId", Hutils.CS(bean.getGoods_class_id()));
        builder.addParams("consignerMan", Hutils.CS(bean.getConsigner_man()));
        builder.addParams("consignerWay", Hutils.CS(bean.getConsigner_phone()));
        builder.addParams("consignerProvince", Hutils.CS(bean.getConsigner_province_id()));
        builder.addParams("consignerCity", Hutils.CS(bean.getConsigner_city_id()));
        builder.addParams("consignerDistrict", Hutils.CS(bean.getConsigner_district_id()));
        builder.addParams("consignerAddress", Hutils.CS(bean.getConsigner_address()));
        builder.addParams("consigneeMan", Hutils.CS(bean.getConsignee_man()));
        builder.addParams("consigneeWay", Hutils.CS(bean.getConsignee_phone()));
        builder.addParams("consigneeProvince", Hutils.CS(bean.getConsignee_province_id()));
        builder.addParams("consigneeCity", Hutils.CS(bean.getConsignee_city_id()));
        builder.addParams("consigneeDistrict", Hutils.CS(bean.getConsignee_district_id()));
        builder.addParams("consigneeAddress", Hutils.CS(bean.getConsignee_address()));
        builder.addParams("goodsPack", Hutils.CS(bean.getGoods_pack()));
        builder.addParams("consigner_name", Hutils.CS(bean.getConsigner_name()));
        builder.addParams("consignee_name", Hutils.CS(bean.getConsignee_name()));
        builder.addParams("consigner_client_account", Hutils.CS(bean.getConsigner_client_account()));
        builder.addParams("consignee_client_account", Hutils.CS(bean.getConsignee_client_account()));
        //非必选
        if (!Hutils.CS(bean.getTotal_volume()).equals("")) {
            builder.addParams("volume", Hutils.CS(bean.getTotal_volume()));
        }
        if (!Hutils.CS(bean.getTotal_weight()).equals("")) {
            builder.addParams("weight", Hutils.CS(bean.getTotal_weight()));
        }
        if (!Hutils.CS(bean.getTotal_packing_quantity()).equals("")) {
            builder.addParams("packingAmount", Hutils.CS(bean.getTotal_packing_quantity()));
        }

        // The booking date and the booking time go as two keys, bookingTime and booking_time2,
        // taken from two separate getters.
        builder.addParams("bookingTime", Hutils.CS(bean.getBooking_date()));//预约日期
        builder.addParams("booking_time2", Hutils.CS(bean.getBooking_time()));//预约时刻
        // getRequired_service_date is sent twice, under required_service_date here and under
        // requiredServiceDate below, so both keys carry the same value.
        builder.addParams("required_service_date", Hutils.CS(bean.getRequired_service_date()));//要求到货时间
        builder.addParams("payMode", Hutils.CS(bean.getPay_mode()));
        builder.addParams("transactionMode", Hutils.CS(bean.getTransaction_mode()));
        builder.addParams("transportFee", Hutils.CS(bean.getTransport_fee()));
        builder.addParams("settlementMode", Hutils.CS(bean.getSettlement_mode()));
        builder.addParams("requiredServiceDate", Hutils.CS(bean.getRequired_service_date()));
        // add_services is sent under the key sendservice. The carrier id and the two address book
        // ids follow, each as the Hutils.CS result.
        builder.addParams("sendservice", Hutils.CS(bean.getAdd_services()));
        builder.addParams("carrierId", Hutils.CS(bean.getCarrier_id()));
        builder.addParams("remark", Hutils.CS(bean.getRemark()));
        builder.addParams("consigner_address_book_id", Hutils.CS(bean.getConsigner_address_book_id()));
        builder.addParams("consignee_address_book_id", Hutils.CS(bean.getConsignee_address_book_id()));
        builder.build().execute(callback);

    }/*创建预约单*/

    /*========================================================================*/
    public static void getSysMap(Object tag,
                                 String cookie,
                                 String type,
                                 String id,
                                 AppGsonCallback<SysMapBean> callback) {
        // type and id are both always sent, so the caller must supply each, even when empty.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/common/getSysMap");
        builder.addParams("type", type);
        builder.addParams("id", id);
        builder.build().execute(callback);

    }
    /*========================================================================*/

    /**
     * 通过传入的单号和command进行状态改变
     */
    public static void getBookingOrederCommand(Object tag,
                                               String cookie,
                                               String command,
                                               String id,
                                               AppGsonCallback<BaseBean> callback) {

        // Sends only id and command. The longer overload below posts to the same path and adds
        // booking_time, the three quantity fields and remark.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/bookingOrderCommand");
        builder.addParams("id", id);
        builder.addParams("command", command);

        builder.build().execute(callback);
    }

    /**
     * 通过传入的单号和command进行修改
     */
    public static void getBookingOrederCommand(Object tag,
                                               String cookie,
                                               String
                                                       command,
                                               String id,
                                               String booking_time,
                                               String total_packing_quantity,
                                               String
                                                       total_weight,
                                               String total_volume,
                                               String remark,
                                               AppGsonCallback<BaseBean> callback) {

        // All seven fields are sent unconditionally, so each reaches the server as passed, even
        // when empty.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/bookingOrderCommand");
        builder.addParams("id", id);
        builder.addParams("command", command);
        builder.addParams("booking_time", booking_time);
        builder.addParams("total_packing_quantity", total_packing_quantity);
        builder.addParams("total_weight", total_weight);
        builder.addParams("total_volume", total_volume);
        builder.addParams("remark", remark);

        builder.build().execute(callback);


    }

    /*========================================================================*/
    public static void getZhiPaiCommand(Object tag,
                                        String cookie,
                                        String id,
                                        String
                                                driver_id,
                                        String
                                                vehicle_number,
                                        String remark,
                                        AppGsonCallback<BaseBean> callback) {
        // Posts to carrierAssignDriverBookingOrderCommand with the booking id, driver_id,
        // vehicle_number and remark, all sent unconditionally.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/carrierAssignDriverBookingOrderCommand");
        builder.addParams("id", id);
        builder.addParams("driver_id", driver_id);
        builder.addParams("vehicle_number", vehicle_number);
        builder.addParams("remark", remark);

        builder.build().execute(callback);
    }

    /*========================================================================*/
    /**
     * 检测更新
     */
    public static void getLatestAppVersion(Object tag,
                                           String
                                                   cookie,
                                           String app_version,
                                           AppGsonCallback<
                                                   LatestAppBean> callback) {
        // operating_system is "1" here, while login sends "Android" under the same key. app_area
        // and app_code are fixed, and only app_version comes from the caller.
        GetBuilder
                builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/common/getLatestAppVersion");
        builder.addParams("app_area", "delixiarea");
        builder.addParams("operating_system", "1");
        builder.addParams("app_code", "dlx");
        builder.addParams("app_version", app_version);
        builder.build().execute(callback);
    }

    /*========================================================================*/

    /**
     * 获取报表分析
     */
    public static void getCarrierPunctualityAnalysis(Object tag,
                                                     String cookie,
                                                     String
                                                             page,
                                                     String
                                                             monthSearch,
                                                     String
                                                             carrierName,
                                                     String
                                                             role,
                                                     String
                                                             category,
                                                     String
                                                             dateType,
                                                     AppGsonCallback<
                                                             RateBean> callback) {
        // Builds the request with no path and lets role and category choose it. For bigCustomer or
        // franchiser, the (发货) category selects getConsigneePunctualityAnalysis and the (退货)
        // category selects getConsignerPunctualityAnalysis. ownLogistCenter and ownLogistArea map
        // those same two labels to the start-branch and final-branch analyses. role and category
        // must be non-null.
        GetBuilder
                builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie);
        if (role.equals("bigCustomer") | role.equals("franchiser")) {
            // category is compared with fixed label strings, so the caller must pass the exact
            // text, including the full-width brackets.
            if (category.equals("承运商及时率（发货）")) {
                builder.url("app/order/getConsigneePunctualityAnalysis");
            } else if (category.equals("承运商及时率（退货）")) {
                builder.url("app/order/getConsignerPunctualityAnalysis");
            }
            builder.addParams("carrierNameSearch", carrierName);
        } else if (role.equals("carrier") | role.equals("networkAgent")) {
            // The carrier roles ignore category and always use the carrier analysis.
            builder.url("app/order/getCarrierPunctualityAnalysis");
            // For the carrier roles, carrierName is sent as receivingStationNameSearch. The other
            // roles send the same argument as carrierNameSearch.
            builder.addParams("receivingStationNameSearch", carrierName);
        } else if (role.equals("ownLogistCenter") | role.equals("ownLogistArea")) {
            if (category.equals("承运商及时率（发货）")) {
                builder.url("app/order/getStartBranchPunctualityAnalysis");
            } else if (category.equals("承运商及时率（退货）")) {
                builder.url("app/order/getFinalBranchPunctualityAnalysis");
            }
            builder.addParams("carrierNameSearch", carrierName);
        }
        // The paging and period fields are shared by every role, and pageSize is fixed at 200.
        // Example: role "franchiser", the (发货) label and carrierName "X" produce
        // getConsigneePunctualityAnalysis with carrierNameSearch=X, page, pageSize=200,
        // monthSearch and dateType.
        builder.addParams("page", page);
        builder.addParams("pageSize", "200");
        builder.addParams("monthSearch", monthSearch);
        builder.addParams("dateType", dateType);
        builder.build().execute(callback);
    }

    /**
     * 报表分析详情
     */

    public static void getConsigneePunctualityAnalysisDetail(Object tag,
                                                             String cookie,
                                                             String page,
                                                             String
                                                                     consignmentStationName,
                                                             String
                                                                     receivingStationName,
                                                             String carrierName,
                                                             String
                                                                     month,
                                                             String
                                                                     role,
                                                             String category,
                                                             String
                                                                     dateType,
                                                             AppGsonCallback<RateDetailBean> callback) {

        // Uses the same role and category matrix as getCarrierPunctualityAnalysis, each branch
        // pointing at the matching Detail path. The own-logistics (发货) case uses
        // getBranchPunctualityAnalysisDetail rather than a StartBranch name.
        GetBuilder
                builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie);
        if (role.equals("bigCustomer") | role.equals("franchiser")) {
            if (category.equals("承运商及时率（发货）")) {
                builder.url("app/order/getConsigneePunctualityAnalysisDetail");
            } else if (category.equals("承运商及时率（退货）")) {
                builder.url("app/order/getConsignerPunctualityAnalysisDetail");
            }
        } else if (role.equals("carrier") | role.equals("networkAgent")) {
            // The carrier roles again ignore category.
            builder.url("app/order/getCarrierPunctualityAnalysisDetail");
        } else if (role.equals("ownLogistCenter") | role.equals("ownLogistArea")) {
            if (category.equals("承运商及时率（发货）")) {
                builder.url("app/order/getBranchPunctualityAnalysisDetail");
            } else if (category.equals("承运商及时率（退货）")) {
                builder.url("app/order/getFinalBranchPunctualityAnalysisDetail");
            }
        }
        // Unlike the summary, the detail request sends carrierName under the plain key carrierName
        // for every role. It adds both station names and sends month rather than monthSearch.
        builder.addParams("page", page);
        builder.addParams("pageSize", "200");
        builder.addParams("month", month);
        builder.addParams("consignmentStationName", consignmentStationName);
        builder.addParams("receivingStationName", receivingStationName);
        builder.addParams("carrierName", carrierName);
        builder.addParams("dateType", dateType);
        builder.build().execute(callback);


    }/*报表分析详情*/

    /*========================================================================*/
    public static void getBranchSignRate(Object tag,
                                         String cookie,
                                         String
                                                 page,
                                         String
                                                 role,
                                         String
                                                 extra,
                                         String
                                                 monthSearch,
                                         String
                                                 consigneeName,
                                         String dateType,
                                         AppGsonCallback<
                                                 SignRateBean> callback) {
        // Two role groups are handled. bigCustomer and franchiser go to getConsigneeSignRate and
        // send consigneeName as carrierNameSearch. ownLogistCenter and ownLogistArea go to
        // getBranchSignRate and send it as consigneeNameSearch. role must be non-null.
        GetBuilder
                builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie);
        if (role.equals("bigCustomer") | role.equals("franchiser")) {
            builder.url("app/order/getConsigneeSignRate");
            builder.addParams("carrierNameSearch", consigneeName);

        } else if (role.equals("ownLogistCenter") | role.equals("ownLogistArea")) {
            builder.url("app/order/getBranchSignRate");
            builder.addParams("consigneeNameSearch", consigneeName);
        }
        // pageSize is fixed at 200, as in the punctuality reports. monthSearch and dateType are
        // sent for both role groups.
        builder.addParams("page", page).addParams("pageSize", "200");
        builder.addParams("monthSearch", monthSearch);
        builder.addParams("dateType", dateType);
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void getBranchSignRateDetail(Object tag,
                                               String cookie,
                                               String
                                                       page,
                                               String
                                                       month,
                                               String
                                                       name,
                                               String
                                                       role,
                                               String
                                                       extra,
                                               String
                                                       dateType,
                                               AppGsonCallback<
                                                       RateDetailBean> callback) {
        // name is sent as carrierName for the customer roles and as consigneeName for the
        // own-logistics roles. These mirror getBranchSignRate's keys without the Search suffix.
        // month, page, pageSize=200 and dateType are shared.
        GetBuilder
                builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie);
        if (role.equals("bigCustomer") | role.equals("franchiser")) {
            builder.url("app/order/getConsigneeSignRateDetail");
            builder.addParams("carrierName", name);
        } else if (role.equals("ownLogistCenter") | role.equals("ownLogistArea")) {
            builder.url("/app/order/getBranchSignRateDetail");
            builder.addParams("consigneeName", name);

        }
        builder.addParams("page", page);
        builder.addParams("pageSize", "200");
        builder.addParams("month", month);
        builder.addParams("dateType", dateType);
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void getCarrierDeliverListBranch(Object tag,
                                                   String cookie,
                                                   AppGsonCallback<CeShiBean> callback) {
        // Always asks for page 1 with 50 rows. No paging argument is offered, so rows past the
        // first 50 are never requested.
        GetBuilder
                builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/getCarrierDeliverListBranch");
        builder.addParams("page", "1");
        builder.addParams("pageSize", "50");
        builder.build().execute(callback);
    }

    /*========================================================================*/

    /**
     * 首页Banner
     */
    public static void getBanner(Object tag,
                                 String cookie,
                                 String banner_type,
                                 AppGsonCallback<BannerBean> callback) {

        // banner_type chooses the banner set. The path sits under app/work rather than app/member
        // or app/order.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/work/getBanner");
        builder.addParams("banner_type", banner_type);
        builder.build().execute(callback);

    }/*首页Banner*/


    /**
     * 承运商底下的应付账单
     */
    public static void listMonthSettlement(Object tag,
                                           String cookie,
                                           String
                                                   currentPage,
                                           String type, String
                                                   partner_code, String balance_month,
                                           AppGsonCallback<SettlementBean> callback) {
        // pageSize is 200 and app_area is fixed. from_order_type, state, consignee_client_account
        // and consignee_name are always sent as empty strings, so only type, partner_code and
        // balance_month filter the list. Paging uses the key currentPage, not page.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/payable/listMonthSettlement");

        builder.addParams("currentPage", currentPage);
        builder.addParams("pageSize", "200");
        builder.addParams("app_area", "delixiarea");
        builder.addParams("type", type);
        builder.addParams("partner_code", partner_code);
        builder.addParams("balance_month", balance_month);
        builder.addParams("from_order_type", "");
        builder.addParams("state", "");
        builder.addParams("consignee_client_account", "");
        builder.addParams("consignee_name", "");
        builder.build().execute(callback);

    }

    /**
     * 结算中心 月度账单的详情列表
     */
    public static void listSettlement(Object tag,
                                      String cookie,
                                      String
                                              currentPage,
                                      String type, String
                                              partner_code, String balance_month,
                                      String state, String from_order_type, String consignee_client_account, String consignee_name, String flag, String consignment_station, String receiving_station,
                                      String month_id,
                                      AppGsonCallback<SettlementBean> callback) {
        // flag chooses the endpoint. "1" uses the same listMonthSettlement path as the method
        // above, now with the caller's filters. "2" uses listSettlement and also sends
        // consignment_station and receiving_station. flag must be non-null.
        GetBuilder builder = OkHttpUtils.get().tag(tag).addHeader("Cookie", cookie);
        if (flag.equals("1")) {
            builder.url("app/payable/listMonthSettlement");
        } else if (flag.equals("2")) {
            builder.url("app/payable/listSettlement");
            builder.addParams("consignment_station", consignment_station);
            builder.addParams("receiving_station", receiving_station);
        }
        // These fields are sent on both branches. month_id is included here but not in
        // listMonthSettlement above.
        builder.addParams("currentPage", currentPage);
        builder.addParams("pageSize", "200");
        builder.addParams("app_area", "delixiarea");
        builder.addParams("type", type);
        builder.addParams("partner_code", partner_code);
        builder.addParams("balance_month", balance_month);
        builder.addParams("month_id", month_id);
        builder.addParams("state", state);
        builder.addParams("from_order_type", from_order_type);
        builder.addParams("consignee_client_account", consignee_client_account);
        builder.addParams("consignee_name", consignee_name);
        builder.build().execute(callback);
    }
    /*========================================================================*/

    /**
     * 应付账单
     */
    public static void listMonthTotalSettlement(Object tag,
                                                String
                                                        cookie,
                                                String currentPage, String type, String
                                                        partner_code, String balance_month, String month_state, AppGsonCallback<SettlementItenBean> callback) {
        // pageSize is 10 here, not 200 as in the other settlement lists, so callers paging through
        // currentPage should expect 10 rows per page. month_state is the extra filter this list
        // adds.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/payable/listMonthTotalSettlement");

        builder.addParams("currentPage", currentPage);
        builder.addParams("pageSize", "10");
        builder.addParams("app_area", "delixiarea");
        builder.addParams("type", type);
        builder.addParams("partner_code", partner_code);
        builder.addParams("balance_month", balance_month);
        builder.addParams("month_state", month_state);
        builder.build().execute(callback);
    }
    /*========================================================================*/

    public static void accountCheckConfirm(Object tag,
                                           String
                                                   cookie,
                                           String monthId, String partnerCode, String create_user, String
                                                   action, String remark, AppGsonCallback<BaseBean> callback) {

        // action chooses the endpoint, and only the disagree path sends remark. Example: action
        // "dzyy" with a remark posts to accountCheckDisagree with remark, month_id, partner_code
        // and create_user. action must be non-null.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie);
        // dzqr: 对账确认, dzyy: 对账异议
        if (action.equals("dzqr")) {
            builder.url("app/payable/accountCheckConfirm");
        } else if (action.equals("dzyy")) {
            builder.url("app/payable/accountCheckDisagree");
            builder.addParams("remark", remark);
        }
        // month_id, partner_code and create_user are sent on both paths.
        builder.addParams("month_id", monthId);
        builder.addParams("partner_code", partnerCode);
        builder.addParams("create_user", create_user);
        builder.build().execute(callback);
    }

    /*========================================================================*/
    public static void listMonthSettleLogs(Object tag,
                                           String
                                                   cookie,
                                           String currentPage, String monthId, AppGsonCallback<Logbean> callback) {

        // Lists the log entries for one month_id, 200 per page, paged by currentPage.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/payable/listMonthSettleLogs");
        builder.addParams("currentPage", currentPage);
        builder.addParams("pageSize", "200");
        builder.addParams("month_id", monthId);
        builder.build().execute(callback);

    }

    /*========================================================================*/
    public static void listSettlementByFlag(Object tag,
                                            String
                                                    cookie, String currentPage, String flag, String partnerCode,
                                            String start_date,
                                            String end_date, String consignee_name, String receiving_station, AppGsonCallback<JzBean> callback) {
        // type is fixed to "2" and pageSize to 200. consignee_client_account and
        // consignment_station are always empty. flag, partner_code, the date range, consignee_name
        // and receiving_station come from the caller and are sent even when empty.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/payable/listSettlementByFlag");
        builder.addParams("app_area", "delixiarea");
        builder.addParams("currentPage", currentPage);
        builder.addParams("pageSize", "200");
        builder.addParams("type", "2");
        builder.addParams("flag", flag);
        builder.addParams("partner_code", partnerCode);
        builder.addParams("start_date", start_date);
        builder.addParams("end_date", end_date);
        builder.addParams("consignee_name", consignee_name);
        builder.addParams("consignee_client_account", "");
        builder.addParams("consignment_station", "");
        builder.addParams("receiving_station", receiving_station);
        builder.build().execute(callback);

    }

    /*========================================================================*/
    public static void getElectronicFenceConfig(Object tag,
                                                String
                                                        cookie,
                                                AppGsonCallback<ElectronicBean> callback) {
        // Reads the fence settings that updateElectronicFenceConfig writes, using only the
        // session.
        OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/getElectronicFenceConfig")
                .build().execute(callback);

    }

    /*========================================================================*/
    public static void updateElectronicFenceConfig(Object tag,
                                                   String
                                                           cookie, String is_auto_sign, String diameter_range, String is_enable_gps,
                                                   AppGsonCallback<BaseBean> callback) {
        // is_auto_sign, diameter_range and is_enable_gps are each posted as given, so the caller
        // sends the full set on every call.
        PostFormBuilder builder = OkHttpUtils.post()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/member/updateElectronicFenceConfig");
        builder.addParams("is_auto_sign", is_auto_sign);
        builder.addParams("diameter_range", diameter_range);
        builder.addParams("is_enable_gps", is_enable_gps);
        builder.build().execute(callback);

    }

    /*========================================================================*/
    public static void getTransferShopOrderList(Object tag,
                                                String
                                                        page,
                                                String
                                                        startDate,
                                                String
                                                        endDate,
                                                String
                                                        billNo,
                                                String clientAccount,
                                                String
                                                        cookie,
                                                String
                                                        type,
                                                AppGsonCallback<FreightForwardingBean> callback) {
        // pageSize is fixed at 10. The filters use the snake_case keys start_date, end_date,
        // bill_no and client_account, unlike the camelCase keys of getOrderByTransfed. None of
        // them is checked, so every filter is sent even when empty.
        GetBuilder builder = OkHttpUtils.get()
                .tag(tag)
                .addHeader("Cookie", cookie)
                .url("app/order/getTransferShopOrderList");
        builder.addParams("page", page).addParams("pageSize", "10");
        builder.addParams("type", type);
        builder.addParams("start_date", startDate);
        builder.addParams("end_date", endDate);
        builder.addParams("bill_no", billNo);
        builder.addParams("client_account", clientAccount);
        builder.build().execute(callback);

    }
    /*========================================================================*/
}
