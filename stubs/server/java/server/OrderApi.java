// Stand-in for the app's server: confirm-order data and delivery choices, orders and their states,
// group-buy orders and groups, balance and points payment (the Alipay / WeChat paths only hand out
// order strings: nothing is paid by them here), recharge orders, refunds, reviews, parcel tracking.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static server.Db.d;
import static server.Db.i;
import static server.Db.s;
import static server.StubServer.fail;
import static server.StubServer.ok;

class OrderApi {

    static final String[][] ORDER_STATES = {{"stayPay", "0"}, {"staySend", "1"}, {"stayReceive", "2"},
            {"stayEvaluate", "3"}, {"finish", "4"}, {"cancel", "5"}, {"groupBuy", "6"}};
    static final String[][] REFUND_STATES = {{"stayCheck", "0"}, {"stayReturn", "1"}, {"staySure", "2"},
            {"stayRefund", "3"}, {"finish", "4"}, {"refuse", "5"}};

    static String stateCode(String[][] table, String state) {
        if (state == null || "all".equals(state)) {
            return null;
        }
        for (String[] t : table) {
            if (t[0].equals(state)) {
                return t[1];
            }
        }
        return state;
    }

    static JsonObject settings(Db db) {
        JsonObject o = db.root.getAsJsonObject("settings");
        return o == null ? new JsonObject() : o;
    }

    static double perYuan(Db db) {
        double v = d(settings(db), "integralPerYuan");
        return v <= 0 ? 100 : v;
    }

    /** A wallet record: walletType "1" money / "0" points, recordType "0" income / "1" expense. */
    static void walletRecord(Db db, String mid, String walletType, String recordType, double num, String remark) {
        JsonObject w = new JsonObject();
        w.addProperty("id", db.newId("w"));
        w.addProperty("memberId", mid);
        w.addProperty("walletType", walletType);
        w.addProperty("recordType", recordType);
        w.addProperty("walletNum", "1".equals(walletType) ? Db.money(num) : String.valueOf((int) num));
        w.addProperty("recordRemark", remark);
        w.addProperty("createDate", Db.now());
        db.insert("walletRecords", w);
    }

    static void addMoney(Db db, JsonObject m, double delta) {
        m.addProperty("memberMoney", Db.money(d(m, "memberMoney") + delta));
    }

    static void addPoints(Db db, JsonObject m, int delta) {
        m.addProperty("memberIntegral", String.valueOf(i(m, "memberIntegral") + delta));
    }

    static JsonObject item(Db db, JsonObject order, JsonObject it) {
        JsonObject o = Db.pick(it, "id", "productId", "instanceId", "productName", "productNum", "productPrice",
                "discount_price", "productSaleType", "saleGrade", "itemState", "productCover", "specList");
        o.addProperty("orderId", s(order, "id"));
        o.addProperty("evaluated", Db.isTrue(it, "evaluated") ? "1" : "0");
        return o;
    }

    static JsonObject orderView(Db db, JsonObject o) {
        JsonObject v = Db.pick(o, "id", "orderNum", "orderState", "orderPayType", "orderType", "freight", "netReceipts",
                "payGrade", "totalPrice", "integral", "mortgageMoney", "sendName", "createDate", "payDate",
                "addressUser", "addressUserPhone", "addressFullName", "addressDetailed", "logisticsName",
                "logisticsNum", "groupBuyType", "groupNumber", "payType");
        JsonArray items = new JsonArray();
        for (JsonElement e : Db.arr(o, "items")) {
            items.add(item(db, o, e.getAsJsonObject()));
        }
        v.add("itemList", items);
        return v;
    }

    static String orderNum(Db db) {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + db.newId("");
    }

    static JsonObject newOrder(Db db, JsonObject m, JsonObject address, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", db.newId("o"));
        o.addProperty("orderNum", orderNum(db));
        o.addProperty("memberId", s(m, "id"));
        o.addProperty("orderState", "0");
        o.addProperty("orderType", type);
        o.addProperty("orderPayType", "0");
        o.addProperty("createDate", Db.now());
        if (address != null) {
            JsonObject a = MemberApi.address(db, address);
            o.addProperty("addressId", s(address, "id"));
            o.addProperty("addressUser", s(a, "addressUser"));
            o.addProperty("addressUserPhone", s(a, "addressUserPhone"));
            o.addProperty("addressFullName", s(a, "addressFullName"));
            o.addProperty("addressDetailed", s(a, "addressDetailed"));
        }
        o.add("items", new JsonArray());
        return o;
    }

