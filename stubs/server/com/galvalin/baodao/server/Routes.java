/*
 * Stand-in for the app's back-end server: account, app, menu, daily (总结), plan, comment,
 * message, setting, VIP/payment, strategy, banner and version routes.
 */
package com.galvalin.baodao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.galvalin.baodao.server.StubServer.Fail;
import com.galvalin.baodao.server.StubServer.Html;
import com.galvalin.baodao.server.StubServer.Part;
import com.galvalin.baodao.server.StubServer.Req;

import static com.galvalin.baodao.server.J.a;
import static com.galvalin.baodao.server.J.i;
import static com.galvalin.baodao.server.J.l;
import static com.galvalin.baodao.server.J.o;
import static com.galvalin.baodao.server.J.s;

final class Routes {
    /** Fields the app keeps on its own daily and plan rows; sent along, never stored. */
    private static final String[] DAILY_CLIENT = {"delImgs", "localImgs", "showImgs", "showTags", "sumPosition",
            "needFocus", "itemViewType", "positionInDay"};
    private static final String[] PLAN_CLIENT = {"day", "month", "year", "itemViewType", "showDataString",
            "positionInDay", "isToday", "isShowLine", "dateString", "dateString2"};

    private Routes() {
    }

    static void register(StubServer s) {
        // ---- account
        s.on("GET", "common/getCheckCode", false, r -> {
            String id = r.st.nextId();
            r.st.checkCodes.put(id, s.digits(4));
            r.st.lastCheckCodeId = id;
            return o("checkCodeId", id, "checkCodeImg", r.base + "common/checkCodeImg/" + id);
        });
        s.on("GET", "common/checkCodeImg/{id}", false, r -> {
            String code = r.st.checkCodes.get(r.p("id"));
            if (code == null) throw new Fail(500, "验证码不存在");
            return StubServer.png(120, 48, new Color(0xEE, 0xEE, 0xEE), code);
        });
        s.on("GET", "api/getPhoneCode/{phone}", false, r -> {
            String phone = r.p("phone");
            String code = r.st.checkCodes.get(r.q("checkCodeId"));
            if (code == null || !code.equalsIgnoreCase(r.q("checkCode").trim())) throw new Fail(500, "图形验证码错误");
            r.st.checkCodes.remove(r.q("checkCodeId"));
            if (phone.length() != 11) throw new Fail(500, "请输入正确的手机号");
            User u = r.st.byPhone(phone);
            if (r.qi("type", 1) == 1 && u != null) throw new Fail(500, "该手机号已注册");
            if (r.qi("type", 1) == 2 && u == null) throw new Fail(500, "该手机号未注册");
            r.st.smsCodes.put(phone, s.digits(6));
            System.out.println("SMS code for " + phone + ": " + r.st.smsCodes.get(phone));
            return null;
        });
        s.on("POST", "api/regist", false, r -> {
            String phone = r.q("phone");
            checkSms(r, phone);
            if (r.st.byPhone(phone) != null) throw new Fail(500, "该手机号已注册");
            if (r.q("password").isEmpty()) throw new Fail(500, "请输入密码");
            User u = r.st.newUser(phone, r.q("password"), r.q("name"));
            u.deviceType = r.qi("deviceType", 0);
            r.st.smsCodes.remove(phone);
            return r.st.userRsp(u);
        });
        s.on("POST", "api/updatePwd", false, r -> {
            User u = r.st.byPhone(r.q("phone"));
            if (u == null) throw new Fail(500, "该手机号未注册");
            checkSms(r, u.phone);
            u.password = r.q("password");
            r.st.smsCodes.remove(u.phone);
            r.st.login(u);
            return r.st.userRsp(u);
        });
        s.on("POST", "api/loginByName", false, r -> {
            User u = r.st.byPhone(r.q("username"));
            if (u == null) throw new Fail(500, "该账号不存在");
            if (!u.password.equals(r.q("password"))) throw new Fail(500, "账号或密码错误");
            r.st.login(u);
            return r.st.userRsp(u);
        });
        s.on("POST", "api/appTokenLogin", true, r -> {
            if (r.q("loginCode").isEmpty()) throw new Fail(500, "二维码无效");
            r.st.add("pcLogin", o("loginCode", r.q("loginCode"), "userId", r.me.id, "token", r.st.login(r.me)));
            return null;
        });
        s.on("GET", "api/user/getUserInfo/{userId}", true, r -> r.st.userRsp(r.me));
        s.on("POST", "api/user/updateInfo/{userId}", true, r -> {
            User u = r.me;
            if (r.has("name")) u.name = r.q("name");
            if (r.has("headImg")) u.headImg = r.q("headImg");
            if (r.has("gender")) u.gender = r.qi("gender", u.gender);
            if (r.has("companyName")) u.companyName = r.q("companyName");
            if (r.has("deptName")) u.deptName = r.q("deptName");
            if (r.has("superiorPhone")) u.superiorPhone = r.q("superiorPhone").equals(u.phone) ? "" : r.q("superiorPhone");
            if (r.has("position")) u.position = r.q("position");
            if (r.has("inductionTime")) u.inductionTime = r.q("inductionTime");
            if (r.has("teacher")) u.teacher = r.q("teacher");
            return r.st.userRsp(u);
        });
        s.on("POST", "api/back", true, r -> {
            for (Part p : StubServer.multipart(r.raw, r.contentType).values()) {
                String key = "back/" + StubServer.hash(p.bytes) + "/" + p.filename;
                r.st.blobs.put(key, p.bytes);
                r.st.add("feedback", o("userId", r.me.id, "name", p.name, "fileName", p.filename, "key", key,
                        "fileUrl", r.base + "files/" + key));
            }
            return null;
        });
        s.on("GET", "api/common/mergeYQH", true, r -> StubServer.png(360, 160, new Color(0xFF, 0xF3, 0xE0),
                r.q("toName"), r.me.name + " 邀请您加入", r.me.phone));
        s.on("GET", "api/getLastVersion", false, r -> {
            JsonObject best = null;
            for (JsonObject v : r.st.find("version", v -> s(v, "type").equals(r.q("type"))))
                if (best == null || Long.parseLong(s(v, "version")) > Long.parseLong(s(best, "version"))) best = v;
            if (best == null) throw new Fail(500, "暂无版本信息");
            return best;
        });

        // ---- home menu, banners
        s.on("GET", "api/userHomeMenu/getUserMenu", true, r -> {
            List<JsonObject> sel = new ArrayList<>(), not = new ArrayList<>();
            for (String id : r.me.menu) {
                JsonObject m = r.st.get("menu", id);
                if (m != null) sel.add(menuItem(r, m));
            }
            for (JsonObject m : r.st.t("menu")) if (!r.me.menu.contains(s(m, "id"))) not.add(menuItem(r, m));
            return o("selecteMenu", J.arr(sel), "notSelecteMenu", J.arr(not));
        });
        s.on("GET", "api/userHomeMenu/setMenu", true, r -> {
            List<String> ids = new ArrayList<>();
            for (String id : J.ids(r.q("homeMenuIds"))) if (r.st.get("menu", id) != null && !ids.contains(id)) ids.add(id);
            if (ids.isEmpty()) throw new Fail(500, "请至少选择一项");
            r.me.menu = ids;
            return null;
        });
        s.on("GET", "api/manage/getManageHome", true, r -> {
            List<User> team = r.st.team(r.me);
            int wrote = 0;
            for (User u : team) if (r.st.wroteOn(u, Store.today())) wrote++;
            return o("dailyWriteType", team.isEmpty() ? (r.st.wroteOn(r.me, Store.today()) ? 1 : 3)
                    : wrote == team.size() ? 1 : wrote > 0 ? 2 : 3);
        });
        s.on("GET", "api/banner/getList/1", true, r -> banners(r, 1));
        s.on("GET", "api/banner/getList/2", true, r -> banners(r, 2));
        s.on("GET", "api/banner/addSeeCount/{id}", true, r -> {
            JsonObject b = r.st.get("banner", r.p("id"));
            if (b == null) throw new Fail(500, "广告不存在");
            b.addProperty("seeCount", i(b, "seeCount") + 1);
            return null;
        });

        // ---- dailies (总结)
        s.on("GET", "api/record/getHomeDaily", true, r -> {
            List<JsonObject> mine = dailies(r, r.me);
            if (!r.q("endTime").isEmpty()) mine.removeIf(d -> s(d, "dailyTime").compareTo(r.q("endTime")) >= 0);
            JsonArray days = Store.dayMap(mine, "dailyTime");
            int max = r.qi("weeklyCount", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : days) if (max <= 0 || out.size() < max) out.add(e);
            return out;
        });
        s.on("GET", "api/record/getUpdateDailyList/{updateTime}", true, r -> {
            long since = parseLong(r.p("updateTime"));
            List<JsonObject> l = dailies(r, r.me);
            l.removeIf(d -> l(d, "updateTime") <= since);
            l.sort(Comparator.comparingLong(d -> l(d, "updateTime")));
            return o("dailyPage", Store.page(l, r.qi("currentPage", 1), r.qi("pageSize", 20)));
        });
        s.on("POST", "api/record/bathSaveOrUpdateDaily/{userId}", true, r -> {
            JsonElement b = r.body();
            List<JsonObject> rows = b != null && b.isJsonObject() ? java.util.Collections.singletonList(b.getAsJsonObject()) : J.objs(r.bodyArr());
            for (JsonObject d : rows) saveDaily(r, d);
            return null;
        });
        s.on("POST", "api/record/batchDeleteDaily", true, r -> {
            List<String> ids = J.ids(r.q("ids"));
            r.st.remove("daily", d -> ids.contains(s(d, "id")) && s(d, "userId").equals(r.me.id));
            return null;
        });
        s.on("GET", "api/record/getDailyPage", true, r -> {
            String key = r.q("keyword");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject d : dailies(r, r.me)) {
                boolean tag = false;
                for (JsonObject t : J.objs(a(d, "tags"))) tag |= !key.isEmpty() && s(t, "name").contains(key);
                if (tag || s(d, "content").contains(key))
                    hits.add(o("id", s(d, "id"), "type", 2, "weeklyNum", 0, "dailyTime", s(d, "dailyTime"), "content", s(d, "content")));
            }
            return Store.page(hits, r.qi("currentPage", 1), r.qi("pageSize", 20));
        });
        s.on("GET", "api/record/getMonthWrite", true, r -> monthWrite(r.q("monthTime"), dailies(r, r.me), "dailyTime", null, null));
        s.on("GET", "api/record/getMonthPlanWrite", true, r -> monthWrite(r.q("monthTime"), plans(r, r.me), "planDay", null, null));
        s.on("GET", "api/record/getMonthWriteDailyAndPlan/{userId}", true, r -> {
            User u = member(r, r.p("userId"));
            return monthWrite(r.q("monthTime"), visible(r, dailies(r, u), u), "dailyTime", visible(r, plans(r, u), u), "planDay");
        });
        s.on("GET", "api/record/getTeamMonthWrite", true, r -> {
            List<User> team = r.st.team(r.me);
            JsonArray days = new JsonArray();
            for (String day : monthDays(r.q("monthTime"))) {
                int wrote = 0;
                for (User u : team) if (r.st.wroteOn(u, day)) wrote++;
                days.add(o("dailyTime", day, "writeType", team.isEmpty() ? 0 : wrote == team.size() ? 3 : wrote > 0 ? 2 : 1));
            }
            return o("dailyList", days);
        });
        s.on("GET", "api/record/getMyAlreadyData", true, r -> {
            String date = r.q("date").isEmpty() ? Store.today() : r.q("date");
            List<User> team = r.st.team(r.me);
            JsonArray groups = new JsonArray();
            JsonArray mine = new JsonArray();
            mine.add(person(r, r.me, date));
            for (User c : r.st.children(r.me)) mine.add(person(r, c, date));
            groups.add(mine);
            for (User c : team) {
                if (r.st.children(c).isEmpty()) continue;
                JsonArray g = new JsonArray();
                g.add(person(r, c, date));
                for (User d : r.st.children(c)) g.add(person(r, d, date));
                groups.add(g);
            }
            int submit = 0;
            for (User u : team) if (r.st.wroteOn(u, date)) submit++;
            List<JsonObject> unread = unreadComments(r);
            User last = unread.isEmpty() ? null : r.st.user(s(unread.get(unread.size() - 1), "fromUserId"));
            return o("type", team.isEmpty() ? 1 : 2, "submitCount", submit, "noSubmitCount", team.size() - submit,
                    "waitReadInfo", o("waitReadCount", unread.size(), "userHeadImg", last == null ? "" : last.headImg),
                    "dailyData", groups);
        });
        s.on("GET", "api/record/getTempMemberAlreadyData/{userId}", true, r -> {
            User u = member(r, r.p("userId"));
            String date = r.q("date");
            JsonArray see = new JsonArray(), hide = new JsonArray(), planList = new JsonArray();
            for (JsonObject d : dailies(r, u)) {
                if (!s(d, "dailyTime").equals(date)) continue;
                if (i(d, "permissions") != 1) see.add(logDaily(d));
                else if (u == r.me) hide.add(logDaily(d));
            }
            for (JsonObject p : visible(r, plans(r, u), u)) if (s(p, "planDay").equals(date)) planList.add(p);
            List<JsonObject> comments = comments(r, u.id, date);
            for (JsonObject c : comments) if (s(c, "notifyUserId").equals(r.me.id)) c.addProperty("read", 1);
            return o("userName", u.name, "dailyList", new JsonArray(), "seeDailyList", see, "hideDailyList", hide,
                    "planList", planList, "commentPage", Store.page(comments, 1, 20));
        });
        s.on("GET", "api/record/getRemindUserList", true, r -> r.st.teamRsp(r.me, r.me));
        s.on("POST", "api/record/remindUser", true, r -> {
            if (r.qi("remindType", 1) == 2 && !r.me.isVip()) throw new Fail(300, "开通会员后才能短信提醒");
            for (String id : J.ids(r.q("remindUserIds"))) {
                User u = r.st.user(id);
                if (u == null || !r.st.team(r.me).contains(u)) continue;
                r.st.add("remind", o("fromUserId", r.me.id, "toUserId", id, "remindType", r.qi("remindType", 1), "date", r.q("date")));
                r.st.notice(id, 4, r.q("date"), "日志提醒", r.me.name + "提醒您填写" + r.q("date") + "的日志");
            }
            return null;
        });
        s.on("GET", "api/record/getAllTagList/{userId}", true, r -> tags(r));
        s.on("POST", "api/record/saveTag/{userId}", true, r -> {
            String name = r.q("name").trim();
            if (name.isEmpty()) throw new Fail(500, "请输入标签名称");
            for (JsonObject t : r.st.find("tag", t -> s(t, "userId").equals(r.me.id)))
                if (s(t, "name").equals(name)) throw new Fail(500, "标签已存在");
            return tagRsp(r.st.add("tag", o("userId", r.me.id, "name", name, "type", 0, "functionType", 0)));
        });
        s.on("DELETE", "api/record/deleteTag/{id}", true, r -> {
            JsonObject t = r.st.get("tag", r.p("id"));
            if (t == null || !s(t, "userId").equals(r.me.id)) throw new Fail(500, "标签不存在");
            if (i(t, "type") != 0) throw new Fail(500, "系统标签不能删除");
            r.st.t("tag").remove(t);
            return null;
        });
        s.on("GET", "api/dailyImg/getPage", true, r -> {
            Map<String, JsonArray> months = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject d : dailies(r, r.me)) {
                String day = s(d, "dailyTime");
                String month = day.length() >= 7 ? day.substring(0, 7) : day;
                for (String img : J.strs(a(d, "imgs"))) {
                    if (!months.containsKey(month)) months.put(month, new JsonArray());
                    months.get(month).add(o("imgUrl", img, "createTime", l(d, "createTime"), "dayStr", day, "dailyId", s(d, "id"), "monthStr", month));
                }
            }
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonArray> e : months.entrySet()) l.add(o("monthStr", e.getKey(), "imgList", e.getValue()));
            return Store.page(l, r.qi("currentPage", 1), 12);
        });
        s.on("GET", "shareConfig/getTempMemberAlreadyShare/{userId}/{date}/{searchType}", true, r -> share(r, member(r, r.p("userId")), r.p("date")));
        s.on("GET", "shareConfig/getUserMemberAlreadyShare/{userId}/{date}", true, r -> share(r, member(r, r.p("userId")), r.p("date")));
        s.on("GET", "share/{userId}/{date}", false, r -> {
            User u = r.st.user(r.p("userId"));
            if (u == null) throw new Fail(500, "用户不存在");
            StringBuilder b = new StringBuilder("<html><meta charset=\"utf-8\"><body><h3>").append(esc(u.name)).append(" ").append(esc(r.p("date"))).append("</h3>");
            for (JsonObject d : dailies(r, u))
                if (s(d, "dailyTime").equals(r.p("date")) && i(d, "permissions") != 1)
                    b.append("<p>").append(esc(s(d, "dailyHours"))).append(" ").append(esc(s(d, "content"))).append("</p>");
            return new Html(b.append("</body></html>").toString());
        });

        // ---- comments
        s.on("POST", "api/dailyComment/saveComment", true, r -> {
            User to = r.st.user(r.q("toUserId"));
            if (to == null) throw new Fail(500, "用户不存在");
            JsonObject c = comment(r, 1, to.id, r.q("dailyTime"), "", "", to.id);
            if (to != r.me) r.st.notice(to.id, 19, to.id + "#" + r.q("dailyTime"), "新评论", r.me.name + "评论了您" + r.q("dailyTime") + "的日志");
            return c;
        });
        s.on("POST", "api/dailyComment/replyComment", true, r -> {
            JsonObject orig = r.st.get("comment", r.q("replyCommentId"));
            if (orig == null) throw new Fail(500, "评论不存在");
            JsonObject c = comment(r, 2, s(orig, "toUserId"), s(orig, "dailyTime"), s(orig, "id"), s(orig, "fromUserName"), s(orig, "fromUserId"));
            if (!s(orig, "fromUserId").equals(r.me.id))
                r.st.notice(s(orig, "fromUserId"), 26, s(orig, "toUserId") + "#" + s(orig, "dailyTime"), "新回复", r.me.name + "回复了您的评论");
            return c;
        });
        s.on("GET", "api/dailyComment/getDailyCommentPage/{dateTime}/{userId}", true, r -> {
            List<JsonObject> l = comments(r, r.p("userId"), r.p("dateTime"));
            for (JsonObject c : l) if (s(c, "notifyUserId").equals(r.me.id)) c.addProperty("read", 1);
            return Store.page(l, r.qi("currentPage", 1), r.qi("pageSize", 20));
        });
        s.on("GET", "api/dailyComment/getCommentGifImg", true, r -> r.st.t("gif"));
        s.on("GET", "api/dailyComment/commentCheck", true, r -> {
            int used = r.st.find("comment", c -> s(c, "fromUserId").equals(r.me.id) && Store.day(l(c, "createTime")).equals(Store.today())).size();
            int free = Math.max(0, r.st.freeReviewCount - used);
            boolean canUse = r.me.isVip() || free > 0;
            return o("canUse", canUse, "freeCount", free, "needPlay", !canUse,
                    "noticeText", r.me.isVip() ? "" : "今日还可免费评论" + free + "次");
        });
        s.on("DELETE", "api/dailyComment/deleteMsg", true, r -> {
            r.st.remove("notice", n -> s(n, "userId").equals(r.me.id) && (i(n, "type") == 19 || i(n, "type") == 26));
            for (JsonObject c : r.st.find("comment", c -> s(c, "notifyUserId").equals(r.me.id))) c.addProperty("msgCleared", 1);
            return null;
        });
        s.on("GET", "api/dailyComment/getListMsgByUser", true, r -> {
            List<JsonObject> l = r.st.find("comment", c -> s(c, "notifyUserId").equals(r.me.id) && !s(c, "fromUserId").equals(r.me.id) && i(c, "msgCleared") == 0
                    && (r.q("isRead").isEmpty() || s(c, "read").equals(r.q("isRead"))));
            l.sort((x, y) -> Long.compare(l(y, "createTime"), l(x, "createTime")));
            return Store.page(l, r.qi("currentPage", 1), r.qi("pageSize", 20));
        });

        // ---- plans
        s.on("GET", "api/plan/getUserPlanList", true, r -> {
            List<JsonObject> l = plans(r, r.me);
            l.removeIf(p -> !s(p, "content").contains(r.q("keyword")));
            return Store.page(J.objs(Store.dayMap(l, "planDay")), r.qi("currentPage", 1), r.qi("pageSize", 20));
        });
        s.on("GET", "api/plan/getUpdatePlanList/{updateTime}", true, r -> {
            long since = parseLong(r.p("updateTime"));
            List<JsonObject> l = plans(r, r.me);
            l.removeIf(p -> l(p, "updateTime") <= since);
            return o("planPage", Store.page(J.objs(Store.dayMap(l, "planDay")), r.qi("currentPage", 1), r.qi("pageSize", 20)));
        });
        s.on("POST", "api/plan/batchPlan", true, r -> {
            JsonObject b = r.bodyObj();
            List<JsonObject> in = J.objs(a(b, "planDTOS"));
            List<String> students = J.strs(a(b, "studentIds"));
            if (students.isEmpty()) {
                for (JsonObject p : in) savePlan(r, r.me, p, false);
                return null;
            }
            JsonArray users = new JsonArray();
            for (String id : students) {
                User u = r.st.user(id);
                if (u == null) continue;
                for (JsonObject p : in) {
                    JsonObject copy = p.deepCopy();
                    copy.addProperty("id", UUID.randomUUID().toString());
                    savePlan(r, u, copy, true);
                }
                users.add(o("id", u.id, "name", u.name));
                r.st.notice(u.id, 13, in.isEmpty() ? "" : s(in.get(0), "planDay"), "新计划", r.me.name + "给您发布了计划");
            }
            StringBuilder content = new StringBuilder();
            for (JsonObject p : in) content.append(content.length() == 0 ? "" : "\n").append(s(p, "content"));
            r.st.add("teacherLog", o("teacherId", r.me.id, "content", content.toString(), "users", users));
            return null;
        });
        s.on("DELETE", "api/plan/deleteByIds/{ids}", true, r -> {
            List<String> ids = J.ids(r.p("ids"));
            r.st.remove("plan", p -> ids.contains(s(p, "id")) && s(p, "userId").equals(r.me.id));
            return null;
        });
        s.on("POST", "api/plan/updatePlanDay/{id}/{planDay}", true, r -> {
            JsonObject p = r.st.get("plan", r.p("id"));
            if (p == null || !s(p, "userId").equals(r.me.id)) throw new Fail(500, "计划不存在");
            p.addProperty("planDay", r.p("planDay"));
            p.addProperty("updateTime", System.currentTimeMillis());
            return null;
        });
        s.on("GET", "api/plan/getStudents", true, r -> {
            JsonArray out = new JsonArray();
            for (User u : r.st.users)
                if (u != r.me && !r.me.phone.isEmpty() && u.teacher.equals(r.me.phone)) {
                    JsonArray heads = new JsonArray();
                    heads.add(u.headImg);
                    out.add(o("id", u.id, "name", u.name, "status", 0, "count", r.st.team(u).size() + 1, "canSend", 1,
                            "headImgs", heads, "ids", new JsonArray(), "names", new JsonArray()));
                }
            return out;
        });
        s.on("GET", "api/plan/getStudentDetails/{stuId}", true, r -> {
            User u = r.st.user(r.p("stuId"));
            if (u == null || !u.teacher.equals(r.me.phone)) throw new Fail(500, "学员不存在");
            JsonObject t = r.st.teamRsp(u, r.me);
            JsonArray no = new JsonArray();
            no.add(r.st.tuser(u, r.me));
            no.addAll(a(t.getAsJsonObject("teamUserList"), "noGroupList"));
            t.getAsJsonObject("teamUserList").add("noGroupList", no);
            return t;
        });
        s.on("GET", "api/plan/teacherLogs", true, r -> {
            List<JsonObject> l = r.st.find("teacherLog", t -> s(t, "teacherId").equals(r.me.id));
            java.util.Collections.reverse(l);
            return Store.page(l, r.qi("currentPage", 1), r.qi("pageSize", 20));
        });

        // ---- messages and settings
        s.on("GET", "api/message/getMessageHome/{userId}", true, r -> {
            int days = r.qi("searchTime", r.st.messageDays);
            int birthdays = birthdays(r, days).size(), holidays = holidays(r, days).size();
            return o("birthdayCount", birthdays, "holidayCount", holidays, "settingDayCount", days,
                    "birthdayHasWaitRead", birthdays > 0, "holidayHasWaitRead", holidays > 0,
                    "noticePage", Store.page(notices(r), 1, 20));
        });
        s.on("GET", "api/message/getMessagePage/{userId}", true, r -> Store.page(notices(r), r.qi("currentPage", 1), 20));
        s.on("GET", "api/message/getBirthdayList/{userId}", true, r -> birthdays(r, r.qi("searchTime", r.st.messageDays)));
        s.on("GET", "api/message/getHolidayList/{userId}", true, r -> holidays(r, r.qi("searchTime", r.st.messageDays)));
        s.on("GET", "api/message/getWaitReadCount/{userId}", true, r -> {
            int n = 0;
            for (JsonObject m : notices(r)) if (i(m, "state") == 0) n++;
            return n;
        });
        s.on("GET", "api/message/updateReadMessage/{id}", true, r -> {
            for (JsonObject m : notices(r)) if (s(m, "id").equals(r.p("id"))) m.addProperty("state", 1);
            return null;
        });
        s.on("GET", "api/message/updateAllRead", true, r -> {
            for (JsonObject m : notices(r)) m.addProperty("state", 1);
            return null;
        });
        s.on("GET", "api/message/deleteMessage/{id}", true, r -> {
            r.st.remove("notice", m -> s(m, "id").equals(r.p("id")) && s(m, "userId").equals(r.me.id));
            return null;
        });
        s.on("GET", "api/message/deleteAll", true, r -> {
            r.st.remove("notice", m -> s(m, "userId").equals(r.me.id));
            return null;
        });
        s.on("GET", "api/user/getMessageSetting/{userId}", true, r -> r.st.find("setting", m -> s(m, "userId").equals(r.me.id)));
        s.on("GET", "api/user/updateSetting/{id}/{isOpen}", true, r -> {
            JsonObject m = r.st.get("setting", r.p("id"));
            if (m == null || !s(m, "userId").equals(r.me.id)) throw new Fail(500, "设置不存在");
            m.addProperty("isOpen", parseLong(r.p("isOpen")));
            return null;
        });

        // ---- VIP and payments
        s.on("GET", "api/user/getVipSettting", true, r -> {
            List<JsonObject> vips = r.st.find("vipSetting", v -> i(v, "enabled") == 1);
            List<JsonObject> mods = r.st.rows("moduleDesc");
            mods.sort(Comparator.comparingInt(m -> i(m, "showOrder")));
            return o("freeReviewCount", r.st.freeReviewCount, "freeRushCount", r.st.freeRushCount,
                    "vipList", J.arr(vips), "moduleDescs", J.arr(mods));
        });
        s.on("POST", "api/recharge", true, r -> pay(r, "vipSetting", r.q("vipSettingId")));
        s.on("GET", "api/user/getSpacePaySetting", true, r -> spaceSettings(r.st));
        s.on("POST", "api/rechargeTeamLib/{settingId}", true, r -> pay(r, "spaceSetting", r.p("settingId")));

        // ---- strategy tips
        s.on("GET", "api/strategy/pageList", true, r -> {
            List<JsonObject> l = r.st.find("strategy", t -> !t.has("enable") || i(t, "enable") == 1);
            l.sort((x, y) -> i(y, "priority") - i(x, "priority"));
            return Store.page(l, r.qi("pageNum", 1), r.qi("pageSize", 20));
        });
        s.on("GET", "api/strategy/read/{id}", true, r -> {
            JsonObject t = r.st.get("strategy", r.p("id"));
            if (t == null) throw new Fail(500, "攻略不存在");
            t.addProperty("readCount", i(t, "readCount") + 1);
            return null;
        });
    }

    // ---- helpers

    private static void checkSms(Req r, String phone) {
        String code = r.st.smsCodes.get(phone);
        if (code == null || !code.equals(r.q("checkCode").trim())) throw new Fail(500, "短信验证码错误");
    }

    static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The user a path names. */
    static User member(Req r, String id) {
        User u = r.st.user(id);
        if (u == null) throw new Fail(500, "用户不存在");
        return u;
    }

    private static JsonObject menuItem(Req r, JsonObject m) {
        int red = i(m, "type") == 3 && !unreadComments(r).isEmpty() ? 1 : 0;
        return o("homeMenuId", s(m, "id"), "name", s(m, "name"), "type", i(m, "type"), "hasRed", red);
    }

    private static List<JsonObject> banners(Req r, int location) {
        long now = System.currentTimeMillis();
        List<JsonObject> l = r.st.find("banner", b -> i(b, "locationType") == location && i(b, "enabled") == 1
                && l(b, "startTime") <= now && (l(b, "endTime") == 0 || l(b, "endTime") >= now));
        l.sort(Comparator.comparingInt(b -> i(b, "showOrder")));
        return l;
    }

    /** A user's dailies, newest day first, by time within the day. */
    static List<JsonObject> dailies(Req r, User u) {
        List<JsonObject> l = r.st.find("daily", d -> s(d, "userId").equals(u.id));
        l.sort(Comparator.comparing((JsonObject d) -> s(d, "dailyTime")).reversed().thenComparing(d -> s(d, "dailyHours")));
        return l;
    }

    static List<JsonObject> plans(Req r, User u) {
        List<JsonObject> l = r.st.find("plan", p -> s(p, "userId").equals(u.id));
        l.sort(Comparator.comparing((JsonObject p) -> s(p, "planDay")).reversed().thenComparingLong(p -> l(p, "noticeTime")));
        return l;
    }

    /** Rows of owner that the caller may see: all for the owner, else those not marked self-only. */
    private static List<JsonObject> visible(Req r, List<JsonObject> rows, User owner) {
        if (owner != r.me) rows.removeIf(x -> i(x, "permissions") == 1);
        return rows;
    }

    private static void saveDaily(Req r, JsonObject in) {
        JsonObject d = in.deepCopy();
        for (String k : DAILY_CLIENT) d.remove(k);
        if (s(d, "id").isEmpty()) d.addProperty("id", UUID.randomUUID().toString());
        String id = s(d, "id");
        JsonObject old = r.st.get("daily", id);
        if (old != null && !s(old, "userId").equals(r.me.id)) throw new Fail(500, "无权修改该总结");
        long now = System.currentTimeMillis();
        d.addProperty("userId", r.me.id);
        d.addProperty("updateTime", now);
        if (l(d, "createTime") == 0) d.addProperty("createTime", old == null ? now : l(old, "createTime"));
        if (s(d, "dailyTime").isEmpty()) d.addProperty("dailyTime", Store.today());
        JsonArray visits = new JsonArray();
        for (JsonObject v : J.objs(a(d, "visits"))) {
            if (s(v, "id").isEmpty()) v.addProperty("id", r.st.nextId());
            if (!J.has(v, "addressBookName")) v.addProperty("addressBookName", s(v, "visitName"));
            v.remove("visitName");
            v.addProperty("dailyId", id);
            if (l(v, "createTime") == 0) v.addProperty("createTime", now);
            visits.add(v);
        }
        d.add("visits", visits);
        d.add("tags", a(d, "tags"));
        d.add("imgs", a(d, "imgs"));
        List<JsonObject> t = r.st.t("daily");
        if (old != null) t.set(t.indexOf(old), d);
        else t.add(d);
    }

    private static void savePlan(Req r, User owner, JsonObject in, boolean fromTeacher) {
        JsonObject p = in.deepCopy();
        for (String k : PLAN_CLIENT) p.remove(k);
        if (s(p, "id").isEmpty()) p.addProperty("id", UUID.randomUUID().toString());
        JsonObject old = r.st.get("plan", s(p, "id"));
        if (old != null && !s(old, "userId").equals(owner.id)) throw new Fail(500, "无权修改该计划");
        p.addProperty("userId", owner.id);
        p.addProperty("updateTime", System.currentTimeMillis());
        if (s(p, "planDay").isEmpty()) p.addProperty("planDay", Store.today());
        if (fromTeacher) {
            p.addProperty("teacherId", r.me.id);
            p.addProperty("isTeacherPlan", true);
        }
        List<JsonObject> t = r.st.t("plan");
        if (old != null) t.set(t.indexOf(old), p);
        else t.add(p);
    }

    /** A daily in the team-log shape: tags as names, visits as {type, visitName, giftName, giftPrice}. */
    static JsonObject logDaily(JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonArray tags = new JsonArray();
        for (JsonObject t : J.objs(a(d, "tags"))) tags.add(s(t, "name"));
        JsonArray visits = new JsonArray();
        for (JsonObject v : J.objs(a(d, "visits")))
            visits.add(o("type", i(v, "type"), "visitName", s(v, "addressBookName"), "giftName", s(v, "giftName"), "giftPrice", i(v, "giftPrice")));
        o.add("tags", tags);
        o.add("visits", visits);
        o.addProperty("isRelease", 1);
        o.addProperty("notices", "");
        o.addProperty("timeSlot", s(d, "dailyHours"));
        return o;
    }

    private static JsonObject monthWrite(String month, List<JsonObject> rows, String key, List<JsonObject> rows2, String key2) {
        JsonArray days = new JsonArray();
        for (String day : monthDays(month)) {
            boolean wrote = false;
            for (JsonObject x : rows) wrote |= s(x, key).equals(day);
            if (rows2 != null) for (JsonObject x : rows2) wrote |= s(x, key2).equals(day);
            days.add(o("dailyTime", day, "isWrite", wrote ? 1 : 0));
        }
        return o("dailyList", days);
    }

    static List<String> monthDays(String month) {
        List<String> l = new ArrayList<>();
        LocalDate first;
        try {
            first = LocalDate.parse(month.length() >= 7 ? month.substring(0, 7) + "-01" : month);
        } catch (RuntimeException e) {
            throw new Fail(500, "月份格式错误");
        }
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) l.add(d.toString());
        return l;
    }

    private static JsonObject person(Req r, User u, String date) {
        boolean msg = !r.st.find("comment", c -> s(c, "toUserId").equals(u.id) && s(c, "dailyTime").equals(date)).isEmpty();
        return o("id", u.id, "name", u.name, "headImg", u.headImg, "phone", u.phone, "superiorPhone", u.superiorPhone,
                "childCount", r.st.children(u).size(), "isWriteDaily", r.st.wroteOn(u, date) ? 1 : 0, "hasMsg", msg ? 1 : 0);
    }

    private static List<JsonObject> unreadComments(Req r) {
        return r.st.find("comment", c -> s(c, "notifyUserId").equals(r.me.id) && !s(c, "fromUserId").equals(r.me.id) && i(c, "read") == 0);
    }

    private static List<JsonObject> comments(Req r, String toUserId, String date) {
        List<JsonObject> l = r.st.find("comment", c -> s(c, "toUserId").equals(toUserId) && s(c, "dailyTime").equals(date));
        l.sort(Comparator.comparingLong(c -> l(c, "createTime")));
        return l;
    }

    private static JsonObject comment(Req r, int type, String toUserId, String dailyTime, String replyId, String replyName, String notify) {
        JsonObject gif = r.st.get("gif", r.q("gifId"));
        JsonArray imgs = new JsonArray();
        for (String img : J.ids(r.q("imgs"))) imgs.add(img);
        if (r.q("content").isEmpty() && gif == null && imgs.size() == 0 && r.q("voiceUrl").isEmpty())
            throw new Fail(500, "评论内容不能为空");
        return r.st.add("comment", o("type", type, "content", r.q("content"), "fromUserId", r.me.id, "fromUserName", r.me.name,
                "fromUserHeadImg", r.me.headImg, "toUserId", toUserId, "dailyTime", dailyTime, "replyCommentId", replyId,
                "replyUserName", replyName, "imgs", imgs, "gifId", gif == null ? "" : s(gif, "id"),
                "gifMap", gif == null ? new JsonObject() : gif, "voiceUrl", r.q("voiceUrl"), "voiceTime", r.q("voiceTime"),
                "isPlay", 0, "notifyUserId", notify, "read", 0));
    }

    private static JsonArray tags(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : r.st.find("tag", t -> s(t, "userId").equals(r.me.id))) out.add(tagRsp(t));
        return out;
    }

    private static JsonObject tagRsp(JsonObject t) {
        return o("id", s(t, "id"), "name", s(t, "name"), "type", i(t, "type"), "functionType", i(t, "functionType"));
    }

    private static JsonObject share(Req r, User u, String date) {
        int n = 0;
        for (JsonObject d : dailies(r, u)) if (s(d, "dailyTime").equals(date) && i(d, "permissions") != 1) n++;
        String url = r.base + "share/" + u.id + "/" + date;
        return o("shareTitle", u.name + "的日志 " + date, "shareContent", u.name + "在" + date + "写了" + n + "条日志",
                "shareUrl", url, "shareShortUrl", url, "shareImgUrl", u.headImg);
    }

    private static List<JsonObject> notices(Req r) {
        List<JsonObject> l = r.st.find("notice", m -> s(m, "userId").equals(r.me.id));
        l.sort((x, y) -> Long.compare(l(y, "createTime"), l(x, "createTime")));
        return l;
    }

    /** Customers of mine whose birthday (month and day) falls within the next days. */
    private static List<JsonObject> birthdays(Req r, int days) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject c : TeamRoutes.customers(r)) {
            String b = s(c, "birthday");
            if (b.length() < 5) continue;
            String md = b.substring(b.length() - 5);
            for (int k = 0; k <= days; k++)
                if (today.plusDays(k).toString().endsWith(md)) {
                    int age = i(c, "age");
                    if (b.length() >= 10) try {
                        age = today.getYear() - Integer.parseInt(b.substring(0, 4));
                    } catch (NumberFormatException ignored) {
                    }
                    out.add(o("id", s(c, "id"), "name", s(c, "name"), "phone", s(c, "phone"), "age", age, "birthday", b,
                            "birthdayType", i(c, "birthdayType"), "lunarBirthday", s(c, "lunarBirthday"), "bgColor", s(c, "bgColor"),
                            "headImgUrl", s(c, "headImgUrl"), "pingyinName", s(c, "pingyinName")));
                    break;
                }
        }
        return out;
    }

    private static List<JsonObject> holidays(Req r, int days) {
        String from = Store.today(), to = LocalDate.now().plusDays(days).toString();
        List<JsonObject> l = r.st.find("holiday", h -> s(h, "dateTime").compareTo(from) >= 0 && s(h, "dateTime").compareTo(to) <= 0);
        l.sort(Comparator.comparing(h -> s(h, "dateTime")));
        return l;
    }

    static List<JsonObject> spaceSettings(Store st) {
        List<JsonObject> l = st.rows("spaceSetting");
        l.sort(Comparator.comparingInt(x -> i(x, "showOrder")));
        return l;
    }

    /** Creates a payment order and answers the payload the pay SDK takes. */
    private static JsonObject pay(Req r, String table, String settingId) {
        JsonObject setting = r.st.get(table, settingId);
        if (setting == null) throw new Fail(500, "套餐不存在");
        String type = r.q("payType");
        if (!type.equals("WX_APP") && !type.equals("ALIPAY_APP")) throw new Fail(500, "不支持的支付方式");
        JsonObject order = r.st.add("payOrder", o("userId", r.me.id, "table", table, "settingId", settingId,
                "payType", type, "price", J.d(setting, "price"), "paid", 0));
        String id = s(order, "id");
        long ts = System.currentTimeMillis() / 1000;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        // The WeChat payload is built locally: prepayId is this store's own order id rather than a
        // prepay id issued by WeChat Pay's order API, partnerId is a fixed value, and signature
        // comes from StubServer.hash over id, nonce and timestamp rather than a merchant-key
        // signature. The WeChat SDK would therefore not accept it as a real payment.
        if (type.equals("WX_APP"))
            return o("partnerId", "stand-in", "prepayId", id, "noncestr", nonce, "timestamp", String.valueOf(ts),
                    "signature", StubServer.hash((id + nonce + ts).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        String biz = J.GSON.toJson(o("out_trade_no", id, "total_amount", J.d(setting, "price"), "subject", s(setting, "name")));
        // The Alipay parameters claim sign_type RSA2, but app_id is a fixed value and sign is
        // StubServer.hash over the order id and biz_content. Alipay requires an RSA2 signature
        // made with the merchant's private key over all the parameters, so the Alipay SDK would
        // reject this payload.
        return o("appPayParam", o("app_id", "stand-in", "biz_content", biz, "charset", "utf-8", "format", "JSON",
                "method", "alipay.trade.app.pay", "notify_url", r.base + "pay/notify", "sign_type", "RSA2",
                "timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(ts * 1000)), "version", "1.0",
                "sign", StubServer.hash((id + biz).getBytes(java.nio.charset.StandardCharsets.UTF_8))));
    }

    static void markPaid(Store st, String orderId) {
        JsonObject order = st.get("payOrder", orderId);
        if (order == null || i(order, "paid") == 1) throw new IllegalStateException("no unpaid order " + orderId);
        User u = st.user(s(order, "userId"));
        JsonObject setting = st.get(s(order, "table"), s(order, "settingId"));
        if (s(order, "table").equals("vipSetting"))
            u.vipEndTime = Math.max(u.vipEndTime, System.currentTimeMillis()) + i(setting, "dayTime") * 86_400_000L;
        else u.totalSpace = Math.max(u.totalSpace, i(setting, "totalSpace"));
        order.addProperty("paid", 1);
    }
}
