// Stand-in for the app's server: members, log in and out (cookie session), registration, SMS codes,
// passwords and the security code, phone, profile, referrals and delivery addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Db.s;
import static server.StubServer.fail;
import static server.StubServer.ok;

class MemberApi {

    static final String[] MEMBER_KEYS = {"id", "memberName", "memberRealname", "memberUname", "memberPhone",
            "memberEmail", "memberImg", "memberGender", "memberBrith", "memberGrade", "memberMoney",
            "memberIntegral", "memberCode", "memberSafetyCode"};

    static boolean isPhone(String p) {
        return p != null && p.matches("1[3-9]\\d{9}");
    }

    static JsonObject memberByAccount(Db db, String account) {
        JsonObject m = db.first("members", "memberUname", account);
        return m != null ? m : db.first("members", "memberPhone", account);
    }

    /** The SMS code for the phone is the one last sent. */
    static boolean codeOk(StubServer srv, String phone, String code) {
        return phone != null && code != null && code.equals(srv.smsCodes.get(phone));
    }

    static JsonObject newMember(Db db, String uname, String phone, String pwd) {
        JsonObject m = new JsonObject();
        String id = db.newId("m");
        m.addProperty("id", id);
        m.addProperty("memberUname", uname);
        m.addProperty("memberName", uname);
        m.addProperty("memberRealname", "");
        m.addProperty("memberPhone", phone);
        m.addProperty("memberEmail", "");
        m.addProperty("memberImg", "");
        m.addProperty("memberGender", "1");
        m.addProperty("memberBrith", "");
        m.addProperty("memberGrade", "普通会员");
        m.addProperty("memberMoney", "0.0");
        m.addProperty("memberIntegral", "0");
        m.addProperty("memberCode", "C" + id.substring(1));
        m.addProperty("memberSafetyCode", "123456");
        m.addProperty("memberPwd", pwd);
        m.addProperty("rewardMoney", "0.0");
        m.addProperty("createDate", Db.now());
        // a new member starts in the default community of the settings
        String area = s(OrderApi.settings(db), "defaultAreaId");
        JsonArray areas = new JsonArray();
        if (area != null) {
            areas.add(area);
            m.addProperty("areaId", area);
        }
        m.add("areaIds", areas);
        m.addProperty("comyUserId", "u" + id.substring(1));
        db.insert("members", m);
        return m;
    }

    static JsonObject memberInfo(Db db, JsonObject m) {
        JsonObject o = Db.pick(m, MEMBER_KEYS);
        String[][] counts = {{"dfk", "0"}, {"dfh", "1"}, {"dsh", "2"}, {"dpj", "3"}};
        for (String[] c : counts) {
            int n = 0;
            for (JsonObject ord : db.where("orders", "memberId", s(m, "id"))) {
                if (c[1].equals(s(ord, "orderState")) && !Db.isTrue(ord, "deleted")) {
                    n++;
                }
            }
            o.addProperty(c[0], String.valueOf(n));
        }
        return o;
    }

