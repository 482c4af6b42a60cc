/*
 * Stand-in for the app's backend server (not available here): the account endpoints (login,
 * register, SMS codes, passwords, phone change, profile, uploads, seller certification) and the
 * wallet, order and message endpoints, answered from ServerState.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.ApiServer.Request;
import standin.server.ServerState.Fail;
import standin.server.ServerState.Message;
import standin.server.ServerState.Order;
import standin.server.ServerState.User;

import static standin.server.ServerState.isBlank;

class AccountApi {
    private final ServerState s;

    AccountApi(ServerState state) {
        this.s = state;
    }

    void register(Map<String, ApiServer.Handler> routes) {
        routes.put("api/login", this::login);
        routes.put("api/login/checkThirdLogin", this::checkThirdLogin);
        routes.put("api/login/out/bind/sendCode", r -> sendCode(r, "bind"));
        routes.put("api/login/out/telValid", this::bindPhone);
        routes.put("api/login/register/sendCode", this::registerCode);
        routes.put("api/login/register", this::registerUser);
        routes.put("api/login/forgetPassword/sendCode", this::forgetCode);
        routes.put("api/login/forgetPassword", this::forgetPassword);
        routes.put("api/user/updatePassword/sendCode", r -> ownPhoneCode(r, "updatePassword"));
        routes.put("api/user/updatePassword", this::updatePassword);
        routes.put("api/user/updatePayPassword/sendCode", r -> ownPhoneCode(r, "updatePayPassword"));
        routes.put("api/user/updatePayPassword", this::updatePayPassword);
        routes.put("api/user/updateTel/sendOldCode", r -> ownPhoneCode(r, "oldTel"));
        routes.put("api/user/vailOldTel", this::checkOldPhone);
        routes.put("api/user/updateTel/sendNewCode", this::newPhoneCode);
        routes.put("api/user/updateTel", this::updatePhone);
        routes.put("api/user/logout", this::deleteAccount);
        routes.put("api/user/getInfo", r -> ApiServer.ok(userJson(s, r.needUser())));
        routes.put("api/user/updateUser", this::updateUser);
        routes.put("api/user/updateHead", this::updateHead);
        routes.put("upload/img", this::upload);
        routes.put("api/user/v2/authentication/getInfo", r -> ApiServer.ok(certJson(r.needUser())));
        routes.put("api/user/v2/authentication/sendCode", r -> {
            r.needUser();
            return sendCode(r, "auth");
        });
        routes.put("api/user/v2/authentication/personage", r -> certify(r, "person"));
        routes.put("api/user/v2/authentication/company", r -> certify(r, "company"));
        routes.put("api/wallet/balance/get", this::balance);
        routes.put("api/order/list", this::bills);
        routes.put("api/order/get", r -> ApiServer.ok(orderJson(s, ownOrder(r))));
        routes.put("api/order/orderNumber", this::unpaidCount);
        routes.put("api/order/confirmReceive", this::confirmReceive);
        routes.put("api/wallet/withdraw/balance", this::withdraw);
        routes.put("api/pay/wxPay", r -> topUp(r, "4"));
        routes.put("api/pay/aliPay", r -> topUp(r, "5"));
        routes.put("api/wallet/recharge/fund", this::payOrder);
        routes.put("api/message/list", this::messages);
        routes.put("api/message/read", this::readMessages);
    }

    // ------------------------------------------------------------------ views

    static JSONObject userJson(ServerState s, User u) {
        JSONObject j = new JSONObject(true);
        j.put("userId", u.id);
        j.put("userName", u.userName);
        j.put("telNo", u.telNo);
        j.put("headUrl", s.abs(u.headUrl));
        j.put("areaId", u.areaId);
        j.put("areaName", s.cityName(u.areaId));
        return j;
    }

    private JSONObject loginJson(User u) {
        JSONObject j = userJson(s, u);
        j.put("accessToken", s.issueToken(u));
        return j;
    }

    private JSONObject certJson(User u) {
        JSONObject j = new JSONObject(true);
        j.put("userId", u.id);
        j.put("status", u.cert.status);
        j.put("authenticationType", u.cert.type);
        j.put("authenticationName", u.cert.name);
        j.put("companyName", u.cert.companyName);
        j.put("telNo", isBlank(u.cert.telNo) ? u.telNo : u.cert.telNo);
        j.put("identitycardFront", u.cert.front);
        j.put("identitycardBehind", u.cert.behind);
        j.put("companyBusinessLicense", u.cert.license);
        return j;
    }

    static JSONObject orderJson(ServerState s, Order o) {
        JSONObject j = new JSONObject(true);
        j.put("id", o.id);
        j.put("orderNo", o.orderNo);
        j.put("orderType", o.type);
        j.put("orderTypeDesc", o.desc);
        j.put("orderStatus", String.valueOf(o.status));
        j.put("money", String.valueOf(o.money));
        j.put("buyType", o.buyType);
        j.put("addTime", s.time(o.created));
        j.put("createdTime", s.time(o.created));
        j.put("updatedTime", s.time(o.updated));
        j.put("remark", o.remark);
        if ("5".equals(o.type) && o.status == 2) {
            j.put("businessProcess", "银行处理中，预计1-3个工作日到账");
        }
        j.put("bidNotice", o.bidNotice);
        j.put("carAuctionId", o.auctionId);
        if ("1".equals(o.type) && s.auctions.containsKey(o.auctionId)) {
            j.put("auctionInfoVo", CarApi.auctionJson(s, s.auctions.get(o.auctionId), null, false));
        }
        j.keySet().removeAll(o.leftOut);
        return j;
    }

    // ------------------------------------------------------------------ login and codes

    private JSONObject login(Request r) {
        String tel = r.get("telNo");
        if (isBlank(tel)) {
            throw new Fail("请输入手机号");
        }
        if (isBlank(r.get("password"))) {
            throw new Fail("请输入密码");
        }
        User u = s.userByPhone(tel);
        if (u == null || u.password == null || !u.password.equals(r.get("password"))) {
            throw new Fail("账号或密码错误");
        }
        return ApiServer.ok(loginJson(u));
    }

    /**
     * A bound QQ/WeChat account logs in; an unbound one gets no data (the app then binds it).
     */
    private JSONObject checkThirdLogin(Request r) {
        if (isBlank(r.get("openId"))) {
            return ApiServer.ok();
        }
        String userId = s.thirdBindings.get(r.get("accountType") + ":" + r.get("openId"));
        User u = userId == null ? null : s.users.get(userId);
        return u == null ? ApiServer.ok() : ApiServer.ok(loginJson(u));
    }

    /**
     * Binds a QQ/WeChat account to a phone confirmed by code (a new account when the phone is not
     * registered) and logs in.
     */
    private JSONObject bindPhone(Request r) {
        String tel = r.get("telNo");
        if (isBlank(r.get("openId"))) {
            throw new Fail("授权信息缺失，请重新授权");
        }
        if (!ServerState.isMobile(tel)) {
            throw new Fail("手机号格式不正确");
        }
        s.checkCode(tel, "bind", r.get("messageCode"));
        User u = s.userByPhone(tel);
        if (u == null) {
            u = newUser(tel, null);
        }
        s.thirdBindings.put(r.get("accountType") + ":" + r.get("openId"), u.id);
        return ApiServer.ok(loginJson(u));
    }

    private JSONObject sendCode(Request r, String purpose) {
        s.sendCode(r.get("telNo"), purpose);
        return ApiServer.ok();
    }

    private JSONObject registerCode(Request r) {
        if (s.userByPhone(r.get("telNo")) != null) {
            throw new Fail("该手机号已注册");
        }
        return sendCode(r, "register");
    }

    private JSONObject registerUser(Request r) {
        String tel = r.get("telNo");
        if (!ServerState.isMobile(tel)) {
            throw new Fail("手机号格式不正确");
        }
        if (isBlank(r.get("password"))) {
            throw new Fail("请输入密码");
        }
        if (s.userByPhone(tel) != null) {
            throw new Fail("该手机号已注册");
        }
        s.checkCode(tel, "register", r.get("messageCode"));
        newUser(tel, r.get("password"));
        return ApiServer.ok();
    }

    private User newUser(String tel, String password) {
        User u = new User();
        u.id = s.nextId();
        u.telNo = tel;
        u.password = password;
        u.userName = tel;
        s.users.put(u.id, u);
        return u;
    }

    private JSONObject forgetCode(Request r) {
        if (s.userByPhone(r.get("telNo")) == null) {
            throw new Fail("该手机号未注册");
        }
        return sendCode(r, "forgetPassword");
    }

    private JSONObject forgetPassword(Request r) {
        String tel = r.get("telNo");
        User u = s.userByPhone(tel);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (isBlank(r.get("password"))) {
            throw new Fail("请输入新密码");
        }
        s.checkCode(tel, "forgetPassword", r.get("messageCode"));
        u.password = r.get("password");
        s.revokeTokens(u);
        return ApiServer.ok();
    }

    /**
     * A code to the logged-in user's own phone.
     */
    private JSONObject ownPhoneCode(Request r, String purpose) {
        User u = r.needUser();
        if (!u.telNo.equals(r.get("telNo"))) {
            throw new Fail("请输入当前账号绑定的手机号");
        }
        return sendCode(r, purpose);
    }

    private JSONObject updatePassword(Request r) {
        User u = r.needUser();
        if (!u.telNo.equals(r.get("telNo"))) {
            throw new Fail("请输入当前账号绑定的手机号");
        }
        if (isBlank(r.get("password"))) {
            throw new Fail("请输入新密码");
        }
        s.checkCode(u.telNo, "updatePassword", r.get("messageCode"));
        u.password = r.get("password");
        s.revokeTokens(u);
        return ApiServer.ok();
    }

    private JSONObject updatePayPassword(Request r) {
        User u = r.needUser();
        if (!u.telNo.equals(r.get("telNo"))) {
            throw new Fail("请输入当前账号绑定的手机号");
        }
        if (isBlank(r.get("payPassword"))) {
            throw new Fail("请输入支付密码");
        }
        s.checkCode(u.telNo, "updatePayPassword", r.get("messageCode"));
        u.payPassword = r.get("payPassword");
        return ApiServer.ok();
    }

    private JSONObject checkOldPhone(Request r) {
        User u = r.needUser();
        if (!u.telNo.equals(r.get("oldTelNo"))) {
            throw new Fail("请输入当前账号绑定的手机号");
        }
        s.checkCode(u.telNo, "oldTel", r.get("messageCode"));
        u.oldTelVerified = s.now();
        return ApiServer.ok();
    }

    private JSONObject newPhoneCode(Request r) {
        r.needUser();
        if (s.userByPhone(r.get("telNo")) != null) {
            throw new Fail("该手机号已注册");
        }
        return sendCode(r, "newTel");
    }

    private JSONObject updatePhone(Request r) {
        User u = r.needUser();
        String tel = r.get("telNo");
        if (u.oldTelVerified == 0) {
            throw new Fail("请先验证原手机号");
        }
        if (!ServerState.isMobile(tel)) {
            throw new Fail("手机号格式不正确");
        }
        if (s.userByPhone(tel) != null) {
            throw new Fail("该手机号已注册");
        }
        s.checkCode(tel, "newTel", r.get("messageCode"));
        u.telNo = tel;
        u.oldTelVerified = 0;
        s.revokeTokens(u);
        return ApiServer.ok();
    }

    /**
     * 注销账号: the account is removed, its phone can no longer log in.
     */
    private JSONObject deleteAccount(Request r) {
        User u = r.needUser();
        s.revokeTokens(u);
        s.users.remove(u.id);
        s.follows.remove(u.id);
        s.history.remove(u.id);
        s.thirdBindings.values().removeIf(id -> id.equals(u.id));
        return ApiServer.ok();
    }

    // ------------------------------------------------------------------ profile, uploads, certification

    private JSONObject updateUser(Request r) {
        User u = r.needUser();
        String area = r.get("area");
        if (!isBlank(area)) {
            if (s.cityName(area) == null) {
                throw new Fail("所选区域不存在");
            }
            u.areaId = area;
        }
        return ApiServer.ok();
    }

    private JSONObject updateHead(Request r) {
        User u = r.needUser();
        if (r.file == null) {
            throw new Fail("请选择图片");
        }
        u.headUrl = s.storeFile(r.fileName, r.fileType, r.file);
        JSONObject j = ApiServer.ok();
        j.put("message", s.abs(u.headUrl));
        return j;
    }

    /**
     * Stores a file; "message" is its path below the host root (relative, as the app expects).
     */
    private JSONObject upload(Request r) {
        r.needUser();
        if (r.file == null) {
            throw new Fail("请选择文件");
        }
        JSONObject j = ApiServer.ok();
        j.put("message", s.storeFile(r.fileName, r.fileType, r.file));
        return j;
    }

    private JSONObject certify(Request r, String type) {
        User u = r.needUser();
        if (u.cert.status == 2) {
            throw new Fail("认证资料审核中，请勿重复提交");
        }
        if (isBlank(r.get("authenticationName"))) {
            throw new Fail("请输入姓名");
        }
        if ("company".equals(type) && isBlank(r.get("companyName"))) {
            throw new Fail("请输入企业名称");
        }
        String tel = r.get("telNo");
        if (!ServerState.isMobile(tel)) {
            throw new Fail("手机号格式不正确");
        }
        if (u.cert.status != 1) {
            // a certified seller only adds the pictures missing from the record, without a code
            s.checkCode(tel, "auth", r.get("sendCode"));
        }
        u.cert.type = type;
        u.cert.name = r.get("authenticationName");
        u.cert.companyName = r.get("companyName");
        u.cert.telNo = tel;
        u.cert.front = r.get("identitycardFront");
        u.cert.behind = r.get("identitycardBehind");
        u.cert.license = r.get("companyBusinessLicense");
        u.cert.status = 2;
        return ApiServer.ok();
    }

    // ------------------------------------------------------------------ wallet and orders

    private JSONObject balance(Request r) {
        User u = r.needUser();
        JSONObject j = new JSONObject(true);
        j.put("balance", String.valueOf(u.balance));
        j.put("freezeDeposit", String.valueOf(u.freezeDeposit));
        return ApiServer.ok(j);
    }

    /**
     * The wallet ledger: every order of the user, newest first.
     */
    private JSONObject bills(Request r) {
        User u = r.needUser();
        List<Order> list = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.userId.equals(u.id)) {
                list.add(o);
            }
        }
        list.sort((a, b) -> a.created != b.created ? Long.compare(b.created, a.created)
                : Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        List<JSONObject> rows = new ArrayList<>();
        for (Order o : list) {
            JSONObject j = new JSONObject(true);
            j.put("id", o.id);
            j.put("orderNo", o.orderNo);
            j.put("orderTypeDesc", o.desc);
            j.put("remark", o.remark);
            j.put("money", String.valueOf(o.money));
            j.put("buyType", o.buyType);
            j.put("addTime", s.time(o.created));
            j.keySet().removeAll(o.leftOut);
            rows.add(j);
        }
        return ApiServer.page("items", rows, r);
    }

    private Order ownOrder(Request r) {
        User u = r.needUser();
        Order o = s.orders.get(r.get("orderId"));
        if (o == null || !o.userId.equals(u.id)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /**
     * The number of the user's car orders awaiting payment; "0" without a login.
     */
    private JSONObject unpaidCount(Request r) {
        int count = 0;
        if (r.user != null) {
            for (Order o : s.orders.values()) {
                if (o.userId.equals(r.user.id) && "1".equals(o.type) && o.status == 0) {
                    count++;
                }
            }
        }
        return ApiServer.ok(String.valueOf(count));
    }

    private JSONObject confirmReceive(Request r) {
        Order o = ownOrder(r);
        if (!"1".equals(o.type) || o.status != 1) {
            throw new Fail("当前订单不能确认收货");
        }
        o.status = 5;
        o.updated = s.now();
        return ApiServer.ok();
    }

    private JSONObject withdraw(Request r) {
        User u = r.needUser();
        if (isBlank(r.get("cardName")) || isBlank(r.get("cardNo")) || isBlank(r.get("bankName"))) {
            throw new Fail("请填写完整的银行卡信息");
        }
        long amount = ServerState.number(r.get("txnAmt"));
        if (amount <= 0) {
            throw new Fail("请输入提现金额");
        }
        if (amount > u.balance) {
            throw new Fail("提现金额不能大于可用余额");
        }
        u.balance -= amount;
        String cardNo = r.get("cardNo").replace(" ", "");
        String tail = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        s.addOrder(u, "5", "余额提现", 2, amount, null, r.get("bankName") + " 尾号" + tail + " " + r.get("cardName"), null);
        return ApiServer.ok();
    }

    /**
     * A top-up through WeChat (buyType 4) or Alipay (5): a pending order and the parameters the
     * pay app needs. The balance rises when the provider confirms (ApiServer.confirmPayment).
     */
    private JSONObject topUp(Request r, String buyType) {
        User u = r.needUser();
        long fen = Math.round(parseDouble(r.get("payMoney")) * 100);
        if (fen <= 0) {
            throw new Fail("请输入充值金额");
        }
        Order o = s.addOrder(u, "2", "钱包充值", 0, fen, buyType, "4".equals(buyType) ? "微信支付" : "支付宝支付", null);
        if ("4".equals(buyType)) {
            JSONObject pay = new JSONObject(true);
            pay.put("appid", "wx0000000000000000");
            pay.put("partnerid", "1900000000");
            pay.put("prepayid", o.orderNo);
            pay.put("noncestr", Long.toHexString(s.now()) + o.id);
            pay.put("timestamp", String.valueOf(s.now() / 1000));
            // The sign here is a Java string hash of the order number and amount, whereas WeChat
            // Pay signs the sorted request parameters with the merchant's key, so a real WeChat
            // app would not accept these parameters.
            pay.put("sign", Integer.toHexString((o.orderNo + fen).hashCode()).toUpperCase());
            return ApiServer.ok(pay);
        }
        // This order string carries no sign parameter, which the Alipay app needs on a real order
        // before it will pay.
        return ApiServer.ok("app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                + "&total_amount=" + ServerState.yuan(fen) + "&subject=钱包充值");
    }

    private static double parseDouble(String text) {
        try {
            return isBlank(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Pays a car order from the balance (payType 1, with the pay password) or starts a UnionPay
     * payment (payType 2, trade number "tn").
     */
    private JSONObject payOrder(Request r) {
        Order o = ownOrder(r);
        User u = r.user;
        if (!"1".equals(o.type) || o.status != 0) {
            throw new Fail("当前订单不能支付");
        }
        if ("2".equals(r.get("payType"))) {
            // The trade number handed back is the order's own number; a real UnionPay trade number
            // is issued by UnionPay's own backend for each payment.
            o.buyType = "2";
            JSONObject j = ApiServer.ok();
            j.put("tn", o.orderNo);
            return j;
        }
        if (isBlank(u.payPassword)) {
            throw new Fail("请先设置支付密码");
        }
        if (!u.payPassword.equals(r.get("payPassword"))) {
            throw new Fail("支付密码错误");
        }
        if (u.balance < o.money) {
            throw new Fail("余额不足");
        }
        u.balance -= o.money;
        o.buyType = "1";
        o.status = 1;
        o.updated = s.now();
        return ApiServer.ok();
    }

    // ------------------------------------------------------------------ messages

    private JSONObject messages(Request r) {
        return ApiServer.page("items", messageRows(s, r.needUser()), r);
    }

    static List<JSONObject> messageRows(ServerState s, User u) {
        List<Message> list = new ArrayList<>();
        for (Message m : s.messages) {
            if (m.userId.equals(u.id)) {
                list.add(m);
            }
        }
        list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time)
                : Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        List<JSONObject> rows = new ArrayList<>();
        for (Message m : list) {
            JSONObject j = new JSONObject(true);
            j.put("id", m.id);
            j.put("type", m.type);
            j.put("busiId", m.busiId);
            j.put("content", m.content);
            j.put("createdTime", s.time(m.time));
            j.put("auctionId", m.auctionId);
            j.put("read", m.read);
            rows.add(j);
        }
        return rows;
    }

    private JSONObject readMessages(Request r) {
        User u = r.needUser();
        String ids = r.get("ids");
        if (!isBlank(ids)) {
            for (String id : ids.split(",")) {
                for (Message m : s.messages) {
                    if (m.id.equals(id.trim()) && m.userId.equals(u.id)) {
                        m.read = true;
                    }
                }
            }
        }
        return ApiServer.ok();
    }
}