    static JsonObject newItem(Db db, JsonObject inst, int num, double unitPrice) {
        JsonObject p = db.byId("products", s(inst, "product_id"));
        JsonObject it = new JsonObject();
        it.addProperty("id", db.newId("oi"));
        it.addProperty("productId", s(p, "id"));
        it.addProperty("instanceId", s(inst, "id"));
        it.addProperty("productName", s(p, "product_name"));
        it.addProperty("productCover", s(p, "product_cover"));
        it.addProperty("productNum", String.valueOf(num));
        it.addProperty("productPrice", Db.money(unitPrice));
        it.addProperty("discount_price", Db.money(d(inst, "discount_price")));
        it.addProperty("productSaleType", s(p, "product_sale_type"));
        it.addProperty("saleGrade", String.valueOf(i(inst, "sale_grade")));
        it.addProperty("itemState", "0");
        it.add("specList", ShopApi.specsOfInstance(db, inst));
        return it;
    }

    /** Cancels an order: stock back; a paid one is refunded (money and points) and its group left. */
    static void cancel(Db db, JsonObject o, boolean refundPaid) {
        String st = s(o, "orderState");
        boolean paid = s(o, "payDate") != null;
        for (JsonElement e : Db.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject inst = db.byId("instances", s(it, "instanceId"));
            if (inst != null) {
                inst.addProperty("product_stock", i(inst, "product_stock") + i(it, "productNum"));
            }
        }
        if (paid && refundPaid) {
            JsonObject m = db.byId("members", s(o, "memberId"));
            if ("grade".equals(s(o, "payType")) && i(o, "payGrade") > 0) {
                addPoints(db, m, i(o, "payGrade"));
                walletRecord(db, s(m, "id"), "0", "0", i(o, "payGrade"), "订单取消退还积分 " + s(o, "orderNum"));
            }
            if (d(o, "netReceipts") > 0) {
                addMoney(db, m, d(o, "netReceipts"));
                walletRecord(db, s(m, "id"), "1", "0", d(o, "netReceipts"), "订单退款 " + s(o, "orderNum"));
            }
            if (i(o, "integral") > 0) {
                addPoints(db, m, i(o, "integral"));
                walletRecord(db, s(m, "id"), "0", "0", i(o, "integral"), "订单取消退还抵现积分 " + s(o, "orderNum"));
            }
        }
        JsonObject g = s(o, "groupNumber") == null ? null : db.first("groups", "number", s(o, "groupNumber"));
        if (g != null && "0".equals(s(g, "state"))) {
            JsonArray left = new JsonArray();
            for (String mid : Db.strings(g, "memberIds")) {
                if (!mid.equals(s(o, "memberId"))) {
                    left.add(mid);
                }
            }
            g.add("memberIds", left);
            if (left.size() == 0) {
                g.addProperty("state", "2");
            }
        }
        if (!"5".equals(st)) {
            o.addProperty("orderState", "5");
        }
    }

    static JsonObject memberOrder(Db db, Req r, String field) {
        return db.byId("orders", r.s(field));
    }

    static void register(final StubServer srv) {
        final Db db = srv.db();

        srv.on("m_order/getCreateOrderInfo", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            List<JsonObject> lines = cartLines(db, m, r.s("cids"));
            if (lines == null) {
                return fail("购物车商品不存在");
            }
            JsonArray rows = new JsonArray();
            String saleType = null;
            double total = 0;
            for (JsonObject c : lines) {
                JsonObject row = ShopApi.cartRow(db, c);
                if (saleType != null && !saleType.equals(s(row, "product_sale_type"))) {
                    return fail("购物车里的商品存在不同销售类型的商品！");
                }
                saleType = s(row, "product_sale_type");
                total += d(row, "discount_price") * i(c, "num");
                rows.add(row);
            }
            JsonObject o = new JsonObject();
            o.addProperty("product_sale_type", saleType);
            o.add("cartList", rows);
            JsonArray sends = new JsonArray();
            for (JsonObject st : db.all("sendTypes")) {
                JsonObject so = Db.pick(st, "id", "sendName", "sendPrice");
                so.addProperty("check", false);
                sends.add(so);
            }
            o.add("sendList", sends);
            int points = i(m, "memberIntegral");
            int maxPoints = (int) (Math.floor(total * d(settings(db), "maxDeductRatio")) * perYuan(db));
            int use = "1".equals(saleType) ? 0 : Math.min(points, maxPoints);
            use = (int) (Math.floor(use / perYuan(db)) * perYuan(db));
            JsonObject mi = new JsonObject();
            mi.addProperty("integral", points);
            mi.addProperty("mortgageIntegral", use);
            mi.addProperty("mortgageMoney", use / perYuan(db));
            o.add("memberInfo", mi);
            o.addProperty("totalPrice", Db.money(total));
            return ok(o);
        });

        srv.on("m_order/getShopLogisticsCityList", r -> {
            JsonObject city = db.root.getAsJsonObject("cityDelivery");
            String areaId = r.s("areaId");
            boolean covered = false;
            for (String a : Db.strings(city, "areaIds")) {
                JsonObject area = db.byId("areas", areaId);
                while (area != null) {
                    if (a.equals(s(area, "id"))) {
                        covered = true;
                    }
                    area = db.byId("areas", s(area, "area_parent_id"));
                }
            }
            if (!covered) {
                return fail("该地区暂不支持同城配送");
            }
            JsonObject o = Db.pick(city, "id", "sendName", "sendPrice");
            o.addProperty("check", false);
            return ok(o);
        });

