// Stand-in for the app's server: shop info, messages with unread counts, feedback, wallet / points /
// growth / recharge / reward records and withdrawal, the community (the member's community, switching
// and applying, the community home, notices, convenience services, elections, activities).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static server.Db.d;
import static server.Db.i;
import static server.Db.s;
import static server.StubServer.fail;
import static server.StubServer.ok;

class MiscApi {

    /** The earliest date of a date range (oneMonth, threeMonth, sixmonth, twelveMonth), or null for all. */
    static String since(String dateType) {
        int months;
        if ("oneMonth".equals(dateType)) {
            months = 1;
        } else if ("threeMonth".equals(dateType)) {
            months = 3;
        } else if ("sixmonth".equals(dateType) || "sixMonth".equals(dateType)) {
            months = 6;
        } else if ("twelveMonth".equals(dateType) || "oneYear".equals(dateType)) {
            months = 12;
        } else {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -months);
        return Db.fmt(c.getTime());
    }

    static List<JsonObject> records(Db db, String table, String mid, String dateType) {
        String from = since(dateType);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject w : db.where(table, "memberId", mid)) {
            if (from == null || String.valueOf(s(w, "createDate")).compareTo(from) >= 0) {
                out.add(w);
            }
        }
        OrderApi.newestFirst(out);
        return out;
    }

    static boolean visible(JsonObject msg, String mid) {
        return s(msg, "memberId") == null || s(msg, "memberId").equals(mid);
    }

    static boolean isRead(JsonObject msg, String mid) {
        return Db.strings(msg, "readBy").contains(mid);
    }

    static int unread(Db db, String mid, String typeId) {
        int n = 0;
        for (JsonObject msg : db.all("messages")) {
            if (visible(msg, mid) && !isRead(msg, mid) && (typeId == null || typeId.equals(s(msg, "typeId")))) {
                n++;
            }
        }
        return n;
    }

    static JsonObject memberByComyUser(Db db, Req r, String field) {
        JsonObject m = db.first("members", "comyUserId", r.s(field));
        if (m == null) {
            m = db.byId("members", r.s(field));
        }
        return m;
    }

    static JsonObject notice(JsonObject n) {
        return Db.pick(n, "id", "areaId", "noticeType", "noticeTitle", "noticeImg", "noticeContent", "createDate",
                "readNum", "shareNum");
    }

    static void register(final StubServer srv) {
        final Db db = srv.db();

        srv.on("m_home/getWebData", r -> {
            JsonObject shop = db.root.getAsJsonObject("shop");
            return shop == null ? fail("店铺信息不存在") : ok(Db.pick(shop));
        });

        // ---- messages ----
        srv.on("m_message/getMessageTypeList", r -> {
            JsonObject m = r.sessionMember();
            JsonArray out = new JsonArray();
            for (JsonObject t : db.all("messageTypes")) {
                JsonObject o = Db.pick(t, "id", "messageType", "typeImg");
                if (m != null) {
                    o.addProperty("noReadCount", unread(db, s(m, "id"), s(t, "id")));
                }
                out.add(o);
            }
            return ok(out);
        });

        srv.on("m_message/getMessageList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            String mid = s(m, "id"), type = r.s("typeId");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject msg : db.all("messages")) {
                if (visible(msg, mid) && (type == null || type.equals(s(msg, "typeId")))) {
                    hits.add(msg);
                }
            }
            OrderApi.newestFirst(hits);
            JsonArray out = new JsonArray();
            for (JsonObject msg : StubServer.page(hits, r)) {
                JsonObject o = Db.pick(msg, "id", "typeId", "messageTitle", "messageContext", "createDate");
                o.addProperty("isRead", isRead(msg, mid) ? "1" : "0");
                out.add(o);
            }
            return ok(out);
        });

        srv.on("m_message/getMessageListCount", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            int n = 0;
            for (JsonObject msg : db.all("messages")) {
                if (visible(msg, s(m, "id")) && (r.s("typeId") == null || r.s("typeId").equals(s(msg, "typeId")))) {
                    n++;
                }
            }
            return ok(n);
        });

        srv.on("m_message/getNoReadMessageListCount", r -> {
            JsonObject m = r.member("mid");
            return m == null ? fail("请先登录") : ok(unread(db, s(m, "id"), null));
        });

        srv.on("m_message/getMessageInfo", r -> {
            JsonObject msg = db.byId("messages", r.s("id"));
            if (msg == null) {
                return fail("消息不存在");
            }
            JsonObject m = r.sessionMember();
            if (m == null && s(msg, "memberId") != null) {
                m = db.byId("members", s(msg, "memberId"));
            }
            if (m != null && visible(msg, s(m, "id")) && !isRead(msg, s(m, "id"))) {
                JsonArray readBy = Db.arr(msg, "readBy");
                readBy.add(s(m, "id"));
                msg.add("readBy", readBy);
            }
            return ok(Db.pick(msg, "id", "typeId", "messageTitle", "messageContext", "createDate"));
        });

        srv.on("m_message/saveIdea", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            if (r.s("ideaContent") == null) {
                return fail("建议内容不能为空哦！");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", db.newId("i"));
            o.addProperty("memberId", s(m, "id"));
            o.addProperty("ideaType", r.s("ideaType"));
            o.addProperty("ideaContent", r.s("ideaContent"));
            o.addProperty("createDate", Db.now());
            db.insert("ideas", o);
            return ok("反馈或建议提交成功！", s(o, "id"));
        });

        // ---- wallet ----
        srv.on("m_wallet/getWalletRecordList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            String add = r.s("addType"), wt = r.s("walletType");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject w : records(db, "walletRecords", s(m, "id"), r.s("dateType"))) {
                if ((add == null || add.equals(s(w, "recordType"))) && (wt == null || wt.equals(s(w, "walletType")))) {
                    hits.add(w);
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject w : StubServer.page(hits, r)) {
                rows.add(Db.pick(w, "id", "walletType", "recordType", "walletNum", "recordRemark", "createDate"));
            }
            JsonObject o = new JsonObject();
            o.add("recordList", rows);
            o.addProperty("memberMoney", s(m, "memberMoney"));
            o.addProperty("memberIntegral", s(m, "memberIntegral"));
            return ok(o);
        });

        srv.on("m_wallet/getPayRecordList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : StubServer.page(records(db, "payRecords", s(m, "id"), r.s("dateType")), r)) {
                out.add(Db.pick(p, "id", "payBank", "payBankCard", "payBankName", "payMoney", "createDate"));
            }
            return ok(out);
        });

        srv.on("m_wallet/getGradeRecordList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : StubServer.page(records(db, "gradeRecords", s(m, "id"), r.s("dateType")), r)) {
                out.add(Db.pick(g, "id", "remark", "gradeValue", "createDate"));
            }
            return ok(out);
        });

        srv.on("m_wallet/getRewardMember", r -> {
            JsonObject m = r.member("memberId");
            if (m == null) {
                return fail("请先登录");
            }
            JsonArray out = new JsonArray();
            for (JsonObject w : records(db, "rewards", s(m, "id"), null)) {
                if (r.s("addType") != null && !r.s("addType").equals(s(w, "recordType"))) {
                    continue;
                }
                JsonObject o = Db.pick(w, "id", "walletType", "recordRemark", "createDate", "recordType", "isReward");
                o.addProperty("walletNum", d(w, "walletNum"));
                JsonObject from = db.byId("members", s(w, "fromMemberId"));
                JsonObject who = new JsonObject();
                who.addProperty("id", s(from != null ? from : m, "id"));
                who.addProperty("memberUname", s(from != null ? from : m, "memberUname"));
                who.addProperty("rewardMoney", s(m, "rewardMoney"));
                o.add("memberId", who);
                out.add(o);
            }
            return ok(out);
        });

        srv.on("m_wallet/saveMemberPay", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            double money = r.dbl("money", 0);
            if (money <= 0) {
                return fail("请输入大于0的金额");
            }
            if (r.s("payBankCard") == null || r.s("payBankName") == null) {
                return fail("请填写银行卡信息");
            }
            if (money > d(m, "rewardMoney") + 1e-9) {
                return fail("奖励余额不足");
            }
            m.addProperty("rewardMoney", Db.money(d(m, "rewardMoney") - money));
            JsonObject rw = new JsonObject();
            rw.addProperty("id", db.newId("rw"));
            rw.addProperty("memberId", s(m, "id"));
            rw.addProperty("walletType", "2");
            rw.addProperty("walletNum", money);
            rw.addProperty("recordType", "1");
            rw.addProperty("isReward", "0");
            rw.addProperty("recordRemark", "奖励提现到 " + r.s("payBank") + " " + r.s("payBankCard"));
            rw.addProperty("createDate", Db.now());
            db.insert("rewards", rw);
            return ok("提现申请已提交", s(rw, "id"));
        });

        // ---- community ----
        srv.on("c_user/getLoginComy", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            JsonObject c = db.byId("communities", s(m, "areaId"));
            if (c == null) {
                return fail("您还没有加入社区");
            }
            JsonObject o = new JsonObject();
            o.addProperty("areaId", s(c, "id"));
            o.addProperty("areaName", s(c, "areaName"));
            o.addProperty("userId", s(m, "comyUserId"));
            return ok(o);
        });

        srv.on("c_switch/getregisterComyList", r -> {
            JsonObject m = memberByComyUser(db, r, "userId");
            if (m == null) {
                return fail("用户不存在");
            }
            List<String> joined = Db.strings(m, "areaIds");
            JsonArray out = new JsonArray();
            for (JsonObject c : db.all("communities")) {
                JsonObject o = new JsonObject();
                o.addProperty("areaId", s(c, "id"));
                o.addProperty("areaName", s(c, "areaName"));
                o.addProperty("isEnter", joined.contains(s(c, "id")) ? "1" : "0");
                o.addProperty("isCurrent", s(c, "id").equals(s(m, "areaId")) ? "1" : "0");
                out.add(o);
            }
            return ok(out);
        });

        srv.on("c_switch/examineRegisterComy", r -> {
            JsonObject m = memberByComyUser(db, r, "userId");
            JsonObject c = db.byId("communities", r.s("areaId"));
            if (m == null || c == null) {
                return fail("社区或用户不存在");
            }
            if (r.s("content") == null) {
                return fail("描述不能为空");
            }
            if (Db.strings(m, "areaIds").contains(s(c, "id"))) {
                return fail("您已经是该社区成员");
            }
            for (JsonObject a : db.where("comyApplications", "memberId", s(m, "id"))) {
                if (s(c, "id").equals(s(a, "areaId")) && "0".equals(s(a, "state"))) {
                    return fail("您已提交过申请，请等待审核");
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", db.newId("ca"));
            a.addProperty("memberId", s(m, "id"));
            a.addProperty("areaId", s(c, "id"));
            a.addProperty("content", r.s("content"));
            a.addProperty("state", "0");
            a.addProperty("createDate", Db.now());
            db.insert("comyApplications", a);
            return ok("申请成功，等待审核！", s(a, "id"));
        });

        srv.on("c_switch/switchingCommunity", r -> {
            JsonObject m = r.sessionMember();
            if (m == null) {
                return fail("请先登录");
            }
            JsonObject c = db.byId("communities", r.s("areaId"));
            if (c == null || !Db.strings(m, "areaIds").contains(s(c, "id"))) {
                return fail("您还没有加入该社区");
            }
            m.addProperty("areaId", s(c, "id"));
            return ok("切换成功", null);
        });

        srv.on("m_home/getHomePageMessage", r -> {
            String areaId = r.s("areaId");
            JsonObject o = new JsonObject();
            JsonArray groups = new JsonArray();
            for (JsonObject ar : db.all("activityProducts")) {
                JsonObject a = db.byId("activities", s(ar, "activityId"));
                if ("groupBuy".equals(s(a, "type")) && groups.size() < 3) {
                    groups.add(ShopApi.offerRow(db, ar));
                }
            }
            o.add("groupBuyMapList", groups);
            JsonArray products = new JsonArray();
            for (JsonObject p : db.where("products", "product_sale_type", "0")) {
                if (Db.isTrue(p, "recommend")) {
                    JsonObject po = new JsonObject();
                    po.addProperty("productId", s(p, "id"));
                    po.addProperty("productName", s(p, "product_name"));
                    po.addProperty("productCover", s(p, "product_cover"));
                    po.addProperty("productPrice", Db.money(d(p, "product_price")));
                    po.addProperty("discountPrice", Db.money(d(p, "discount_price")));
                    po.addProperty("saleCount", String.valueOf(i(p, "sale_count")));
                    products.add(po);
                }
            }
            o.add("productMapList", products);
            JsonArray notices = new JsonArray(), news = new JsonArray();
            for (JsonObject n : db.all("notices")) {
                if (areaId != null && !areaId.equals(s(n, "areaId"))) {
                    continue;
                }
                if ("news".equals(s(n, "noticeType"))) {
                    news.add(notice(n));
                } else if (s(n, "noticeImg") != null) {
                    notices.add(notice(n));
                }
            }
            o.add("comyNoticeList", notices);
            o.add("comyNewsList", news);
            o.addProperty("offsetRatil", s(OrderApi.settings(db), "offsetRatil"));
            return ok(o);
        });

        srv.on("m_comy/getComyNotice", r -> {
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject n : db.all("notices")) {
                if ((r.s("areaId") == null || r.s("areaId").equals(s(n, "areaId")))
                        && (r.s("noticeType") == null || r.s("noticeType").equals(s(n, "noticeType")))) {
                    hits.add(n);
                }
            }
            OrderApi.newestFirst(hits);
            JsonArray out = new JsonArray();
            for (JsonObject n : StubServer.page(hits, r)) {
                out.add(notice(n));
            }
            return ok(out);
        });

        srv.on("m_comy/getComyNoticeById", r -> {
            JsonObject n = db.byId("notices", r.s("id"));
            if (n == null) {
                return fail("公告不存在");
            }
            n.addProperty("readNum", i(n, "readNum") + 1);
            return ok(notice(n));
        });

        srv.on("m_comy/setNoticeShareNum", r -> {
            JsonObject n = db.byId("notices", r.s("id"));
            if (n == null) {
                return fail("公告不存在");
            }
            n.addProperty("shareNum", i(n, "shareNum") + 1);
            return ok(i(n, "shareNum"));
        });

        srv.on("m_comy/getCommunityType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : db.all("serviceTypes")) {
                out.add(Db.pick(t, "id", "typeName"));
            }
            return ok(out);
        });

        srv.on("m_comy/getServicesByType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject sv : db.where("services", "typeId", r.s("typeId"))) {
                out.add(Db.pick(sv, "id", "typeId", "serviceName", "servicePhone", "serviceAddress"));
            }
            return ok(out);
        });

        srv.on("c_user/getElectionContentByid", r -> {
            JsonObject e = db.byId("elections", r.s("id"));
            return e == null ? fail("选举不存在") : ok(Db.pick(e));
        });

        srv.on("c_func/setComyActivityShare", r -> {
            JsonObject a = db.byId("comyActivities", r.s("aid"));
            if (a == null) {
                return fail("活动不存在");
            }
            a.addProperty("shareNum", i(a, "shareNum") + 1);
            JsonObject o = new JsonObject();
            o.addProperty("id", s(a, "id"));
            o.addProperty("shareNum", i(a, "shareNum"));
            return ok(o);
        });

        srv.on("m_comy/demoFile", r -> {
            String ctype = r.ex.getRequestHeaders().getFirst("Content-Type");
            if (ctype == null || !ctype.startsWith("multipart/form-data")) {
                return fail("请选择文件");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", db.newId("file"));
            f.addProperty("path", "upload/file/" + s(f, "id"));
            f.addProperty("createDate", Db.now());
            db.insert("files", f);
            return ok("上传成功", s(f, "path"));
        });
    }
}
