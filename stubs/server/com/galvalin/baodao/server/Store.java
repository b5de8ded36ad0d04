/*
 * Stand-in for the app's back-end server: everything it knows, kept in memory. Users are User
 * objects; every other entity is a JSON object (the shape the app reads) in a named table.
 * Helpers here build the shapes several routes share (UserRsp, team members, pages, day maps).
 */
package com.galvalin.baodao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static com.galvalin.baodao.server.J.i;
import static com.galvalin.baodao.server.J.o;
import static com.galvalin.baodao.server.J.s;

public class Store {
    final List<User> users = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Uploaded file bytes by key, served back by GET files/<key>. */
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, String> checkCodes = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    String lastCheckCodeId = "";
    private long seq = 1000;

    /** Storage every account gets without paying, in MB. */
    public int freeSpace = 500;
    /** Storage of a new team library, in MB. */
    public int libSpace = 1000;
    /** Comments a non-VIP user may write a day. */
    public int freeReviewCount = 3;
    public int freeRushCount = 0;
    /** Days ahead the message screen looks for birthdays and holidays. */
    public int messageDays = 7;

    public Store() {
        // The last two (the summary list and the plan list) are not selected for a new user.
        String[] menu = {"计划", "总结", "已交日志", "总结列表", "计划列表"};
        for (int k = 0; k < menu.length; k++) add("menu", o("id", String.valueOf(k + 1), "name", menu[k], "type", k + 1));
        // The current Android release (type 2): the app's own version, AndroidManifest.xml versionCode and versionName.
        add("version", o("type", "2", "version", "1", "versionName", "1.0", "remark", ""));
        // The privacy terms document the app shows through the preview service: a placeholder, one blank page.
        blobs.put("static/隐私政策协议2.pdf", StubServer.blankPdf());
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    List<JsonObject> t(String table) {
        List<JsonObject> l = tables.get(table);
        if (l == null) tables.put(table, l = new ArrayList<>());
        return l;
    }

    /** Adds a row; a row without an id gets the next one, without createTime gets now. */
    public synchronized JsonObject add(String table, JsonObject row) {
        if (s(row, "id").isEmpty()) row.addProperty("id", nextId());
        if (!row.has("createTime")) row.addProperty("createTime", System.currentTimeMillis());
        t(table).add(row);
        return row;
    }

    /** Rows of a table, for tests (a copy of the list, the rows themselves). */
    public synchronized List<JsonObject> rows(String table) {
        return new ArrayList<>(t(table));
    }

    JsonObject get(String table, String id) {
        for (JsonObject r : t(table)) if (s(r, "id").equals(id)) return r;
        return null;
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : t(table)) if (p.test(r)) l.add(r);
        return l;
    }

    JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject r : t(table)) if (p.test(r)) return r;
        return null;
    }

    void remove(String table, Predicate<JsonObject> p) {
        t(table).removeIf(p);
    }

    // ---- users

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users) if (!phone.isEmpty() && u.phone.equals(phone)) return u;
        return null;
    }

    User byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    synchronized User newUser(String phone, String password, String name) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.name = name;
        // Shaped as an upload token (access key, signature, encoded put policy), as the upload SDK parses it.
        String policy = "{\"scope\":\"baodao\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 365L * 24 * 3600) + "}";
        u.qnToken = "stub:" + UUID.randomUUID() + ":" + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        u.totalSpace = freeSpace;
        u.menu.add("1");
        u.menu.add("2");
        u.menu.add("3");
        users.add(u);
        String[] settings = {"每日一语", "计划提醒", "评论提醒", "生日提醒", "节日提醒"};
        for (int k = 0; k < settings.length; k++)
            add("setting", o("userId", u.id, "type", k + 1, "name", settings[k], "isOpen", 1));
        for (String tag : new String[]{"拜访", "增员"})
            add("tag", o("userId", u.id, "name", tag, "type", tag.equals("拜访") ? 1 : 2, "functionType", 1));
        login(u);
        return u;
    }

    synchronized String login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        return u.token;
    }

    User superior(User u) {
        User s = byPhone(u.superiorPhone);
        return s == u ? null : s;
    }

    /** Users who named u as their superior. */
    List<User> children(User u) {
        List<User> l = new ArrayList<>();
        for (User c : users) if (c != u && !u.phone.isEmpty() && c.superiorPhone.equals(u.phone)) l.add(c);
        return l;
    }

    /** Everyone below u in the superior tree. */
    List<User> team(User u) {
        List<User> l = new ArrayList<>();
        for (int k = -1; k < l.size(); k++)
            for (User c : children(k < 0 ? u : l.get(k))) if (c != u && !l.contains(c)) l.add(c);
        return l;
    }

    /** Whether viewer may see member's logs: himself or somewhere above him. */
    boolean above(User viewer, User member) {
        return viewer == member || team(viewer).contains(member);
    }

    /** Size of u's library files, in KB. */
    int usedKb(User u) {
        int kb = 0;
        for (JsonObject f : find("file", r -> s(r, "userId").equals(u.id))) kb += i(f, "fileSize");
        return kb;
    }

    /** The UserRsp shape: the stored fields plus those derived from the other tables. */
    JsonObject userRsp(User u) {
        JsonObject o = J.GSON.toJsonTree(u).getAsJsonObject();
        User sup = superior(u);
        User teacher = byPhone(u.teacher);
        o.addProperty("superiorName", sup == null ? "" : sup.name);
        o.addProperty("superiorIsRegist", sup == null ? 0 : 1);
        o.addProperty("havaChild", children(u).isEmpty() ? 0 : 1);
        o.addProperty("isVip", u.isVip() ? 1 : 0);
        o.addProperty("teacherName", teacher == null ? "" : teacher.name);
        // Both in KB, as the app's Mine card reads them (User.totalSpace is kept in MB).
        o.addProperty("useSpace", usedKb(u));
        o.addProperty("totalSpace", u.totalSpace * 1024);
        o.addProperty("waitReadCount", find("notice", r -> s(r, "userId").equals(u.id) && i(r, "state") == 0).size());
        JsonObject phrase = first("phrase", r -> s(r, "dayTime").equals(today()));
        o.add("phrase", phrase == null ? new JsonObject() : phrase);
        JsonObject order = null;
        for (JsonObject r : t("transferOrder"))
            if (s(r, "receiveUserId").equals(u.id) && i(r, "transferOrderState") != 2) order = r;
        o.add("transferOrder", order == null ? new JsonObject()
                : o("sendUserName", s(order, "sendUserName"), "transferOrderId", s(order, "transferOrderId")));
        return o;
    }

    boolean wroteOn(User u, String date) {
        return first("daily", r -> s(r, "userId").equals(u.id) && s(r, "dailyTime").equals(date)) != null;
    }

    /** A team member as the team screens list them (TUser). */
    JsonObject tuser(User u, User viewer) {
        return tuser(u, viewer, today());
    }

    JsonObject tuser(User u, User viewer, String date) {
        return o("id", u.id, "userId", u.id, "name", u.name, "headImg", u.headImg, "gender", u.gender,
                "phone", u.phone, "position", u.position, "superiorPhone", u.superiorPhone,
                "childCount", children(u).size(), "isFollow", viewer.follows.contains(u.id) ? 1 : 0,
                "sortIndex", users.indexOf(u), "canSmsRemind", viewer.isVip() ? 1 : 0,
                "isWriteDaily", wroteOn(u, date) ? 1 : 0);
    }

    /**
     * TeamRsp for owner: his direct members without a team of their own (noGroupList), one entry
     * per direct member who leads a team (haveGroupList), and owner's own named groups.
     */
    JsonObject teamRsp(User owner, User viewer) {
        List<JsonObject> noGroup = new ArrayList<>();
        List<JsonObject> haveGroup = new ArrayList<>();
        for (User c : children(owner)) {
            List<User> sub = team(c);
            if (sub.isEmpty()) noGroup.add(tuser(c, viewer));
            else {
                List<JsonObject> members = new ArrayList<>();
                members.add(tuser(c, viewer));
                for (User d : sub) members.add(tuser(d, viewer));
                haveGroup.add(o("name", c.name, "userCount", members.size(), "userList", J.arr(members)));
            }
        }
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : find("companyGroup", r -> s(r, "userId").equals(owner.id))) {
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject m : find("companyGroupUser", r -> s(r, "groupId").equals(s(g, "id")))) {
                User mu = user(s(m, "userId"));
                if (mu == null) continue;
                JsonObject t = tuser(mu, viewer);
                t.addProperty("id", s(m, "id"));
                members.add(t);
            }
            groups.add(o("id", s(g, "id"), "name", s(g, "name"), "userList", J.arr(members)));
        }
        return o("companyName", owner.companyName, "isCooperation", owner.isCooperation,
                "teamUserCount", team(owner).size(), "groupList", J.arr(groups),
                "teamUserList", o("noGroupList", J.arr(noGroup), "haveGroupList", J.arr(haveGroup)));
    }

    JsonObject notice(String userId, int type, String typeId, String title, String content) {
        return add("notice", o("userId", userId, "type", type, "typeId", typeId, "title", title,
                "msgTitle", title, "content", content, "imgUrl", "", "linkUrl", "", "state", 0,
                "noticeType", type, "templateId", "", "isHitiHome", 0));
    }

    // ---- shapes

    /** The paging shape every list route uses. Pages count from 1. */
    static JsonObject page(List<?> all, int currentPage, int pageSize) {
        if (currentPage < 1) currentPage = 1;
        if (pageSize < 1) pageSize = 20;
        int start = Math.min((currentPage - 1) * pageSize, all.size());
        int end = Math.min(start + pageSize, all.size());
        return o("currentPage", currentPage, "pageSize", pageSize, "totalCount", all.size(),
                "totalPage", (all.size() + pageSize - 1) / pageSize, "startIndex", start, "endIndex", end,
                "dataList", J.arr(all.subList(start, end)));
    }

    /** [{"<date>": {"data": [rows of that date]}}, ...], newest date first. */
    static JsonArray dayMap(List<JsonObject> rows, String dateKey) {
        Map<String, JsonArray> days = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject r : rows) {
            JsonArray a = days.get(s(r, dateKey));
            if (a == null) days.put(s(r, dateKey), a = new JsonArray());
            a.add(r);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) out.add(o(e.getKey(), o("data", e.getValue())));
        return out;
    }

    static String today() {
        return day(System.currentTimeMillis());
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** The file type the app's icons are keyed by, from a file name's extension. */
    static String fileType(String name) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        switch (ext) {
            case "doc": case "docx": return "WORD";
            case "xls": case "xlsx": return "EXCEL";
            case "pdf": return "PDF";
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": return "PIC";
            case "mp4": case "mov": case "avi": case "3gp": case "mkv": return "VIDEO";
            case "mp3": case "wav": case "amr": case "aac": case "m4a": return "AUDIO";
            default: return "OTHER";
        }
    }
}