        srv.on("m_order/checkCartProductType", r -> {
            String type = null;
            for (String cid : ShopApi.ids(r.s("cids"))) {
                JsonObject c = db.byId("carts", cid);
                if (c == null) {
                    return fail("购物车商品不存在");
                }
                JsonObject p = db.byId("products", s(db.byId("instances", s(c, "instanceId")), "product_id"));
                if (type != null && !type.equals(s(p, "product_sale_type"))) {
                    return fail("购物车里的商品存在不同销售类型的商品！");
                }
                type = s(p, "product_sale_type");
            }
            return ok(type);
        });

        srv.on("m_order/createOrder", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            List<JsonObject> lines = cartLines(db, m, r.s("cids"));
            if (lines == null || lines.isEmpty()) {
                return fail("购物车商品不存在");
            }
            JsonObject address = db.byId("addresses", r.s("addressId"));
            if (address == null || !s(m, "id").equals(s(address, "memberId"))) {
                return fail("请先添加收货地址！");
            }
            JsonObject send;
            // the app sends no sendId only for the same-city choice (cityId is sent with it on ordinary goods alone)
            if (r.s("cityId") != null || r.s("sendId") == null) {
                send = db.root.getAsJsonObject("cityDelivery");
            } else {
                send = db.byId("sendTypes", r.s("sendId"));
            }
            if (send == null) {
                return fail("请选择配送方式");
            }
            JsonObject o = newOrder(db, m, address, "normal");
            String saleType = null;
            double total = 0;
            int grade = 0;
            for (JsonObject c : lines) {
                JsonObject inst = db.byId("instances", s(c, "instanceId"));
                JsonObject p = db.byId("products", s(inst, "product_id"));
                if (saleType != null && !saleType.equals(s(p, "product_sale_type"))) {
                    return fail("购物车里的商品存在不同销售类型的商品！");
                }
                saleType = s(p, "product_sale_type");
                if (i(c, "num") > i(inst, "product_stock")) {
                    return fail(s(p, "product_name") + " 库存不足！");
                }
            }
            int integral = "1".equals(saleType) ? 0 : Math.max(0, r.integer("integral", 0));
            if (integral > i(m, "memberIntegral")) {
                return fail("积分不足，快去邀请好友吧");
            }
            for (JsonObject c : lines) {
                JsonObject inst = db.byId("instances", s(c, "instanceId"));
                int num = i(c, "num");
                inst.addProperty("product_stock", i(inst, "product_stock") - num);
                Db.arr(o, "items").add(newItem(db, inst, num, d(inst, "discount_price")));
                total += d(inst, "discount_price") * num;
                grade += i(inst, "sale_grade") * num;
                db.remove("carts", c);
            }
            // at most the share of the goods that points may pay (settings.maxDeductRatio), in whole yuan
            int maxPoints = (int) (Math.floor(total * d(settings(db), "maxDeductRatio")) * perYuan(db));
            integral = Math.min(integral, maxPoints);
            double freight = d(send, "sendPrice");
            double deduct = Math.min(total, integral / perYuan(db));
            o.addProperty("orderPayType", "1".equals(saleType) ? "1" : "0");
            o.addProperty("sendId", s(send, "id"));
            o.addProperty("sendName", s(send, "sendName"));
            o.addProperty("freight", Db.money(freight));
            o.addProperty("totalPrice", Db.money(total));
            o.addProperty("integral", integral);
            o.addProperty("mortgageMoney", Db.money(deduct));
            o.addProperty("payGrade", String.valueOf(grade));
            o.addProperty("netReceipts", "1".equals(saleType) ? Db.money(freight) : Db.money(total + freight - deduct));
            o.addProperty("aid", r.s("aid"));
            db.insert("orders", o);
            return ok("下单成功！", s(o, "id"));
        });

        srv.on("m_order/createGroupBuyOrder", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            JsonObject inst = db.byId("instances", r.s("instanceId"));
            if (inst == null) {
                return fail("商品不存在");
            }
            JsonObject address = db.byId("addresses", r.s("addressId"));
            if (address == null || !s(m, "id").equals(s(address, "memberId"))) {
                return fail("请先添加收货地址");
            }
            if (i(inst, "product_stock") < 1) {
                return fail("当前商品库存不足！");
            }
            String type = r.s("groupBuyType") == null ? "0" : r.s("groupBuyType");
            JsonObject ar = ShopApi.groupOffer(db, s(inst, "product_id"));
            if (!"0".equals(type)) {
                ar = db.byId("activityProducts", r.s("groupBuyRef"));
                if (ar == null) {
                    return fail("非活动商品");
                }
            }
            if ("2".equals(type)) {
                int led = 0;
                for (JsonObject g : ShopApi.openGroups(db, s(ar, "id"))) {
                    if (s(m, "id").equals(s(g, "leaderId"))) {
                        led++;
                    }
                }
                if (led >= i(ar, "groupLimit")) {
                    return fail("您的开团数量已经达到上限");
                }
            }
            if ("1".equals(type)) {
                StubServer.Reply can = ShopApi.canJoin(db, s(m, "id"), r.s("groupBuyNum"));
                if (!can.success) {
                    return can;
                }
            }
            // alone: the original price; start or join: the group price of the offer, plus what this spec costs above the product's base price
            double price = "0".equals(type) || ar == null ? d(inst, "product_price")
                    : Math.max(0.01, d(ar, "activityPrice") + d(inst, "discount_price") - d(db.byId("products", s(inst, "product_id")), "discount_price"));
            JsonObject o = newOrder(db, m, address, "group");
            o.addProperty("groupBuyType", type);
            o.addProperty("arId", ar == null ? null : s(ar, "id"));
            o.addProperty("aid", r.s("aid"));
            if ("1".equals(type)) {
                o.addProperty("groupNumber", r.s("groupBuyNum"));
            }
            inst.addProperty("product_stock", i(inst, "product_stock") - 1);
            Db.arr(o, "items").add(newItem(db, inst, 1, price));
            o.addProperty("sendId", "0");
            o.addProperty("sendName", "快递配送");
            o.addProperty("freight", "0.0");
            o.addProperty("totalPrice", Db.money(price));
            o.addProperty("integral", 0);
            o.addProperty("payGrade", "0");
            o.addProperty("netReceipts", Db.money(price));
            db.insert("orders", o);
            return ok("下单成功！", s(o, "id"));
        });

        srv.on("m_order/getMemberOrderInfo", r -> {
            JsonObject o = memberOrder(db, r, "oid");
            return o == null ? fail("订单不存在") : ok(orderView(db, o));
        });

        srv.on("m_order/getMemberOrderList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            List<JsonObject> hits = ordersOf(db, m, stateCode(ORDER_STATES, r.s("state")));
            JsonArray out = new JsonArray();
            for (JsonObject o : StubServer.page(hits, r)) {
                out.add(orderView(db, o));
            }
            return ok(out);
        });

        srv.on("m_order/getMemberOrderListCount", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            return ok(ordersOf(db, m, stateCode(ORDER_STATES, r.s("state"))).size());
        });

        srv.on("m_order/cancleOrder", r -> {
            JsonObject o = memberOrder(db, r, "oid");
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"0".equals(s(o, "orderState"))) {
                return fail("该订单不能取消");
            }
            cancel(db, o, false);
            return ok("取消订单成功！", null);
        });

        srv.on("m_order/delOrder", r -> {
            JsonObject o = memberOrder(db, r, "oid");
            if (o == null || Db.isTrue(o, "deleted")) {
                return fail("订单不存在");
            }
            String st = s(o, "orderState");
            if (!"3".equals(st) && !"4".equals(st) && !"5".equals(st)) {
                return fail("该订单不能删除");
            }
            o.addProperty("deleted", true);
            return ok("删除订单成功！", null);
        });

        srv.on("m_order/sureReceiveOrder", r -> {
            JsonObject o = memberOrder(db, r, "oid");
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"2".equals(s(o, "orderState"))) {
                return fail("该订单不是待收货状态");
            }
            o.addProperty("orderState", "3");
            o.addProperty("receiveDate", Db.now());
            return ok("确认收货成功", null);
        });

        srv.on("m_order/rechargeMoneyOrder", r -> {
            JsonObject m = r.member("memberId");
            if (m == null) {
                return fail("请先登录");
            }
            double money = r.dbl("money", 0);
            if (money <= 0) {
                return fail("请输入大于0的金额哦！");
            }
            JsonObject o = newOrder(db, m, null, "recharge");
            o.addProperty("freight", "0.0");
            o.addProperty("totalPrice", Db.money(money));
            o.addProperty("netReceipts", Db.money(money));
            o.addProperty("payGrade", "0");
            db.insert("orders", o);
            return ok("生成订单成功", s(o, "id"));
        });

        // ---- m_pay ----
        srv.on("m_pay/payByMemberMoney", r -> {
            JsonObject o = memberOrder(db, r, "oid");
            JsonObject m = r.member("mid");
            if (o == null || m == null || !s(m, "id").equals(s(o, "memberId"))) {
                return fail("订单不存在");
            }
            if (!"0".equals(s(o, "orderState"))) {
                return fail("该订单已支付或已取消");
            }
            if ("recharge".equals(s(o, "orderType"))) {
                return fail("充值订单不能使用余额支付");
            }
            String payType = r.s("payType");
            boolean byPoints = "grade".equals(payType);
            if (byPoints != "1".equals(s(o, "orderPayType"))) {
                return fail(byPoints ? "该订单不是积分订单" : "积分订单请使用积分支付");
            }
            JsonObject g = null;
            if ("group".equals(s(o, "orderType")) && "1".equals(s(o, "groupBuyType"))) {
                StubServer.Reply can = ShopApi.canJoin(db, s(m, "id"), s(o, "groupNumber"));
                if (!can.success) {
                    return can;
                }
                g = db.first("groups", "number", s(o, "groupNumber"));
            }
            double money = d(o, "netReceipts");
            int integral = i(o, "integral");
            int grade = byPoints ? i(o, "payGrade") : 0;
            if (integral + grade > i(m, "memberIntegral")) {
                return fail("积分不足");
            }
            if (money > d(m, "memberMoney") + 1e-9) {
                return fail("余额不足");
            }
            if (grade > 0) {
                addPoints(db, m, -grade);
                walletRecord(db, s(m, "id"), "0", "1", grade, "积分兑换 " + s(o, "orderNum"));
            }
            if (money > 0) {
                addMoney(db, m, -money);
                walletRecord(db, s(m, "id"), "1", "1", money, "订单支付 " + s(o, "orderNum"));
            }
            if (integral > 0) {
                addPoints(db, m, -integral);
                walletRecord(db, s(m, "id"), "0", "1", integral, "积分抵现 " + s(o, "orderNum"));
            }
            o.addProperty("payType", byPoints ? "grade" : "money");
            o.addProperty("payDate", Db.now());
            o.addProperty("orderState", "1");
            afterPay(db, m, o, g);
            return ok("支付成功", s(o, "id"));
        });

        srv.on("m_pay/payPhone", r -> alipayOrder(db, r.s("orderId"), false));
        srv.on("m_pay/APPrechargeMoney", r -> alipayOrder(db, r.s("orderId"), true));

        srv.on("m_wxpay/payAPPOrder", r -> {
            JsonObject o = db.byId("orders", r.s("oid"));
            if (o == null || !"0".equals(s(o, "orderState"))) {
                return fail("订单不存在或已支付");
            }
            JsonObject w = new JsonObject();
            w.addProperty("appid", "wx-stub-appid");
            w.addProperty("partnerid", "stub-partner");
            w.addProperty("prepayid", "prepay-" + s(o, "orderNum"));
            w.addProperty("noncestr", Long.toHexString(srv.random.nextLong()));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed value here, whereas WeChat Pay's app payment expects a sign
            // computed over the other fields with the merchant key, so a real WeChat client would
            // reject this prepay request.
            w.addProperty("sign", "stub-sign");
            w.addProperty("package", "Sign=WXPay");
            return ok(w);
        });

        srv.on("m_pay/payApp", r -> payPage(db, db.byId("orders", r.s("oid"))));
        srv.on("m_pay/rechargeMoneyApp", r -> rechargePage(db, r));
        srv.on("web/payApp.jsp", r -> rechargePage(db, r));

        // ---- refunds ----
        srv.on("m_refund/getRefundTypeList", r -> ok(Db.jsonArray(db.all("refundReasons"))));

        srv.on("m_refund/saveReturnOrder", r -> {
            JsonElement j = r.json("refundJson");
            JsonObject in = j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
            JsonObject m = db.byId("members", s(in, "memberId"));
            if (m == null) {
                m = r.sessionMember();
            }
            if (m == null) {
                return fail("请先登录");
            }
            JsonObject order = null, item = null;
            for (JsonObject o : db.where("orders", "memberId", s(m, "id"))) {
                for (JsonElement e : Db.arr(o, "items")) {
                    if (e.getAsJsonObject().has("id") && s(e.getAsJsonObject(), "id").equals(s(in, "itemId"))) {
                        order = o;
                        item = e.getAsJsonObject();
                    }
                }
            }
            if (item == null) {
                return fail("订单商品不存在");
            }
            String st = s(order, "orderState");
            if (!"1".equals(st) && !"2".equals(st) && !"3".equals(st) && !"4".equals(st)) {
                return fail("该订单不能申请退款");
            }
            if (!"0".equals(s(item, "itemState"))) {
                return fail("该商品已申请过退款");
            }
            if (s(in, "refundDescribe") == null) {
                return fail("请填写退款说明哦！");
            }
            int num = Math.max(1, Math.min(i(in, "refundProductNum") == 0 ? i(item, "productNum") : i(in, "refundProductNum"), i(item, "productNum")));
            double max = d(item, "productPrice") * num;
            double money = s(in, "returnMoney") == null ? max : Math.min(d(in, "returnMoney"), max);
            JsonObject rf = new JsonObject();
            rf.addProperty("id", db.newId("r"));
            rf.addProperty("refundOrderNum", "T" + orderNum(db));
            rf.addProperty("memberId", s(m, "id"));
            rf.addProperty("orderId", s(order, "id"));
            rf.addProperty("itemId", s(item, "id"));
            rf.addProperty("refundProductNum", String.valueOf(num));
            rf.addProperty("refundDescribe", s(in, "refundDescribe"));
            rf.addProperty("returnMoney", Db.money(money));
            rf.addProperty("reasonType", s(in, "reasonType"));
            rf.addProperty("logisticsName", s(in, "logisticsName"));
            rf.addProperty("logisticsCode", s(in, "logisticsCode"));
            rf.addProperty("refundState", "0");
            rf.addProperty("createDate", Db.now());
            rf.add("imgs", new JsonArray());
            db.insert("refunds", rf);
            item.addProperty("itemState", "1");
            return ok("申请退货成功！", s(rf, "id"));
        });

        srv.on("m_refund/getRefundOrderList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            String st = stateCode(REFUND_STATES, r.s("state"));
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject rf : db.where("refunds", "memberId", s(m, "id"))) {
                if (st == null || st.equals(s(rf, "refundState"))) {
                    hits.add(rf);
                }
            }
            newestFirst(hits);
            JsonArray out = new JsonArray();
            for (JsonObject rf : StubServer.page(hits, r)) {
                JsonObject v = refundView(db, rf);
                v.addProperty("productPrice", d(v, "productPrice"));
                out.add(v);
            }
            return ok(out);
        });

        srv.on("m_refund/getRefundOrderInfo", r -> {
            JsonObject rf = db.byId("refunds", r.s("oid"));
            return rf == null ? fail("退款单不存在") : ok(refundView(db, rf));
        });

        srv.on("m_refund/saveReturnNum", r -> {
            JsonObject rf = db.byId("refunds", r.s("id"));
            if (rf == null) {
                return fail("退款单不存在");
            }
            if (!"1".equals(s(rf, "refundState"))) {
                return fail("当前状态不能填写退货单号");
            }
            if (r.s("logisticsName") == null || r.s("logisticsCode") == null) {
                return fail("快递公司和快递单号不能为空");
            }
            rf.addProperty("logisticsName", r.s("logisticsName"));
            rf.addProperty("logisticsCode", r.s("logisticsCode"));
            rf.addProperty("refundState", "2");
            return ok("确认成功", null);
        });

        srv.on("m_refund/getMemberReturnOrderNum", r -> {
            JsonObject m = r.member("memberId");
            if (m == null) {
                return fail("请先登录");
            }
            int n = 0;
            for (JsonObject rf : db.where("refunds", "memberId", s(m, "id"))) {
                String st = s(rf, "refundState");
                if (!"4".equals(st) && !"5".equals(st)) {
                    n++;
                }
            }
            return ok(n);
        });

        // ---- reviews ----
        srv.on("m_product/getOrderItemEvaluateList", r -> {
            JsonObject o = db.byId("orders", r.s("oid"));
            if (o == null) {
                return fail("订单不存在");
            }
            if (!"3".equals(s(o, "orderState"))) {
                return fail("该订单不是待评价状态");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : Db.arr(o, "items")) {
                JsonObject it = e.getAsJsonObject();
                if (Db.isTrue(it, "evaluated")) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", s(it, "id"));
                v.addProperty("productId", s(it, "productId"));
                v.addProperty("productName", s(it, "productName"));
                v.addProperty("productCover", s(it, "productCover"));
                JsonArray tags = new JsonArray();
                for (JsonObject t : db.all("evaluateTags")) {
                    JsonObject to = new JsonObject();
                    to.addProperty("id", s(t, "id"));
                    to.addProperty("tagName", s(t, "tagName"));
                    to.addProperty("selector", false);
                    tags.add(to);
                }
                v.add("tagList", tags);
                out.add(v);
            }
            return ok(out);
        });

        srv.on("m_product/addEvaluate", r -> {
            JsonObject m = r.member("mid");
            JsonObject o = db.byId("orders", r.s("oid"));
            JsonElement j = r.json("evaluateJson");
            if (m == null || o == null || !s(m, "id").equals(s(o, "memberId"))) {
                return fail("订单不存在");
            }
            if (!"3".equals(s(o, "orderState"))) {
                return fail("该订单不是待评价状态");
            }
            if (j == null || !j.isJsonArray() || j.getAsJsonArray().size() == 0) {
                return fail("请填写评价");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : j.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                if (s(in, "grade") == null || s(in, "content") == null) {
                    return fail("请填写评价等级和内容");
                }
                JsonObject it = null;
                for (JsonElement ie : Db.arr(o, "items")) {
                    JsonObject cand = ie.getAsJsonObject();
                    if (it == null && !Db.isTrue(cand, "evaluated") && s(cand, "productId").equals(s(in, "pid"))) {
                        it = cand;
                    }
                }
                if (it == null) {
                    continue;
                }
                JsonObject ev = new JsonObject();
                ev.addProperty("id", db.newId("e"));
                ev.addProperty("productId", s(it, "productId"));
                ev.addProperty("memberId", s(m, "id"));
                ev.addProperty("orderId", s(o, "id"));
                ev.addProperty("itemId", s(it, "id"));
                ev.addProperty("grade", s(in, "grade"));
                ev.add("tagIds", Db.jsonArray(new ArrayList<String>(ShopApi.ids(s(in, "tagIds")))));
                ev.addProperty("content", s(in, "content"));
                ev.add("imgs", new JsonArray());
                ev.add("specList", Db.arr(it, "specList").deepCopy());
                ev.addProperty("createDate", Db.now());
                db.insert("evaluations", ev);
                it.addProperty("evaluated", true);
                JsonObject eo = new JsonObject();
                eo.addProperty("eid", s(ev, "id"));
                out.add(eo);
            }
            if (out.size() == 0) {
                return fail("没有可评价的商品");
            }
            boolean all = true;
            for (JsonElement ie : Db.arr(o, "items")) {
                all &= Db.isTrue(ie.getAsJsonObject(), "evaluated");
            }
            if (all) {
                o.addProperty("orderState", "4");
            }
            return ok("评价成功", out);
        });

        srv.on("m_product/addEvaluateImg", r -> {
            JsonElement j = r.json("evaImgJson");
            JsonObject in = j != null && j.isJsonObject() ? j.getAsJsonObject()
                    : j != null && j.isJsonArray() && j.getAsJsonArray().size() > 0 ? j.getAsJsonArray().get(0).getAsJsonObject() : null;
            JsonObject ev = in == null ? null : db.byId("evaluations", s(in, "eid"));
            if (ev == null) {
                return fail("评价不存在");
            }
            JsonArray imgs = Db.arr(ev, "imgs");
            for (JsonElement e : Db.arr(in, "imgList")) {
                String img = s(e.getAsJsonObject(), "img");
                if (img != null) {
                    imgs.add(img.startsWith("data:") ? "upload/evaluate/" + s(ev, "id") + "-" + (imgs.size() + 1) + ".png" : img);
                }
            }
            ev.add("imgs", imgs);
            return ok("上传成功", null);
        });

        srv.on("m_member/gerLogisticsInfoBuyNum", r -> {
            JsonObject l = db.first("logistics", "LogisticCode", r.s("logisticsNum"));
            return l == null ? fail("暂无物流信息") : ok(Db.pick(l));
        });
    }

    /** After a balance or points payment: sales, growth, group state, the referrer's reward. */
    static void afterPay(Db db, JsonObject m, JsonObject o, JsonObject joined) {
        double money = d(o, "netReceipts");
        for (JsonElement e : Db.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = db.byId("products", s(it, "productId"));
            if (p != null) {
                p.addProperty("sale_count", i(p, "sale_count") + i(it, "productNum"));
            }
        }
        if (money >= 1) {
            JsonObject gr = new JsonObject();
            gr.addProperty("id", db.newId("g"));
            gr.addProperty("memberId", s(m, "id"));
            gr.addProperty("gradeValue", String.valueOf((int) Math.floor(money)));
            gr.addProperty("remark", "购物获得成长值 " + s(o, "orderNum"));
            gr.addProperty("createDate", Db.now());
            db.insert("gradeRecords", gr);
        }
        JsonObject ref = db.byId("members", s(m, "referrerId"));
        double ratio = d(settings(db), "rewardRatio");
        if (ref != null && money > 0 && ratio > 0) {
            double reward = Math.round(money * ratio * 100) / 100.0;
            ref.addProperty("rewardMoney", Db.money(d(ref, "rewardMoney") + reward));
            JsonObject rw = new JsonObject();
            rw.addProperty("id", db.newId("rw"));
            rw.addProperty("memberId", s(ref, "id"));
            rw.addProperty("fromMemberId", s(m, "id"));
            rw.addProperty("walletType", "2");
            rw.addProperty("walletNum", reward);
            rw.addProperty("recordType", "0");
            rw.addProperty("isReward", "1");
            rw.addProperty("recordRemark", "好友 " + s(m, "memberName") + " 消费奖励");
            rw.addProperty("createDate", Db.now());
            db.insert("rewards", rw);
        }
        if (!"group".equals(s(o, "orderType")) || "0".equals(s(o, "groupBuyType"))) {
            return;
        }
        JsonObject ar = db.byId("activityProducts", s(o, "arId"));
        JsonObject g = joined;
        if (g == null) {
            // a new group, its leader is the payer
            g = new JsonObject();
            String number = "G" + db.newId("");
            g.addProperty("id", number);
            g.addProperty("number", number);
            g.addProperty("arId", s(ar, "id"));
            g.addProperty("leaderId", s(m, "id"));
            g.add("memberIds", new JsonArray());
            g.addProperty("state", "0");
            g.addProperty("createDate", Db.now());
            int hours = i(ar, "hours") > 0 ? i(ar, "hours") : 24;
            g.addProperty("endDate", Db.fmt(new java.util.Date(System.currentTimeMillis() + hours * 3600000L)));
            db.insert("groups", g);
            o.addProperty("groupNumber", number);
        }
        Db.arr(g, "memberIds").add(s(m, "id"));
        ar.addProperty("signNum", i(ar, "signNum") + 1);
        if (Db.arr(g, "memberIds").size() >= i(ar, "reachNum")) {
            g.addProperty("state", "1");
            for (JsonObject go : db.where("orders", "groupNumber", s(g, "number"))) {
                if ("6".equals(s(go, "orderState")) || go == o) {
                    go.addProperty("orderState", "1");
                }
            }
        } else {
            o.addProperty("orderState", "6");
        }
    }

    static StubServer.Reply alipayOrder(Db db, String oid, boolean recharge) {
        JsonObject o = db.byId("orders", oid);
        if (o == null || !"0".equals(s(o, "orderState")) || recharge != "recharge".equals(s(o, "orderType"))) {
            return fail("生成签名失败");
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(o, "orderNum"));
        biz.addProperty("total_amount", s(o, "netReceipts"));
        biz.addProperty("subject", recharge ? "余额充值" : "商城订单");
        JsonObject po = new JsonObject();
        // The app_id and sign in this order string are fixed values, whereas Alipay's app payment
        // expects a registered app id and an RSA signature over the parameters, so the Alipay SDK
        // could not complete a payment from it.
        po.addProperty("orderString", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + biz.toString() + "&sign=stub");
        return ok(po);
    }

    static String payPage(Db db, JsonObject o) {
        if (o == null) {
            return "<html><body><p>订单不存在</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>订单支付</title></head><body>"
                + "<h3>订单支付</h3><p>订单号：" + s(o, "orderNum") + "</p><p>应付金额：¥" + s(o, "netReceipts") + "</p>"
                + "<p>订单状态：" + ("0".equals(s(o, "orderState")) ? "待付款" : "已处理") + "</p>"
                + "<form method=\"post\" action=\"alipays://platformapi/startApp\"><input type=\"hidden\" name=\"out_trade_no\" value=\""
                + s(o, "orderNum") + "\"/><button type=\"submit\">去支付</button></form>"
                + "<a href=\"javascript:app.toOrderInfo('" + s(o, "id") + "')\">查看订单</a> "
                + "<a href=\"javascript:app.backMain()\">返回商城</a></body></html>";
    }

    static String rechargePage(Db db, Req r) {
        JsonObject m = r.member("mid");
        double money = r.dbl("money", 0);
        if (m == null || money <= 0) {
            return "<html><body><p>充值信息有误</p></body></html>";
        }
        JsonObject o = newOrder(db, m, null, "recharge");
        o.addProperty("freight", "0.0");
        o.addProperty("totalPrice", Db.money(money));
        o.addProperty("netReceipts", Db.money(money));
        o.addProperty("payGrade", "0");
        db.insert("orders", o);
        return payPage(db, o);
    }

    static JsonObject refundView(Db db, JsonObject rf) {
        JsonObject v = Db.pick(rf, "id", "refundOrderNum", "orderId", "itemId", "refundProductNum", "returnMoney",
                "refundDescribe", "reasonType", "logisticsName", "logisticsCode", "refundState", "createDate");
        JsonObject o = db.byId("orders", s(rf, "orderId"));
        for (JsonElement e : Db.arr(o, "items")) {
            JsonObject it = e.getAsJsonObject();
            if (s(it, "id").equals(s(rf, "itemId"))) {
                v.addProperty("productName", s(it, "productName"));
                v.addProperty("productCover", s(it, "productCover"));
                v.addProperty("productPrice", s(it, "productPrice"));
                v.add("specList", Db.arr(it, "specList").deepCopy());
            }
        }
        JsonObject ret = db.root.getAsJsonObject("returnAddress");
        if (ret != null) {
            v.addProperty("addressUser", s(ret, "addressUser"));
            v.addProperty("addressUserPhone", s(ret, "addressUserPhone"));
            v.addProperty("fullName", s(ret, "fullName"));
            v.addProperty("addressDetailed", s(ret, "addressDetailed"));
        }
        JsonArray imgs = new JsonArray();
        for (String img : Db.strings(rf, "imgs")) {
            JsonObject io = new JsonObject();
            io.addProperty("img", img);
            imgs.add(io);
        }
        v.add("imgList", imgs);
        return v;
    }

    static void newestFirst(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return String.valueOf(s(b, "createDate")).compareTo(String.valueOf(s(a, "createDate")));
            }
        });
    }

    static List<JsonObject> ordersOf(Db db, JsonObject m, String state) {
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject o : db.where("orders", "memberId", s(m, "id"))) {
            if (!Db.isTrue(o, "deleted") && (state == null || state.equals(s(o, "orderState")))) {
                hits.add(o);
            }
        }
        newestFirst(hits);
        return hits;
    }

    /** The member's cart lines with these ids, or null when one is not the member's. */
    static List<JsonObject> cartLines(Db db, JsonObject m, String cids) {
        Set<String> ids = ShopApi.ids(cids);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) {
            JsonObject c = db.byId("carts", id);
            if (c == null || !s(m, "id").equals(s(c, "memberId"))) {
                return null;
            }
            out.add(c);
        }
        return ids.isEmpty() ? null : out;
    }
}