    static void register(final StubServer srv) {
        final Db db = srv.db();

        srv.on("m_member/getLoginToken", r -> {
            String uname = r.s("uname"), pwd = r.s("pwd");
            if (uname == null || pwd == null) {
                return fail("用户名和密码不能为空");
            }
            JsonObject m = memberByAccount(db, uname);
            if (m == null) {
                return fail("该用户不存在");
            }
            if (!pwd.equals(s(m, "memberPwd"))) {
                return fail("用户名或密码错误");
            }
            r.login(s(m, "id"));
            return ok("登录成功", s(m, "id"));
        });

        srv.on("m_member/getLoginSession", r -> {
            JsonObject m = r.sessionMember();
            if (m == null) {
                return fail("当前未登录");
            }
            JsonObject o = new JsonObject();
            o.addProperty("mid", s(m, "id"));
            o.addProperty("uname", s(m, "memberUname"));
            o.addProperty("name", s(m, "memberName"));
            return ok(o);
        });

        srv.on("m_member/outLoginSession", r -> {
            // ends this cookie's session, if there is one
            r.logout();
            return ok("已退出登录", null);
        });

        srv.on("m_member/getMemberInfo", r -> {
            JsonObject m = r.member("mid");
            return m == null ? fail("会员不存在") : ok(memberInfo(db, m));
        });

        srv.on("m_member/getLoginBuyPhoneCode", r -> {
            String phone = r.s("phone");
            if (phone == null || !srv.checkedPhones.containsKey(phone)) {
                return fail("请先验证手机号");
            }
            JsonObject m = db.first("members", "memberPhone", phone);
            if (m == null) {
                return fail("该手机号未注册，请先注册");
            }
            srv.checkedPhones.remove(phone);
            srv.smsCodes.remove(phone);
            r.login(s(m, "id"));
            return ok("登录成功", s(m, "id"));
        });

        srv.on("m_member/registerMember", r -> {
            String uname = r.s("uname"), phone = r.s("phone"), pwd = r.s("pwd"), code = r.s("sufferMemberCode");
            if (uname == null || phone == null || pwd == null) {
                return fail("注册信息不完整");
            }
            if (db.first("members", "memberUname", uname) != null) {
                return fail("该用户名已存在");
            }
            if (db.first("members", "memberPhone", phone) != null) {
                return fail("该手机号已注册");
            }
            JsonObject ref = null;
            if (code != null) {
                ref = db.first("members", "memberCode", code);
                if (ref == null) {
                    return fail("推荐码不存在");
                }
            }
            JsonObject m = newMember(db, uname, phone, pwd);
            if (ref != null) {
                m.addProperty("referrerId", s(ref, "id"));
            }
            return ok("注册成功", s(m, "id"));
        });

        srv.on("m_member/mallWeChatLong", r -> {
            String unionid = r.s("unionid");
            JsonObject m = unionid == null ? null : db.first("members", "unionid", unionid);
            JsonObject o = new JsonObject();
            if (m == null) {
                o.addProperty("type", "0");
                o.addProperty("mid", "");
                return ok("首次登录，请绑定手机号", o);
            }
            r.login(s(m, "id"));
            o.addProperty("type", "1");
            o.addProperty("mid", s(m, "id"));
            return ok("登录成功", o);
        });

        srv.on("m_member/signUpWeChat", r -> {
            String unionid = r.s("unionid"), phone = r.s("phone");
            if (unionid == null || phone == null) {
                return fail("请重新认证");
            }
            JsonObject m = db.first("members", "memberPhone", phone);
            JsonObject o = new JsonObject();
            if (m != null) {
                m.addProperty("unionid", unionid);
                o.addProperty("type", "1");
            } else {
                String nick = r.s("nickname");
                m = newMember(db, "wx" + phone.substring(phone.length() - 4), phone, null);
                m.addProperty("unionid", unionid);
                if (nick != null) {
                    m.addProperty("memberName", nick);
                }
                if (r.s("img") != null) {
                    m.addProperty("memberImg", r.s("img"));
                }
                if (r.s("sex") != null) {
                    m.addProperty("memberGender", r.s("sex"));
                }
                o.addProperty("type", "2");
            }
            o.addProperty("mid", s(m, "id"));
            r.login(s(m, "id"));
            return ok("绑定成功", o);
        });

        srv.on("m_member/setWeChatSignUpPwd", r -> {
            JsonObject m = r.member("mid");
            if (m == null || r.s("pwd") == null) {
                return fail("设置密码失败");
            }
            m.addProperty("memberPwd", r.s("pwd"));
            r.login(s(m, "id"));
            return ok("设置成功", null);
        });

        srv.on("m_member/WeChatRegister", r -> {
            String openid = r.s("openid");
            if (openid == null) {
                return fail("请重新认证");
            }
            JsonObject m = db.first("members", "unionid", openid);
            JsonObject o = new JsonObject();
            o.addProperty("type", m == null ? "0" : "1");
            if (m == null) {
                m = newMember(db, "wx" + db.newId(""), null, null);
                m.addProperty("unionid", openid);
                if (r.s("nickname") != null) {
                    m.addProperty("memberName", r.s("nickname"));
                }
                if (r.s("img") != null) {
                    m.addProperty("memberImg", r.s("img"));
                }
                if (r.s("sex") != null) {
                    m.addProperty("memberGender", r.s("sex"));
                }
            }
            o.addProperty("mid", s(m, "id"));
            r.login(s(m, "id"));
            return ok("登录成功", o);
        });

        srv.on("m_member/WeChatRegisterPhone", r -> {
            JsonObject m = r.member("memberId");
            String phone = r.s("phone");
            if (m == null) {
                return fail("会员不存在");
            }
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            JsonObject other = db.first("members", "memberPhone", phone);
            if (other != null && other != m) {
                return fail("该手机号已被使用");
            }
            m.addProperty("memberPhone", phone);
            return ok("绑定成功", null);
        });

        srv.on("m_member/editMember", r -> {
            JsonObject m = r.member("id");
            JsonElement j = r.json("memberJson");
            if (m == null || j == null || !j.isJsonObject()) {
                return fail("修改失败");
            }
            String[] editable = {"memberName", "memberRealname", "memberEmail", "memberGender", "memberBrith", "memberImg"};
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                for (String k : editable) {
                    if (k.equals(e.getKey())) {
                        m.add(k, e.getValue().deepCopy());
                    }
                }
            }
            return ok("修改成功", null);
        });

