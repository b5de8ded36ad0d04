/*
 * Stand-in for the app's back-end server: team (company, groups, members), customer (address
 * book), customer transfer and report routes.
 */
package com.galvalin.baodao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.galvalin.baodao.server.StubServer.Fail;
import com.galvalin.baodao.server.StubServer.Req;

import static com.galvalin.baodao.server.J.a;
import static com.galvalin.baodao.server.J.d;
import static com.galvalin.baodao.server.J.i;
import static com.galvalin.baodao.server.J.o;
import static com.galvalin.baodao.server.J.s;

final class TeamRoutes {
    /** Customer fields the client may not set. */
    private static final String[] CUSTOMER_OWN = {"id", "ownerUserId", "createUserId", "sendUserId", "sourceId",
            "transferUsers", "isDelete", "createTime"};

    private TeamRoutes() {
    }

    static void register(StubServer s) {
        // ---- company / team
        s.on("GET", "api/company/getCompanyHome/{userId}", true, r -> r.st.teamRsp(Routes.member(r, r.p("userId")), r.me));
        s.on("GET", "api/company/getUserInfo/{userId}", true, r -> {
            JsonObject u = r.st.userRsp(Routes.member(r, r.p("userId")));
            u.remove("token");
            u.remove("qnToken");
            return u;
        });
        s.on("POST", "api/company/saveGroup/{userId}", true, r -> {
            if (r.q("groupName").trim().isEmpty()) throw new Fail(500, "请输入分组名称");
            return r.st.add("companyGroup", o("userId", r.me.id, "name", r.q("groupName").trim()));
        });
        s.on("DELETE", "api/company/deleteGroup/{id}", true, r -> {
            myGroup(r, r.p("id"));
            r.st.remove("companyGroup", g -> s(g, "id").equals(r.p("id")));
            r.st.remove("companyGroupUser", m -> s(m, "groupId").equals(r.p("id")));
            return null;
        });
        s.on("POST", "api/company/saveGroupUser/{groupId}", true, r -> {
            myGroup(r, r.p("groupId"));
            for (String id : J.ids(r.q("userIds")))
                if (r.st.user(id) != null && r.st.first("companyGroupUser", m -> s(m, "groupId").equals(r.p("groupId")) && s(m, "userId").equals(id)) == null)
                    r.st.add("companyGroupUser", o("groupId", r.p("groupId"), "userId", id));
            return null;
        });
        s.on("DELETE", "api/company/deleteGroupUser", true, r -> {
            List<String> ids = J.ids(r.q("groupUserIds"));
            r.st.remove("companyGroupUser", m -> ids.contains(s(m, "id")) && isMyGroup(r, s(m, "groupId")));
            return null;
        });
        s.on("DELETE", "api/company/deleteUser/{userId}/{deleteUserId}", true, r -> {
            User u = r.st.user(r.p("deleteUserId"));
            if (u == null || !r.st.team(r.me).contains(u)) throw new Fail(500, "该成员不在您的团队中");
            u.superiorPhone = "";
            r.st.remove("companyGroupUser", m -> s(m, "userId").equals(u.id) && isMyGroup(r, s(m, "groupId")));
            return null;
        });
        s.on("POST", "api/company/followUser/{beUserId}/{type}", true, r -> {
            if (r.st.user(r.p("beUserId")) == null) throw new Fail(500, "用户不存在");
            if (r.p("type").equals("1")) r.me.follows.add(r.p("beUserId"));
            else r.me.follows.remove(r.p("beUserId"));
            return null;
        });
        s.on("GET", "api/company/getUserGroup/{userId}", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : r.st.find("companyGroup", g -> s(g, "userId").equals(r.me.id))) out.add(o("id", s(g, "id"), "name", s(g, "name")));
            return out;
        });

        // ---- customers
        s.on("GET", "api/addressBook/getList", true, r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            groups.put("", new JsonArray());
            for (JsonObject c : customers(r)) {
                if (!groups.containsKey(s(c, "sendUserId"))) groups.put(s(c, "sendUserId"), new JsonArray());
                groups.get(s(c, "sendUserId")).add(customer3(c));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                User from = r.st.user(e.getKey());
                out.add(o("name", from == null ? "我的客户" : from.name, "sendUserId", e.getKey(), "list", e.getValue()));
            }
            return out;
        });
        s.on("GET", "api/addressBook/getDetails/{id}", true, r -> {
            JsonObject c = myCustomer(r, r.p("id"));
            int visit = 0, add = 0, gift = 0;
            for (JsonObject v : visits(r, r.me, s(c, "id"))) {
                if (i(v, "type") == 1) visit++;
                if (i(v, "type") == 2) add++;
                if (!s(v, "giftName").isEmpty()) gift++;
            }
            JsonArray from = new JsonArray();
            for (JsonObject t : J.objs(a(c, "transferUsers")))
                from.add(o("rootCreatorId", s(t, "rootCreatorId"), "rootCreatorName", s(t, "rootCreatorName")));
            return o("details", c, "report", o("visitCount", visit, "addCount", add, "giftCount", gift), "transferUsers", from);
        });
        s.on("POST", "api/addressBook/save", true, r -> {
            JsonObject c = r.bodyObj();
            if (s(c, "name").trim().isEmpty()) throw new Fail(500, "请输入客户姓名");
            for (String k : CUSTOMER_OWN) c.remove(k);
            newCustomer(r, c, r.me, "");
            return null;
        });
        s.on("POST", "api/addressBook/update", true, r -> {
            JsonObject in = r.bodyObj();
            JsonObject c = myCustomer(r, s(in, "id"));
            for (String k : CUSTOMER_OWN) in.remove(k);
            for (Map.Entry<String, com.google.gson.JsonElement> e : in.entrySet()) c.add(e.getKey(), e.getValue());
            return null;
        });
        s.on("POST", "api/addressBook/updateRemark", true, r -> {
            for (String id : J.ids(r.q("ids"))) {
                JsonObject c = myCustomer(r, id);
                if (r.has("remark")) c.addProperty("remark", r.q("remark"));
                if (r.has("bgColor")) c.addProperty("bgColor", r.q("bgColor"));
            }
            return null;
        });
        s.on("DELETE", "api/addressBook/deleteByIds", true, r -> {
            for (String id : J.ids(r.q("ids"))) myCustomer(r, id).addProperty("isDelete", 1);
            return null;
        });
        s.on("DELETE", "api/addressBook/deleteByGroup/{sendUserId}", true, r -> {
            for (JsonObject c : customers(r)) if (s(c, "sendUserId").equals(r.p("sendUserId"))) c.addProperty("isDelete", 1);
            return null;
        });
        s.on("POST", "api/addressBook/batchImportNew", true, r -> {
            for (JsonObject in : J.objs(r.bodyArr())) {
                if (s(in, "name").trim().isEmpty()) continue;
                newCustomer(r, o("name", s(in, "name"), "phone", s(in, "phone")), r.me, "");
            }
            return null;
        });
        s.on("GET", "api/addressBook/getAddressBookVisitDailyPage/{id}", true, r -> {
            JsonObject c = myCustomer(r, r.p("id"));
            return Store.page(visitDailies(r, r.me, s(c, "id"), r.qi("type", 1)), 1, r.qi("pageSize", 20));
        });

        // ---- transfer
        s.on("GET", "api/notice/getCompanyUsers", true, r -> {
            User sup = r.st.superior(r.me);
            User root = r.me;
            Set<User> seen = new HashSet<>();
            while (r.st.superior(root) != null && seen.add(root)) root = r.st.superior(root);
            List<User> all = new ArrayList<>();
            all.add(root);
            all.addAll(r.st.team(root));
            JsonArray list = new JsonArray();
            for (User u : all) if (u != r.me && u != sup) list.add(o("id", u.id, "name", u.name, "headImg", u.headImg, "type", 2));
            return o("superUser", sup == null ? new JsonObject() : o("id", sup.id, "name", sup.name, "headImg", sup.headImg, "type", 1),
                    "allList", list);
        });
        s.on("POST", "api/notice/toTransfer", true, r -> {
            JsonObject b = r.bodyObj();
            User to = r.st.user(s(b, "receiveUserId"));
            if (to == null || to == r.me) throw new Fail(500, "请选择接收人");
            List<String> ids = J.strs(a(b, "addressBookIds"));
            if (ids.isEmpty()) throw new Fail(500, "请选择客户");
            for (String id : ids) myCustomer(r, id);
            JsonObject order = r.st.add("transferOrder", o("sendUserId", r.me.id, "sendUserName", r.me.name,
                    "sendUserHeadImg", r.me.headImg, "receiveUserId", to.id, "addressBookIds", J.arr(ids), "transferOrderState", 1));
            order.addProperty("transferOrderId", s(order, "id"));
            r.st.notice(to.id, 24, s(order, "id"), "客户转交", r.me.name + "向您转交了" + ids.size() + "位客户");
            return null;
        });
        s.on("GET", "api/notice/getOrderDetais/{id}", true, r -> {
            JsonObject order = order(r, r.p("id"));
            JsonArray list = new JsonArray();
            for (String id : J.strs(a(order, "addressBookIds"))) {
                JsonObject c = r.st.get("customer", id);
                if (c == null) continue;
                JsonObject x = customer3(c);
                x.addProperty("transferOrderId", s(order, "id"));
                list.add(x);
            }
            return o("transferOrderId", s(order, "id"), "transferOrderState", i(order, "transferOrderState"),
                    "sendUserId", s(order, "sendUserId"), "sendUserName", s(order, "sendUserName"),
                    "sendUserHeadImg", s(order, "sendUserHeadImg"), "addressBookList", list);
        });
        s.on("GET", "api/notice/receiveTransfer/{transferOrderId}/{state}", true, r -> {
            JsonObject order = order(r, r.p("transferOrderId"));
            if (!s(order, "receiveUserId").equals(r.me.id)) throw new Fail(500, "无权操作该转交单");
            int state = r.p("state").equals("2") ? 2 : 3;
            if (i(order, "transferOrderState") == 2) {
                if (state == 2) throw new Fail(300, "客户已接收");
                return null;
            }
            if (state == 2) {
                User from = r.st.user(s(order, "sendUserId"));
                for (String id : J.strs(a(order, "addressBookIds"))) {
                    JsonObject c = r.st.get("customer", id);
                    if (c == null || i(c, "isDelete") == 1) continue;
                    JsonObject copy = c.deepCopy();
                    for (String k : CUSTOMER_OWN) copy.remove(k);
                    JsonArray chain = a(c, "transferUsers").deepCopy();
                    chain.add(o("rootCreatorId", from.id, "rootCreatorName", from.name, "addressBookId", id));
                    JsonObject n = newCustomer(r, copy, r.me, from.id);
                    n.addProperty("sourceId", id);
                    n.add("transferUsers", chain);
                    n.addProperty("createUserId", s(c, "createUserId"));
                    c.addProperty("isDelete", 1);
                }
            }
            order.addProperty("transferOrderState", state);
            return null;
        });
        s.on("GET", "api/notice/getTransferDailyList", true, r -> {
            JsonObject c = myCustomer(r, r.q("addressBookId"));
            User from = r.st.user(r.q("transferUserId"));
            String original = "";
            for (JsonObject t : J.objs(a(c, "transferUsers")))
                if (s(t, "rootCreatorId").equals(r.q("transferUserId"))) original = s(t, "addressBookId");
            if (from == null || original.isEmpty()) throw new Fail(500, "转交记录不存在");
            return visitDailies(r, from, original, r.qi("type", 1));
        });

        // ---- reports
        s.on("GET", "api/report/getReport/{userId}", true, r -> {
            LocalDate[] p = period(r.qi("type", 1), r.qi("year", 0));
            List<User> me = new ArrayList<>();
            me.add(r.me);
            return o("myResultMap", stats(r, me, p), "groupResultMap", stats(r, r.st.team(r.me), p));
        });
        s.on("GET", "api/report/getGroupDailyPage/{userId}", true, r -> {
            LocalDate[] p = period(r.qi("type", 1), r.qi("year", 0));
            List<JsonObject> l = new ArrayList<>();
            for (User u : scope(r, 2, r.q("groupId"))) {
                if (!u.name.contains(r.q("keyword"))) continue;
                int total = 0, wrote = 0;
                for (LocalDate d = p[0]; !d.isAfter(p[1]) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                    total++;
                    if (r.st.wroteOn(u, d.toString())) wrote++;
                }
                l.add(o("id", u.id, "name", u.name, "headImg", u.headImg, "position", u.position, "totalCount", total, "writeCount", wrote));
            }
            l.sort((x, y) -> r.qi("sort", 0) == 1 ? i(y, "writeCount") - i(x, "writeCount") : i(x, "writeCount") - i(y, "writeCount"));
            return Store.page(l, 1, r.qi("pageSize", 20));
        });
        s.on("GET", "api/report/getGrowthReport/{userId}", true, r -> {
            List<User> one = new ArrayList<>();
            one.add(Routes.member(r, r.p("userId")));
            int tag = r.qi("tagType", 1);
            String metric = tag == 6 ? "getDailyReport" : new String[]{"getVisitReport", "getVisitReport", "getAddReport",
                    "getGiftCountReport", "getGiftPriceReport", "getStudyReport"}[Math.max(0, Math.min(tag, 5))];
            return report(r, metric, one, r.qi("type", 2), 0);
        });
        s.on("GET", "api/report/{details}/{userId}", true, r ->
                report(r, r.p("details"), scope(r, r.qi("searchType", 1), r.q("groupId")), r.qi("type", 2), r.qi("year", 0)));
    }

    // ---- helpers

    private static JsonObject myGroup(Req r, String id) {
        JsonObject g = r.st.get("companyGroup", id);
        if (g == null || !s(g, "userId").equals(r.me.id)) throw new Fail(500, "分组不存在");
        return g;
    }

    private static boolean isMyGroup(Req r, String id) {
        JsonObject g = r.st.get("companyGroup", id);
        return g != null && s(g, "userId").equals(r.me.id);
    }

    /** My customers not deleted: my own and those transferred to me. */
    static List<JsonObject> customers(Req r) {
        return r.st.find("customer", c -> s(c, "ownerUserId").equals(r.me.id) && i(c, "isDelete") == 0);
    }

    private static JsonObject myCustomer(Req r, String id) {
        JsonObject c = r.st.get("customer", id);
        if (c == null || !s(c, "ownerUserId").equals(r.me.id) || i(c, "isDelete") == 1) throw new Fail(500, "客户不存在");
        return c;
    }

    private static JsonObject newCustomer(Req r, JsonObject c, User owner, String sendUserId) {
        c.addProperty("ownerUserId", owner.id);
        c.addProperty("createUserId", owner.id);
        c.addProperty("sendUserId", sendUserId);
        c.addProperty("isDelete", 0);
        if (!c.has("pingyinName")) c.addProperty("pingyinName", "");
        if (!c.has("transferUsers")) c.add("transferUsers", new JsonArray());
        return r.st.add("customer", c);
    }

    private static JsonObject customer3(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "phone", "birthday", "lunarBirthday", "bgColor", "remark", "headImgUrl", "pingyinName", "sendUserId"})
            o.addProperty(k, s(c, k));
        o.addProperty("sex", i(c, "sex"));
        o.addProperty("birthdayType", i(c, "birthdayType"));
        return o;
    }

    private static JsonObject order(Req r, String id) {
        JsonObject o = r.st.get("transferOrder", id);
        if (o == null || !(s(o, "receiveUserId").equals(r.me.id) || s(o, "sendUserId").equals(r.me.id))) throw new Fail(500, "转交单不存在");
        return o;
    }

    /** The visits of user's dailies that name this customer, each with its daily. */
    private static List<JsonObject> visits(Req r, User u, String customerId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : Routes.dailies(r, u))
            for (JsonObject v : J.objs(a(d, "visits")))
                if (s(v, "addBookId").equals(customerId)) {
                    JsonObject x = v.deepCopy();
                    x.add("daily", d);
                    l.add(x);
                }
        return l;
    }

    /** The customer-record list: 1 all, 2 visits, 3 recruits, 4 those with a gift. */
    private static List<JsonObject> visitDailies(Req r, User u, String customerId, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : visits(r, u, customerId)) {
            boolean gift = !s(v, "giftName").isEmpty();
            if (type == 2 && i(v, "type") != 1 || type == 3 && i(v, "type") != 2 || type == 4 && !gift) continue;
            JsonObject d = v.getAsJsonObject("daily");
            JsonArray tags = new JsonArray();
            for (JsonObject t : J.objs(a(d, "tags"))) tags.add(s(t, "name"));
            l.add(o("dailyId", s(d, "id"), "dailyTime", s(d, "dailyTime"), "dailyDay", s(d, "dailyTime"), "dailyHours", s(d, "dailyHours"),
                    "content", s(d, "content"), "addressBookName", s(v, "addressBookName"), "type", i(v, "type"),
                    "giftName", s(v, "giftName"), "giftPrice", i(v, "giftPrice"), "isShowGift", gift ? 1 : 0,
                    "imgs", a(d, "imgs"), "tags", tags));
        }
        return l;
    }

    /** A report period: 1 today, 2 this week, 3 this month, 4 a whole year (the given one or this). */
    static LocalDate[] period(int type, int year) {
        LocalDate t = LocalDate.now();
        switch (type) {
            case 1:
                return new LocalDate[]{t, t};
            case 2:
                return new LocalDate[]{t.with(DayOfWeek.MONDAY), t.with(DayOfWeek.SUNDAY)};
            case 3:
                return new LocalDate[]{t.withDayOfMonth(1), t.withDayOfMonth(t.lengthOfMonth())};
            default:
                int y = year > 0 ? year : t.getYear();
                return new LocalDate[]{LocalDate.of(y, 1, 1), LocalDate.of(y, 12, 31)};
        }
    }

    /** Whose numbers a report covers: a group of mine, else me (role 1) or my team. */
    private static List<User> scope(Req r, int role, String groupId) {
        List<User> l = new ArrayList<>();
        if (!groupId.isEmpty()) {
            for (JsonObject m : r.st.find("companyGroupUser", m -> s(m, "groupId").equals(groupId) && isMyGroup(r, groupId))) {
                User u = r.st.user(s(m, "userId"));
                if (u != null) l.add(u);
            }
        } else if (role == 1) l.add(r.me);
        else l.addAll(r.st.team(r.me));
        return l;
    }

    private static boolean in(JsonObject d, LocalDate from, LocalDate to) {
        String day = s(d, "dailyTime");
        return day.compareTo(from.toString()) >= 0 && day.compareTo(to.toString()) <= 0;
    }

    /** One report figure over the dailies of users between from and to. */
    private static double metric(Req r, String name, List<User> users, LocalDate from, LocalDate to) {
        double n = 0;
        for (User u : users)
            for (JsonObject d : Routes.dailies(r, u)) {
                if (!in(d, from, to)) continue;
                for (JsonObject v : J.objs(a(d, "visits"))) {
                    if (name.equals("getVisitReport") && i(v, "type") == 1 || name.equals("getAddReport") && i(v, "type") == 2
                            || name.equals("getGiftCountReport") && !s(v, "giftName").isEmpty()) n++;
                    if (name.equals("getGiftPriceReport")) n += d(v, "giftPrice");
                }
                if (name.equals("getStudyReport")) for (JsonObject t : J.objs(a(d, "tags"))) if (s(t, "name").contains("学习")) n++;
            }
        return n;
    }

    private static Object report(Req r, String name, List<User> users, int type, int year) {
        LocalDate[] p = period(type, year);
        if (name.equals("getDailyReport")) {
            int payable = 0, written = 0;
            for (User u : users)
                for (LocalDate d = p[0]; !d.isAfter(p[1]) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                    payable++;
                    if (r.st.wroteOn(u, d.toString())) written++;
                }
            return o("payable", payable, "totalCount", written);
        }
        if (name.equals("getMyTagReport")) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (User u : users)
                for (JsonObject d : Routes.dailies(r, u))
                    if (in(d, p[0], p[1])) for (JsonObject t : J.objs(a(d, "tags"))) counts.merge(s(t, "name"), 1, Integer::sum);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) out.add(o("tagName", e.getKey(), "totalCount", e.getValue()));
            return out;
        }
        if (!name.matches("get(Visit|GiftCount|GiftPrice|Add|Study)Report")) throw new Fail(500, "报表不存在");
        JsonArray points = new JsonArray();
        if (type == 4 || type < 1)
            for (LocalDate m = p[0]; !m.isAfter(p[1]); m = m.plusMonths(1))
                points.add(o("time", m.toString().substring(0, 7), "totalCount", metric(r, name, users, m, m.withDayOfMonth(m.lengthOfMonth()))));
        else
            for (LocalDate d = p[0]; !d.isAfter(p[1]); d = d.plusDays(1))
                points.add(o("time", d.toString(), "totalCount", metric(r, name, users, d, d)));
        return points;
    }

    private static JsonObject stats(Req r, List<User> users, LocalDate[] p) {
        int visit = 0, add = 0, gift = 0, study = 0, other = 0, daily = 0;
        double price = 0;
        Set<Integer> weeks = new HashSet<>();
        for (User u : users)
            for (JsonObject d : Routes.dailies(r, u)) {
                if (!in(d, p[0], p[1])) continue;
                daily++;
                weeks.add(LocalDate.parse(s(d, "dailyTime")).get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
                for (JsonObject v : J.objs(a(d, "visits"))) {
                    if (i(v, "type") == 1) visit++;
                    if (i(v, "type") == 2) add++;
                    if (!s(v, "giftName").isEmpty()) gift++;
                    price += d(v, "giftPrice");
                }
                for (JsonObject t : J.objs(a(d, "tags"))) {
                    if (s(t, "name").contains("学习")) study++;
                    else if (i(t, "type") != 1 && i(t, "type") != 2) other++;
                }
            }
        return o("visitCount", visit, "addCount", add, "giftCount", gift, "giftPrice", price, "studyCount", study,
                "otherCount", other, "dailyCount", daily, "weeklyCount", weeks.size());
    }
}
