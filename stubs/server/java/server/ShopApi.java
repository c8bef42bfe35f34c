// Stand-in for the app's server: the shop home data, categories, brands, search, products with specs,
// instances (one per spec combination) and stock, reviews, group-buy activities and groups, the cart,
// favourites and footprints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Db.d;
import static server.Db.i;
import static server.Db.s;
import static server.StubServer.fail;
import static server.StubServer.ok;

class ShopApi {

    static Set<String> ids(String csv) {
        Set<String> out = new HashSet<String>();
        if (csv != null) {
            for (String p : csv.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    /** The type and every type above it. */
    static Set<String> typePath(Db db, String typeId) {
        Set<String> out = new HashSet<String>();
        JsonObject t = db.byId("productTypes", typeId);
        while (t != null && out.add(s(t, "id"))) {
            t = db.byId("productTypes", s(t, "parentId"));
        }
        return out;
    }

    static List<JsonObject> instancesOf(Db db, String pid) {
        return db.where("instances", "product_id", pid);
    }

    static int stockOf(Db db, String pid) {
        int n = 0;
        for (JsonObject in : instancesOf(db, pid)) {
            n += i(in, "product_stock");
        }
        return n;
    }

    /** The group-buy offer (activity product) of a product, or null. */
    static JsonObject groupOffer(Db db, String pid) {
        for (JsonObject ar : db.where("activityProducts", "productId", pid)) {
            JsonObject a = db.byId("activities", s(ar, "activityId"));
            if (a != null && "groupBuy".equals(s(a, "type"))) {
                return ar;
            }
        }
        return null;
    }

    static String offerAid(Db db, String pid) {
        List<JsonObject> ars = db.where("activityProducts", "productId", pid);
        return ars.isEmpty() ? null : s(ars.get(0), "activityId");
    }

    static int evaluateCount(Db db, String pid) {
        return db.where("evaluations", "productId", pid).size();
    }

    /** ProductBean: a row of the product lists. */
    static JsonObject productRow(Db db, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(p, "id"));
        o.addProperty("product_id", s(p, "id"));
        o.addProperty("activityId", offerAid(db, s(p, "id")));
        o.addProperty("p_product_name", s(p, "p_product_name"));
        o.addProperty("product_name", s(p, "product_name"));
        o.addProperty("product_price", d(p, "discount_price"));
        o.addProperty("discount_price", d(p, "discount_price"));
        o.addProperty("sale_count", i(p, "sale_count"));
        o.addProperty("product_cover", s(p, "product_cover"));
        o.addProperty("product_type_id", s(p, "product_type_id"));
        o.addProperty("evaluate_count", evaluateCount(db, s(p, "id")));
        o.addProperty("sale_grade", s(p, "sale_grade"));
        o.addProperty("product_sale_type", s(p, "product_sale_type"));
        return o;
    }

    static JsonArray specsOfInstance(Db db, JsonObject inst) {
        JsonArray out = new JsonArray();
        JsonObject p = db.byId("products", s(inst, "product_id"));
        List<String> chosen = Db.strings(inst, "specItems");
        for (JsonElement g : Db.arr(p, "specs")) {
            JsonObject grp = g.getAsJsonObject();
            for (JsonElement c : Db.arr(grp, "child")) {
                JsonObject item = c.getAsJsonObject();
                if (chosen.contains(s(item, "specItemId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("specName", s(grp, "specName"));
                    o.addProperty("specItemName", s(item, "specItemName"));
                    out.add(o);
                }
            }
        }
        return out;
    }

    static boolean isCare(Db db, String mid, String pid) {
        if (mid == null) {
            return false;
        }
        for (JsonObject c : db.where("collections", "memberId", mid)) {
            if (pid.equals(s(c, "productId"))) {
                return true;
            }
        }
        return false;
    }

    /** GroupBuyProduct: a row of the activity (group buy, daily deal) lists. */
    static JsonObject offerRow(Db db, JsonObject ar) {
        JsonObject p = db.byId("products", s(ar, "productId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(ar, "id"));
        o.addProperty("productId", s(p, "id"));
        o.addProperty("activityId", s(ar, "activityId"));
        o.addProperty("productName", s(p, "product_name"));
        o.addProperty("productCover", s(p, "product_cover"));
        o.addProperty("discountPrice", Db.money(d(ar, "activityPrice")));
        o.addProperty("productPrice", Db.money(d(p, "product_price")));
        o.addProperty("saleCount", String.valueOf(i(p, "sale_count")));
        o.addProperty("signNum", String.valueOf(i(ar, "signNum")));
        o.addProperty("reachNum", String.valueOf(i(ar, "reachNum")));
        return o;
    }

    /** Groups past their end are closed: unpaid orders cancelled, paid ones refunded ("人数不足自动退款"). */
    static void expireGroups(Db db) {
        String now = Db.now();
        for (JsonObject g : db.all("groups")) {
            if ("0".equals(s(g, "state")) && now.compareTo(s(g, "endDate")) > 0) {
                g.addProperty("state", "2");
                for (JsonObject o : db.where("orders", "groupNumber", s(g, "number"))) {
                    OrderApi.cancel(db, o, true);
                }
            }
        }
    }

    static JsonObject groupInfo(Db db, JsonObject g) {
        JsonObject ar = db.byId("activityProducts", s(g, "arId"));
        JsonObject leader = db.byId("members", s(g, "leaderId"));
        JsonObject o = new JsonObject();
        o.addProperty("number", s(g, "number"));
        o.addProperty("memberName", s(leader, "memberName"));
        o.addProperty("memberImg", s(leader, "memberImg"));
        o.addProperty("lackNum", String.valueOf(i(ar, "reachNum") - Db.arr(g, "memberIds").size()));
        long left = (Db.parse(s(g, "endDate")).getTime() - System.currentTimeMillis()) / 1000;
        o.addProperty("timeRemaining", String.valueOf(Math.max(0, left)));
        o.addProperty("endDate", s(g, "endDate"));
        return o;
    }

    static List<JsonObject> openGroups(Db db, String arId) {
        expireGroups(db);
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject g : db.where("groups", "arId", arId)) {
            if ("0".equals(s(g, "state"))) {
                out.add(g);
            }
        }
        return out;
    }

    static void sortProducts(List<JsonObject> list, String sort) {
        final String srt = sort == null ? "isDefault" : sort;
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                if ("saleCount".equals(srt)) {
                    return i(b, "sale_count") - i(a, "sale_count");
                }
                if ("priceAsc".equals(srt)) {
                    return Double.compare(d(a, "discount_price"), d(b, "discount_price"));
                }
                if ("priceDesc".equals(srt)) {
                    return Double.compare(d(b, "discount_price"), d(a, "discount_price"));
                }
                return 0;
            }
        });
    }

    /** The filters of both product list paths. */
    static StubServer.Reply productList(Db db, Req r, String keywords) {
        String tid = r.s("tid"), key = r.s("searchKey"), saleType = r.s("saleType");
        Set<String> bids = ids(r.s("bids")), tids = ids(r.s("tids")), aids = ids(r.s("aids"));
        List<JsonObject> hits = new ArrayList<JsonObject>();
        for (JsonObject p : db.all("products")) {
            Set<String> types = typePath(db, s(p, "product_type_id"));
            if (tid != null && !types.contains(tid)) {
                continue;
            }
            if (key != null && !s(p, "product_name").contains(key) && !String.valueOf(s(p, "keywords")).contains(key)) {
                continue;
            }
            if (keywords != null && !String.valueOf(s(p, "keywords")).contains(keywords) && !s(p, "product_name").contains(keywords)) {
                continue;
            }
            if (saleType != null && !saleType.equals(s(p, "product_sale_type"))) {
                continue;
            }
            if (!bids.isEmpty() && !bids.contains(s(p, "product_brand_id"))) {
                continue;
            }
            if (!tids.isEmpty() && Collections.disjoint(tids, types)) {
                continue;
            }
            if (!aids.isEmpty() && !hasParams(db, p, aids)) {
                continue;
            }
            hits.add(p);
        }
        sortProducts(hits, r.s("sort"));
        JsonArray out = new JsonArray();
        for (JsonObject p : StubServer.page(hits, r)) {
            out.add(productRow(db, p));
        }
        return ok(out);
    }

    /** Every chosen filter item (parameter name = value) is among the product's parameters. */
    static boolean hasParams(Db db, JsonObject p, Set<String> itemIds) {
        for (String itemId : itemIds) {
            boolean found = false;
            for (JsonObject f : db.all("filterParams")) {
                for (JsonElement e : Db.arr(f, "itemList")) {
                    JsonObject item = e.getAsJsonObject();
                    if (!itemId.equals(s(item, "id"))) {
                        continue;
                    }
                    for (JsonElement pe : Db.arr(p, "params")) {
                        JsonObject pp = pe.getAsJsonObject();
                        if (s(f, "parameter_name").equals(s(pp, "parameter_name"))
                                && s(item, "item_name").equals(s(pp, "parameter_value"))) {
                            found = true;
                        }
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    static JsonObject typeTree(Db db, JsonObject t) {
        JsonObject o = Db.pick(t, "id", "type_name", "type_img");
        JsonArray child = new JsonArray();
        for (JsonObject c : db.where("productTypes", "parentId", s(t, "id"))) {
            child.add(typeTree(db, c));
        }
        o.add("child", child);
        return o;
    }

    static List<JsonObject> topTypes(Db db) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : db.all("productTypes")) {
            if (s(t, "parentId") == null) {
                out.add(t);
            }
        }
        return out;
    }

    static JsonObject appraise(Db db, JsonObject e) {
        JsonObject m = db.byId("members", s(e, "memberId"));
        JsonObject p = db.byId("products", s(e, "productId"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s(e, "id"));
        o.addProperty("productId", s(e, "productId"));
        o.addProperty("memberName", s(m, "memberName"));
        o.addProperty("memberImg", String.valueOf(s(m, "memberImg")));
        o.addProperty("productName", s(p, "product_name"));
        o.addProperty("productCover", s(p, "product_cover"));
        o.addProperty("evaluateContext", s(e, "content"));
        o.addProperty("evaluateGrade", s(e, "grade"));
        o.addProperty("createDate", s(e, "createDate"));
        o.addProperty("replyEvaluate", s(e, "replyEvaluate"));
        o.addProperty("replyDate", s(e, "replyDate"));
        JsonArray imgs = new JsonArray();
        for (String img : Db.strings(e, "imgs")) {
            JsonObject io = new JsonObject();
            io.addProperty("evaluateImg", img);
            imgs.add(io);
        }
        o.add("imgList", imgs);
        o.add("specList", Db.arr(e, "specList").deepCopy());
        return o;
    }

    /** Cart / order line view of an instance. */
    static JsonObject cartRow(Db db, JsonObject line) {
        JsonObject inst = db.byId("instances", s(line, "instanceId"));
        JsonObject p = db.byId("products", s(inst, "product_id"));
        JsonObject o = new JsonObject();
        o.addProperty("checked", false);
        o.addProperty("id", s(line, "id"));
        o.addProperty("product_id", s(p, "id"));
        o.addProperty("productId", s(p, "id"));
        o.addProperty("instanceId", s(inst, "id"));
        o.addProperty("product_name", s(p, "product_name"));
        o.addProperty("product_num", String.valueOf(i(line, "num")));
        o.addProperty("product_price", Db.money(d(inst, "product_price")));
        o.addProperty("discount_price", Db.money(d(inst, "discount_price")));
        o.addProperty("sale_grade", String.valueOf(i(inst, "sale_grade")));
        o.addProperty("product_sale_type", s(p, "product_sale_type"));
        o.addProperty("product_cover", s(p, "product_cover"));
        o.addProperty("product_stock", String.valueOf(i(inst, "product_stock")));
        o.add("specList", specsOfInstance(db, inst));
        return o;
    }

    /** Favourites or footprints grouped by day, newest first. */
    static JsonArray byDay(Db db, List<JsonObject> records) {
        Collections.sort(records, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return s(b, "createDate").compareTo(s(a, "createDate"));
            }
        });
        Map<String, JsonArray> days = new LinkedHashMap<String, JsonArray>();
        for (JsonObject rec : records) {
            String day = s(rec, "createDate").substring(0, 10);
            if (!days.containsKey(day)) {
                days.put(day, new JsonArray());
            }
            JsonObject p = db.byId("products", s(rec, "productId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(rec, "id"));
            o.addProperty("productId", s(p, "id"));
            o.addProperty("productName", s(p, "product_name"));
            o.addProperty("productPrice", Db.money(d(p, "discount_price")));
            o.addProperty("productCover", s(p, "product_cover"));
            o.addProperty("createDate", s(rec, "createDate"));
            days.get(day).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", e.getKey());
            o.add("itemList", e.getValue());
            out.add(o);
        }
        return out;
    }

    static void register(final StubServer srv) {
        final Db db = srv.db();

        // ---- m_home ----
        srv.on("m_home/getBanners", r -> ok(Db.jsonArray(db.all("banners"))));

        srv.on("m_home/getArticles", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : StubServer.page(db.all("articles"), r)) {
                out.add(a.deepCopy());
            }
            return ok(out);
        });

        srv.on("m_home/getMenuData", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : db.all("menus")) {
                if (r.s("type") == null || r.s("type").equals(s(m, "type"))) {
                    out.add(m.deepCopy());
                }
            }
            return ok(out);
        });

        srv.on("m_home/getGoodsTypes", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : topTypes(db)) {
                out.add(typeTree(db, t));
            }
            return ok(out);
        });

        srv.on("m_home/getHotSearchs", r -> ok(Db.jsonArray(db.all("hotSearches"))));

        srv.on("m_home/getTopBrandList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : StubServer.page(db.all("brands"), r)) {
                out.add(Db.pick(b, "id", "brandName", "brandDescribe", "brandImg"));
            }
            return ok(out);
        });

        srv.on("m_home/getMainProductData", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : db.all("floors")) {
                JsonObject o = Db.pick(f, "id", "typeName", "bannerImg", "bannerUrl", "offsetRatil");
                JsonArray products = new JsonArray();
                for (JsonObject p : db.all("products")) {
                    if ("0".equals(s(p, "product_sale_type")) && typePath(db, s(p, "product_type_id")).contains(s(f, "typeId"))) {
                        JsonObject po = new JsonObject();
                        po.addProperty("id", s(p, "id"));
                        po.addProperty("pId", s(p, "id"));
                        po.addProperty("product_id", s(p, "id"));
                        po.addProperty("activityId", offerAid(db, s(p, "id")));
                        po.addProperty("product_name", s(p, "product_name"));
                        po.addProperty("product_id.product_name", s(p, "product_name"));
                        po.addProperty("product_id.product_cover", s(p, "product_cover"));
                        po.addProperty("product_id.product_type_id", s(p, "product_type_id"));
                        po.addProperty("product_price", (int) Math.round(d(p, "discount_price")));
                        po.addProperty("product_code", s(p, "product_code"));
                        po.addProperty("sale_count", i(p, "sale_count"));
                        products.add(po);
                    }
                }
                o.add("products", products);
                out.add(o);
            }
            return ok(out);
        });

        // ---- m_product ----
        srv.on("m_product/getProductList", r -> productList(db, r, null));
        srv.on("m_product/getProductListByKeywords", r -> productList(db, r, r.s("keywords")));

        srv.on("m_product/getProductListCondition", r -> {
            String tid = db.byId("productTypes", r.s("tid")) == null ? null : r.s("tid");
            JsonObject o = new JsonObject();
            JsonArray types = new JsonArray();
            for (JsonObject t : db.all("productTypes")) {
                boolean under = tid == null ? s(t, "parentId") != null : tid.equals(s(t, "parentId"));
                if (under) {
                    types.add(Db.pick(t, "id", "type_name"));
                }
            }
            o.add("typeList", types);
            JsonArray brands = new JsonArray();
            for (JsonObject b : db.all("brands")) {
                JsonObject bo = new JsonObject();
                bo.addProperty("id", s(b, "id"));
                bo.addProperty("brand_name", s(b, "brandName"));
                brands.add(bo);
            }
            o.add("brandList", brands);
            o.add("paramList", Db.jsonArray(db.all("filterParams")).deepCopy());
            return ok(o);
        });

        srv.on("m_product/getProductAid", r -> {
            JsonObject ar = groupOffer(db, r.s("pid"));
            if (ar == null) {
                return fail("非活动商品");
            }
            JsonObject a = db.byId("activities", s(ar, "activityId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", s(ar, "id"));
            o.add("activityId", Db.pick(a, "id", "activityName", "type"));
            o.addProperty("refSort", s(ar, "refSort"));
            o.addProperty("signNum", String.valueOf(i(ar, "reachNum")));
            return ok(o);
        });

        srv.on("m_product/getIntegralProductList", r -> {
            String tid = r.s("tid");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject p : db.all("products")) {
                if ("1".equals(s(p, "product_sale_type")) && (tid == null || typePath(db, s(p, "product_type_id")).contains(tid))) {
                    hits.add(p);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : StubServer.page(hits, r)) {
                out.add(productRow(db, p));
            }
            return ok(out);
        });

        srv.on("m_product/getProductTypeList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : StubServer.page(topTypes(db), r)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", s(t, "id"));
                o.addProperty("typeName", s(t, "type_name"));
                out.add(o);
            }
            return ok(out);
        });

        srv.on("m_product/getScoreProductType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : topTypes(db)) {
                for (JsonObject p : db.where("products", "product_sale_type", "1")) {
                    if (typePath(db, s(p, "product_type_id")).contains(s(t, "id"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s(t, "id"));
                        o.addProperty("typeName", s(t, "type_name"));
                        out.add(o);
                        break;
                    }
                }
            }
            return ok(out);
        });

        srv.on("m_product/getShopRanking", r -> {
            List<JsonObject> all = db.all("products");
            sortProducts(all, "saleCount");
            JsonArray out = new JsonArray();
            for (JsonObject p : StubServer.page(all, r)) {
                JsonObject o = productRow(db, p);
                o.addProperty("productId", s(p, "id"));
                o.addProperty("productName", s(p, "product_name"));
                o.addProperty("productCover", s(p, "product_cover"));
                o.addProperty("productPrice", Db.money(d(p, "discount_price")));
                o.addProperty("saleCount", String.valueOf(i(p, "sale_count")));
                out.add(o);
            }
            return ok(out);
        });

        srv.on("m_member/getRecommendProductList", r -> {
            String tid = r.s("productTypeId");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject p : db.where("products", "product_sale_type", "0")) {
                if (Db.isTrue(p, "recommend") && (tid == null || typePath(db, s(p, "product_type_id")).contains(tid))) {
                    hits.add(p);
                }
            }
            sortProducts(hits, "saleCount");
            JsonArray out = new JsonArray();
            for (JsonObject p : StubServer.page(hits, r)) {
                JsonObject o = productRow(db, p);
                o.addProperty("productId", s(p, "id"));
                o.addProperty("productName", s(p, "product_name"));
                o.addProperty("productCover", s(p, "product_cover"));
                o.addProperty("productPrice", Db.money(d(p, "product_price")));
                o.addProperty("discountPrice", Db.money(d(p, "discount_price")));
                out.add(o);
            }
            return ok(out);
        });

        srv.on("m_product/getProductsInfo", r -> {
            JsonObject p = db.byId("products", r.s("id"));
            if (p == null) {
                return fail("商品不存在");
            }
            String pid = s(p, "id");
            JsonObject m = r.s("mid") == null ? null : db.byId("members", r.s("mid"));
            if (m != null) {
                // a footprint per product and day
                String today = Db.now().substring(0, 10);
                JsonObject fp = null;
                for (JsonObject f : db.where("footprints", "memberId", s(m, "id"))) {
                    if (pid.equals(s(f, "productId"))) {
                        fp = f;
                    }
                }
                if (fp == null) {
                    fp = new JsonObject();
                    fp.addProperty("id", db.newId("fp"));
                    fp.addProperty("memberId", s(m, "id"));
                    fp.addProperty("productId", pid);
                    db.insert("footprints", fp);
                }
                if (s(fp, "createDate") == null || !s(fp, "createDate").startsWith(today)) {
                    fp.addProperty("createDate", Db.now());
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", pid);
            o.addProperty("product_id", pid);
            o.addProperty("p_product_name", s(p, "p_product_name"));
            o.addProperty("product_name", s(p, "product_name"));
            o.addProperty("product_cover", s(p, "product_cover"));
            o.addProperty("product_describe", s(p, "product_describe"));
            o.addProperty("isCare", isCare(db, s(m, "id"), pid) ? "1" : "0");
            o.addProperty("product_price", d(p, "product_price"));
            o.addProperty("discount_price", d(p, "discount_price"));
            o.addProperty("sale_count", i(p, "sale_count"));
            o.addProperty("sale_grade", i(p, "sale_grade"));
            o.addProperty("product_sale_type", s(p, "product_sale_type"));
            o.addProperty("product_stock", String.valueOf(stockOf(db, pid)));
            o.addProperty("specifications", s(p, "specifications"));
            o.addProperty("evaluate_count", evaluateCount(db, pid));
            o.add("paramList", Db.arr(p, "params").deepCopy());
            JsonArray imgs = new JsonArray();
            for (String img : Db.strings(p, "imgs")) {
                JsonObject io = new JsonObject();
                io.addProperty("product_img_small", img);
                imgs.add(io);
            }
            o.add("imgList", imgs);
            JsonArray specs = new JsonArray();
            for (JsonElement g : Db.arr(p, "specs")) {
                JsonObject go = g.getAsJsonObject().deepCopy();
                for (JsonElement c : Db.arr(go, "child")) {
                    c.getAsJsonObject().addProperty("checked", "0");
                }
                go.addProperty("currentCheck", false);
                specs.add(go);
            }
            o.add("specList", specs);
            Map<String, Integer> tagCounts = new LinkedHashMap<String, Integer>();
            for (JsonObject t : db.all("evaluateTags")) {
                tagCounts.put(s(t, "id"), 0);
            }
            for (JsonObject e : db.where("evaluations", "productId", pid)) {
                for (String t : Db.strings(e, "tagIds")) {
                    if (tagCounts.containsKey(t)) {
                        tagCounts.put(t, tagCounts.get(t) + 1);
                    }
                }
            }
            JsonArray tags = new JsonArray();
            for (Map.Entry<String, Integer> e : tagCounts.entrySet()) {
                JsonObject to = new JsonObject();
                to.addProperty("id", e.getKey());
                to.addProperty("tag_name", s(db.byId("evaluateTags", e.getKey()), "tagName"));
                to.addProperty("tcount", e.getValue());
                tags.add(to);
            }
            JsonObject eva = new JsonObject();
            eva.add("tagList", tags);
            o.add("eva", eva);
            return ok(o);
        });

        srv.on("m_product/getProductInstanceBySpecs", r -> {
            Set<String> want = ids(r.s("specItems"));
            for (JsonObject in : instancesOf(db, r.s("ppid"))) {
                if (new HashSet<String>(Db.strings(in, "specItems")).equals(want)) {
                    JsonObject p = db.byId("products", s(in, "product_id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(in, "id"));
                    o.addProperty("product_id", s(p, "id"));
                    o.addProperty("product_brand_id", s(p, "product_brand_id"));
                    o.addProperty("product_type_id", s(p, "product_type_id"));
                    o.addProperty("type_name", s(db.byId("productTypes", s(p, "product_type_id")), "type_name"));
                    o.addProperty("product_code", s(in, "product_code"));
                    o.addProperty("product_name", s(p, "product_name"));
                    o.addProperty("p_product_name", s(p, "p_product_name"));
                    o.addProperty("product_cover", s(p, "product_cover"));
                    o.addProperty("product_sale_type", s(p, "product_sale_type"));
                    o.addProperty("create_date", s(p, "createDate"));
                    o.addProperty("sale_count", i(p, "sale_count"));
                    o.addProperty("evaluate_count", evaluateCount(db, s(p, "id")));
                    o.addProperty("sale_grade", i(in, "sale_grade"));
                    o.addProperty("product_integral", i(in, "sale_grade"));
                    o.addProperty("product_price", d(in, "product_price"));
                    o.addProperty("discount_price", d(in, "discount_price"));
                    o.addProperty("product_price_sale", (int) Math.round(d(in, "discount_price")));
                    o.addProperty("product_cost_price", d(in, "product_cost_price"));
                    o.addProperty("product_weight", d(in, "product_weight"));
                    o.addProperty("product_stock", i(in, "product_stock"));
                    o.addProperty("product_stock_lock", 0);
                    o.addProperty("isCare", isCare(db, r.s("mid"), s(p, "id")) ? "1" : "0");
                    o.addProperty("gzCount", db.where("collections", "productId", s(p, "id")).size());
                    o.add("specList", specsOfInstance(db, in));
                    return ok(o);
                }
            }
            return fail("当前商品库存不足！");
        });

        srv.on("m_product/getProductEvaluateList", r -> {
            String ppid = r.s("ppid"), mid = r.s("mid");
            boolean withImg = "1".equals(r.s("haveImg"));
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject e : db.all("evaluations")) {
                if (ppid != null && !ppid.equals(s(e, "productId"))) {
                    continue;
                }
                if (mid != null && !mid.equals(s(e, "memberId"))) {
                    continue;
                }
                if (withImg && Db.arr(e, "imgs").size() == 0) {
                    continue;
                }
                hits.add(e);
            }
            Collections.sort(hits, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return s(b, "createDate").compareTo(s(a, "createDate"));
                }
            });
            JsonArray out = new JsonArray();
            for (JsonObject e : StubServer.page(hits, r)) {
                out.add(appraise(db, e));
            }
            return ok(out);
        });

        // ---- group buys ----
        srv.on("m_product/getIActivityProductList", r -> {
            String type = r.s("type"), ptype = r.s("productType");
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonObject ar : db.all("activityProducts")) {
                JsonObject a = db.byId("activities", s(ar, "activityId"));
                JsonObject p = db.byId("products", s(ar, "productId"));
                if (type != null && !type.equals(s(a, "type"))) {
                    continue;
                }
                if (ptype != null && !typePath(db, s(p, "product_type_id")).contains(ptype)) {
                    continue;
                }
                hits.add(ar);
            }
            JsonArray out = new JsonArray();
            for (JsonObject ar : StubServer.page(hits, r)) {
                out.add(offerRow(db, ar));
            }
            return ok(out);
        });

        srv.on("m_product/getGroupBuyMemberList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : openGroups(db, r.s("arId"))) {
                out.add(groupInfo(db, g));
            }
            return ok(out);
        });

        srv.on("m_product/getGroupInfo", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ar : db.where("activityProducts", "productId", r.s("pid"))) {
                if (r.s("aid") == null || r.s("aid").equals(s(ar, "activityId"))) {
                    for (JsonObject g : openGroups(db, s(ar, "id"))) {
                        out.add(groupInfo(db, g));
                    }
                }
            }
            return ok(out);
        });

        srv.on("m_product/getGroupBuySum", r -> ok(openGroups(db, r.s("arId")).size()));

        srv.on("m_product/getGroupBuyUrl", r -> {
            JsonObject g = db.first("groups", "number", r.s("groupNumber"));
            if (g == null) {
                return fail("该团不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", "groupBuy.jsp?productId=" + r.s("productId") + "&number=" + s(g, "number"));
            return ok(o);
        });

        srv.on("m_product/createGroupBuy", r -> {
            JsonObject m = r.sessionMember();
            if (m == null) {
                return fail("请先登录");
            }
            JsonObject ar = db.byId("activityProducts", r.s("arId"));
            if (ar == null) {
                return fail("该活动不存在");
            }
            int led = 0;
            for (JsonObject g : openGroups(db, s(ar, "id"))) {
                if (s(m, "id").equals(s(g, "leaderId"))) {
                    led++;
                }
            }
            if (led >= i(ar, "groupLimit")) {
                return fail("您的开团数量已经达到上限");
            }
            return ok("可以开团", null);
        });

        srv.on("m_product/joinGroupBuy", r -> {
            JsonObject m = r.sessionMember();
            if (m == null) {
                return fail("请先登录");
            }
            return canJoin(db, s(m, "id"), r.s("number"));
        });

        srv.on("m_product/judgeGroupBuyYesNo", r -> {
            JsonObject g = db.first("groups", "number", r.s("number"));
            if (g == null) {
                return fail("该团不存在");
            }
            if (Db.strings(g, "memberIds").contains(r.s("memberId"))) {
                return fail("您已经参加过此团！");
            }
            return ok("可以参团", null);
        });

        srv.on("m_product/cancleGroupBuy", r -> {
            JsonObject o = db.first("orders", "orderNum", r.s("orderNum"));
            if (o == null || s(o, "groupNumber") == null) {
                return fail("团购订单不存在");
            }
            if (!"0".equals(s(o, "orderState")) && !"6".equals(s(o, "orderState"))) {
                return fail("该订单不能取消");
            }
            OrderApi.cancel(db, o, true);
            return ok("取消成功", null);
        });

        srv.on("m_product/signActivity", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            for (JsonObject ar : db.where("activityProducts", "productId", r.s("pid"))) {
                if (s(ar, "activityId").equals(r.s("aid"))) {
                    return ok("报名成功", null);
                }
            }
            return fail("该商品不在此活动中");
        });

        // ---- m_cart ----
        srv.on("m_cart/addCartOne", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            JsonObject inst = db.byId("instances", r.s("pid"));
            if (inst == null) {
                return fail("商品不存在");
            }
            int num = r.integer("num", 1);
            if (num < 1) {
                return fail("请重新输入数量！");
            }
            // every call makes its own line: "buy now" (ConfirmOrderActivity) orders exactly this line and
            // deletes it again when the user leaves without ordering
            if (num > i(inst, "product_stock")) {
                return fail("当前商品库存不足！");
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", db.newId("c"));
            line.addProperty("memberId", s(m, "id"));
            line.addProperty("instanceId", s(inst, "id"));
            line.addProperty("aid", r.s("aid"));
            line.addProperty("num", num);
            line.addProperty("createDate", Db.now());
            db.insert("carts", line);
            return ok("加入购物车成功", s(line, "id"));
        });

        srv.on("m_cart/addCart", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            List<String> added = new ArrayList<String>();
            for (String pid : ids(r.s("pids"))) {
                List<JsonObject> ins = instancesOf(db, pid);
                if (ins.isEmpty()) {
                    continue;
                }
                JsonObject line = new JsonObject();
                line.addProperty("id", db.newId("c"));
                line.addProperty("memberId", s(m, "id"));
                line.addProperty("instanceId", s(ins.get(0), "id"));
                line.addProperty("num", 1);
                line.addProperty("createDate", Db.now());
                db.insert("carts", line);
                added.add(s(line, "id"));
            }
            return added.isEmpty() ? fail("商品不存在") : ok("加入购物车成功", String.join(",", added));
        });

        srv.on("m_cart/getCartList", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            JsonArray rows = new JsonArray();
            double total = 0;
            for (JsonObject c : db.where("carts", "memberId", s(m, "id"))) {
                JsonObject row = cartRow(db, c);
                rows.add(row);
                if ("0".equals(s(row, "product_sale_type"))) {
                    total += d(row, "discount_price") * i(c, "num");
                }
            }
            JsonObject o = new JsonObject();
            o.add("cartList", rows);
            o.addProperty("totlePrice", Db.money(total));
            o.addProperty("num", String.valueOf(rows.size()));
            return ok(o);
        });

        srv.on("m_cart/editCart", r -> {
            JsonObject c = db.byId("carts", r.s("cid"));
            if (c == null) {
                return fail("购物车商品不存在");
            }
            int num = r.integer("num", 0);
            if (num < 1) {
                return fail("请重新输入数量！");
            }
            if (num > i(db.byId("instances", s(c, "instanceId")), "product_stock")) {
                return fail("当前商品库存不足！");
            }
            c.addProperty("num", num);
            return ok("修改成功", null);
        });

        srv.on("m_cart/delCart", r -> {
            Set<String> cids = ids(r.s("cids"));
            if (cids.isEmpty()) {
                return fail("请选择你要删除的商品！");
            }
            for (String cid : cids) {
                JsonObject c = db.byId("carts", cid);
                if (c != null) {
                    db.remove("carts", c);
                }
            }
            return ok("删除成功", null);
        });

        srv.on("m_cart/addCollection", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            Set<String> pids = ids(r.s("pids"));
            if (pids.isEmpty()) {
                return fail("请选择商品");
            }
            for (String pid : pids) {
                if (db.byId("products", pid) == null) {
                    return fail("商品不存在");
                }
                if (!isCare(db, s(m, "id"), pid)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", db.newId("f"));
                    c.addProperty("memberId", s(m, "id"));
                    c.addProperty("productId", pid);
                    c.addProperty("createDate", Db.now());
                    db.insert("collections", c);
                }
            }
            return ok("已成功关注", null);
        });

        srv.on("m_cart/getCollectionList", r -> {
            JsonObject m = r.member("mid");
            return m == null ? fail("请先登录") : ok(byDay(db, db.where("collections", "memberId", s(m, "id"))));
        });

        srv.on("m_cart/getFootprintList", r -> {
            JsonObject m = r.member("mid");
            return m == null ? fail("请先登录") : ok(byDay(db, db.where("footprints", "memberId", s(m, "id"))));
        });

        // the footprint list (MyAttentionActivity type 2) deletes its rows through this path too
        srv.on("m_cart/delCollection", r -> {
            int n = 0;
            for (String id : ids(r.s("ids"))) {
                JsonObject c = db.byId("collections", id);
                if (c != null && db.remove("collections", c)) {
                    n++;
                }
                JsonObject f = db.byId("footprints", id);
                if (f != null && db.remove("footprints", f)) {
                    n++;
                }
            }
            return n == 0 ? fail("关注不存在") : ok("删除成功", null);
        });

        srv.on("m_cart/delCollectionByPid", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            int n = 0;
            for (JsonObject c : db.where("collections", "memberId", s(m, "id"))) {
                if (String.valueOf(r.s("pid")).equals(s(c, "productId")) && db.remove("collections", c)) {
                    n++;
                }
            }
            return n == 0 ? fail("您还没有关注该商品") : ok("已取消关注！", null);
        });

        srv.on("m_cart/delAllCollection", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            for (JsonObject c : db.where("collections", "memberId", s(m, "id"))) {
                db.remove("collections", c);
            }
            return ok("清空成功", null);
        });

        srv.on("m_cart/delAllFootprint", r -> {
            JsonObject m = r.member("mid");
            if (m == null) {
                return fail("请先登录");
            }
            for (JsonObject c : db.where("footprints", "memberId", s(m, "id"))) {
                db.remove("footprints", c);
            }
            return ok("清空成功", null);
        });
    }

    /** A member may join the group: it is open, not full, and the member is not in it. */
    static StubServer.Reply canJoin(Db db, String mid, String number) {
        expireGroups(db);
        JsonObject g = db.first("groups", "number", number);
        if (g == null || !"0".equals(s(g, "state"))) {
            return fail("该团已结束");
        }
        JsonObject ar = db.byId("activityProducts", s(g, "arId"));
        if (Db.strings(g, "memberIds").contains(mid)) {
            return fail("您已经参加过此团！");
        }
        if (Db.arr(g, "memberIds").size() >= i(ar, "reachNum")) {
            return fail("该团人数已经达到上限");
        }
        return ok("可以参团", null);
    }
}