        srv.on("m_member/editMemberPhoto", r -> {
            JsonObject m = r.member("id");
            String img = r.s("Img");
            if (m == null || img == null) {
                return fail("修改失败");
            }
            // an uploaded picture (data:image/...;base64) is kept under a file name, a plain path as it is
            String path = img.startsWith("data:") ? "upload/member/" + s(m, "id") + "-" + System.currentTimeMillis() + ".png" : img;
            m.addProperty("memberImg", path);
            return ok("修改成功", path);
        });

        srv.on("m_member/getMemberCodeQRcode", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("codeImgUrl", "qrcode/" + s(m, "memberCode") + ".png");
            return ok(o);
        });

        srv.on("m_member/getSufferMemberCounts", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", String.valueOf(db.where("members", "referrerId", s(m, "id")).size()));
            o.addProperty("rewardMoney", s(m, "rewardMoney"));
            return ok(o);
        });

        srv.on("m_member/getSufferMember", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            final String mid = s(m, "id");
            List<JsonObject> friends = db.where("members", "referrerId", mid);
            final boolean byMoney = "money".equals(r.s("sort"));
            Collections.sort(friends, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    if (byMoney) {
                        return Double.compare(rewardFrom(db, mid, b), rewardFrom(db, mid, a));
                    }
                    return String.valueOf(s(b, "createDate")).compareTo(String.valueOf(s(a, "createDate")));
                }
            });
            JsonArray out = new JsonArray();
            for (JsonObject f : StubServer.page(friends, r)) {
                JsonObject o = Db.pick(f, "id", "memberUname", "memberName", "memberImg", "memberPhone", "createDate");
                o.addProperty("rewardMoney", Db.money(rewardFrom(db, mid, f)));
                o.addProperty("count", String.valueOf(db.where("members", "referrerId", s(f, "id")).size()));
                out.add(o);
            }
            return ok(out);
        });

        // ---- m_safe ----
        srv.on("m_safe/sendCode", r -> {
            String phone = r.s("phone");
            if (!isPhone(phone)) {
                return fail("手机号格式不正确");
            }
            srv.sendSms(phone);
            return ok("验证码已发送，请注意查收", null);
        });

        srv.on("m_safe/checkPhoneCode", r -> {
            String phone = r.s("phone");
            if (phone == null || srv.smsCodes.get(phone) == null) {
                return fail("请先获取验证码");
            }
            if (!codeOk(srv, phone, r.s("code"))) {
                return fail("验证码错误");
            }
            srv.checkedPhones.put(phone, Boolean.TRUE);
            return ok("验证成功", null);
        });

        srv.on("m_safe/editPwdByPhone", r -> {
            String phone = r.s("phone");
            if (!codeOk(srv, phone, r.s("code"))) {
                return fail("验证码错误");
            }
            JsonObject m = db.first("members", "memberPhone", phone);
            if (m == null) {
                return fail("该手机号未注册");
            }
            if (r.s("newPwd") == null) {
                return fail("新密码不能为空");
            }
            m.addProperty("memberPwd", r.s("newPwd"));
            srv.smsCodes.remove(phone);
            return ok("密码修改成功", null);
        });

        srv.on("m_safe/editPwdByOldPwd", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            if (!String.valueOf(r.s("oldPwd")).equals(s(m, "memberPwd"))) {
                return fail("原密码错误");
            }
            if (r.s("newPwd") == null) {
                return fail("新密码不能为空");
            }
            m.addProperty("memberPwd", r.s("newPwd"));
            return ok("密码修改成功", null);
        });

        srv.on("m_safe/editPwdBySafeCode", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            if (!String.valueOf(r.s("safeCode")).equals(s(m, "memberSafetyCode"))) {
                return fail("安全码错误");
            }
            if (r.s("newPwd") == null) {
                return fail("新密码不能为空");
            }
            m.addProperty("memberPwd", r.s("newPwd"));
            return ok("密码修改成功", null);
        });

        srv.on("m_safe/editSafeCode", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            if (!String.valueOf(r.s("oldSafe")).equals(s(m, "memberSafetyCode"))) {
                return fail("原安全码错误");
            }
            String n = r.s("newSafe");
            if (n == null) {
                return fail("新安全码不能为空");
            }
            m.addProperty("memberSafetyCode", n);
            return ok("安全码修改成功", null);
        });

        srv.on("m_safe/checkSafeCode", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            if (!String.valueOf(r.s("safeCode")).equals(s(m, "memberSafetyCode"))) {
                return fail("安全码错误");
            }
            return ok("安全码正确", null);
        });

        srv.on("m_safe/editPhoneByPhone", r -> {
            JsonObject m = r.member("mid");
            String phone = r.s("phone"), newPhone = r.s("newPhone");
            if (m == null) {
                return fail("会员不存在");
            }
            if (phone == null || !phone.equals(s(m, "memberPhone"))) {
                return fail("原手机号不正确");
            }
            if (!codeOk(srv, phone, r.s("code"))) {
                return fail("验证码错误");
            }
            if (!isPhone(newPhone)) {
                return fail("新手机号格式不正确");
            }
            if (db.first("members", "memberPhone", newPhone) != null) {
                return fail("该手机号已被使用");
            }
            m.addProperty("memberPhone", newPhone);
            srv.smsCodes.remove(phone);
            return ok("修改成功", null);
        });

        srv.on("m_safe/editPhoneBySafeCode", r -> {
            JsonObject m = r.member("mid");
            String newPhone = r.s("newPhone");
            if (m == null) {
                return fail("会员不存在");
            }
            if (!String.valueOf(r.s("safeCode")).equals(s(m, "memberSafetyCode"))) {
                return fail("安全码错误");
            }
            if (!isPhone(newPhone)) {
                return fail("新手机号格式不正确");
            }
            if (db.first("members", "memberPhone", newPhone) != null) {
                return fail("该手机号已被使用");
            }
            m.addProperty("memberPhone", newPhone);
            return ok("修改成功", null);
        });

        // ---- addresses ----
        srv.on("m_member/getAddressList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("会员不存在");
            }
            JsonArray out = new JsonArray();
            for (JsonObject a : db.where("addresses", "memberId", s(m, "id"))) {
                if (r.s("isDefault") != null && !r.s("isDefault").equals(s(a, "isDefault"))) {
                    continue;
                }
                out.add(address(db, a));
            }
            return ok(out);
        });

        srv.on("m_member/setDefaultAddress", r -> {
            JsonObject a = db.byId("addresses", r.s("aid"));
            if (a == null) {
                return fail("地址不存在");
            }
            for (JsonObject o : db.where("addresses", "memberId", s(a, "memberId"))) {
                o.addProperty("isDefault", o == a ? "1" : "0");
            }
            return ok("设置成功", null);
        });

        srv.on("m_member/delAddress", r -> {
            JsonObject a = db.byId("addresses", r.s("aid"));
            if (a == null) {
                return fail("地址不存在");
            }
            if ("1".equals(s(a, "isDefault"))) {
                return fail("默认地址不可以删除！");
            }
            db.remove("addresses", a);
            return ok("删除成功", null);
        });

        srv.on("m_member/saveAddress", r -> {
            JsonElement j = r.json("addressJson");
            JsonObject in = j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
            JsonObject a = r.s("aid") == null ? null : db.byId("addresses", r.s("aid"));
            String mid = first(s(in, "memberId"), s(in, "mid"), a != null ? s(a, "memberId") : null);
            if (mid == null && r.sessionMember() != null) {
                mid = s(r.sessionMember(), "id");
            }
            if (mid == null || db.byId("members", mid) == null) {
                return fail("会员不存在");
            }
            String areaId = first(s(in, "addressAreaId"), s(in, "areaId"), a != null ? s(a, "areaId") : null);
            if (areaId == null || db.byId("areas", areaId) == null) {
                return fail("请选择所在地区");
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("id", db.newId("ad"));
                a.addProperty("memberId", mid);
                a.addProperty("isDefault", db.where("addresses", "memberId", mid).isEmpty() ? "1" : "0");
                db.insert("addresses", a);
            }
            a.addProperty("areaId", areaId);
            for (String k : new String[]{"addressUser", "addressUserPhone", "addressDetailed"}) {
                if (s(in, k) != null) {
                    a.addProperty(k, s(in, k));
                }
            }
            if ("1".equals(s(in, "isDefault"))) {
                for (JsonObject o : db.where("addresses", "memberId", mid)) {
                    o.addProperty("isDefault", o == a ? "1" : "0");
                }
            }
            return ok("保存成功", s(a, "id"));
        });

        srv.on("m_member/getAllArea", r -> {
            String pid = r.s("pid");
            JsonArray out = new JsonArray();
            for (JsonObject a : db.all("areas")) {
                if (pid == null ? s(a, "area_parent_id") == null : pid.equals(s(a, "area_parent_id"))) {
                    out.add(areaTree(db, a));
                }
            }
            return ok(out);
        });
    }

    static String first(String... vs) {
        for (String v : vs) {
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static JsonObject areaTree(Db db, JsonObject a) {
        JsonObject o = Db.pick(a);
        JsonArray child = new JsonArray();
        for (JsonObject c : db.where("areas", "area_parent_id", s(a, "id"))) {
            child.add(areaTree(db, c));
        }
        o.add("child", child);
        return o;
    }

    static JsonObject address(Db db, JsonObject a) {
        JsonObject o = Db.pick(a, "id", "memberId", "addressUser", "addressUserPhone", "addressDetailed", "isDefault");
        JsonObject area = db.byId("areas", s(a, "areaId"));
        JsonObject ar = new JsonObject();
        ar.addProperty("id", s(a, "areaId"));
        ar.addProperty("areaName", s(area, "area_name"));
        ar.addProperty("fullName", s(area, "full_name"));
        o.add("addressAreaId", ar);
        o.addProperty("addressFullName", s(area, "full_name"));
        return o;
    }

    /** Reward the member got from one referred friend (wallet records of type reward). */
    static double rewardFrom(Db db, String mid, JsonObject friend) {
        double sum = 0;
        for (JsonObject w : db.where("rewards", "memberId", mid)) {
            if (s(friend, "id").equals(s(w, "fromMemberId")) && "0".equals(s(w, "recordType"))) {
                sum += Db.d(w, "walletNum");
            }
        }
        return sum;
    }
}
