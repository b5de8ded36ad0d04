/*
 * Stand-in for the app's back-end server: my file library (资料库, folders = case types), team
 * file libraries (团队资料库) and cases / send records (发送记录) routes.
 */
package com.galvalin.baodao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.galvalin.baodao.server.StubServer.Fail;
import com.galvalin.baodao.server.StubServer.Req;

import static com.galvalin.baodao.server.J.a;
import static com.galvalin.baodao.server.J.i;
import static com.galvalin.baodao.server.J.l;
import static com.galvalin.baodao.server.J.o;
import static com.galvalin.baodao.server.J.s;

final class DatumRoutes {
    private static final String[] FILE_FIELDS = {"fileName", "fileKey", "fileUrl", "fileSize"};

    private DatumRoutes() {
    }

    static void register(StubServer s) {
        // ---- my library
        s.on("GET", "api/datum/getDatumHome", true, r -> {
            int used = r.st.usedKb(r.me) / 1024;
            JsonArray folders = new JsonArray();
            for (JsonObject f : folders(r))
                folders.add(o("typeId", s(f, "id"), "name", s(f, "typeName"), "totalSize", myFiles(r, x -> s(x, "caseTypeId").equals(s(f, "id"))).size()));
            return o("id", r.me.id, "useSize", used, "totalSize", r.me.totalSpace, "peakSpace", r.me.totalSpace,
                    "needNoticePay", used >= r.me.totalSpace ? 1 : 0, "headUrl", r.me.headImg,
                    "actionNotReadNum", r.st.find("case", c -> s(c, "ownerUserId").equals(r.me.id) && i(c, "haveRead") == 0).size(),
                    "notReadNum", myFiles(r, x -> i(x, "notRead") == 1).size(), "datumFileTypeVOS", folders);
        });
        s.on("POST", "api/datum/getFileList", true, r -> {
            JsonObject q = r.bodyObj();
            List<JsonObject> l = filter(myFiles(r, x -> s(q, "caseTypeId").isEmpty() || s(x, "caseTypeId").equals(s(q, "caseTypeId"))), q);
            return Store.page(l, i(q, "currentPage"), i(q, "pageSize"));
        });
        s.on("POST", "api/datum/uploadFile", true, r -> {
            JsonObject b = r.bodyObj();
            List<JsonObject> files = J.objs(a(b, "fileDTOS"));
            checkSpace(r, files);
            String folder = s(b, "caseTypeId");
            if (!folder.isEmpty()) myFolder(r, folder);
            for (JsonObject f : files) addFile(r, f, folder, 0);
            return null;
        });
        s.on("POST", "api/datum/addFolder", true, r -> saveFolder(r, r.q("id"), r.q("typeName")));
        s.on("POST", "api/actioncase/saveOrUpdate", true, r -> saveFolder(r, r.q("id"), r.q("typeName")));
        s.on("DELETE", "api/datum/delete/{id}", true, r -> deleteFolder(r, r.p("id")));
        s.on("DELETE", "api/actioncase/delete/{id}", true, r -> deleteFolder(r, r.p("id")));
        s.on("POST", "api/datum/saveOrUpdate", true, r -> {
            JsonObject f = saveFolder(r, "", r.q("typeName"));
            for (String id : J.ids(r.q("fileIds"))) myFile(r, id).addProperty("caseTypeId", s(f, "id"));
            return null;
        });
        s.on("POST", "api/datum/updateName/{id}", true, r -> {
            if (r.q("name").trim().isEmpty()) throw new Fail(500, "请输入文件名称");
            myFile(r, r.p("id")).addProperty("fileName", r.q("name").trim());
            return null;
        });
        s.on("POST", "api/datum/updateFileType/{typeId}", true, r -> {
            if (!r.p("typeId").isEmpty()) myFolder(r, r.p("typeId"));
            for (String id : J.ids(r.q("fileIds"))) myFile(r, id).addProperty("caseTypeId", r.p("typeId"));
            return null;
        });
        s.on("POST", "api/datum/deleteFile", true, r -> {
            List<String> ids = J.ids(r.q("ids"));
            r.st.remove("file", f -> ids.contains(s(f, "id")) && s(f, "userId").equals(r.me.id));
            return null;
        });
        s.on("POST", "api/datum/updateRead/{id}", true, r -> {
            myFile(r, r.p("id")).addProperty("notRead", 0);
            return null;
        });
        s.on("GET", "api/datum/getNotTypeFileList", true, r ->
                Store.page(myFiles(r, x -> s(x, "caseTypeId").isEmpty()), r.qi("currentPage", 1), r.qi("pageSize", 20)));
        s.on("GET", "api/common/getFileTypeSetting", true, r -> r.st.t("fileTypeSetting"));
        s.on("POST", "api/datum/uploadFileByCase", true, r -> {
            List<JsonObject> picks = J.objs(r.bodyArr());
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject p : picks) files.add(caseFile(r, s(p, "actionCaseFileId")));
            checkSpace(r, files);
            for (int k = 0; k < picks.size(); k++) {
                String folder = s(picks.get(k), "caseTypeId");
                if (!folder.isEmpty()) myFolder(r, folder);
                addFile(r, files.get(k), folder, 1);
            }
            return null;
        });
        s.on("POST", "api/datum/uploadTeamLibs", true, r -> {
            JsonObject b = r.bodyObj();
            List<JsonObject> sources = new ArrayList<>();
            for (JsonObject f : J.objs(a(b, "fileDTOS"))) sources.add(sourceFile(r, s(f, "typeDbfileId"), i(f, "uploadSourceType")));
            for (String libId : J.strs(a(b, "datumLibIds"))) {
                JsonObject lib = lib(r, libId);
                checkLibSpace(r, lib, sources);
                for (JsonObject f : sources) addLibFile(r, lib, f);
            }
            return null;
        });

        // ---- team libraries
        s.on("GET", "api/teamDatum/getTeamDatumList", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : r.st.find("libUser", m -> s(m, "userId").equals(r.me.id))) {
                JsonObject lib = r.st.get("lib", s(m, "libId"));
                if (lib != null) out.add(groupRsp(r, lib));
            }
            return out;
        });
        s.on("POST", "api/teamDatum/createTeamLib", true, r -> {
            if (r.q("name").trim().isEmpty()) throw new Fail(500, "请输入资料库名称");
            JsonObject lib = r.st.add("lib", o("name", r.q("name").trim(), "ownerUserId", r.me.id, "notice", "",
                    "noticeTime", 0, "noticeUserId", "", "totalSize", r.st.libSpace));
            r.st.add("libUser", o("libId", s(lib, "id"), "userId", r.me.id, "userType", 1));
            User teacher = r.st.byPhone(r.me.teacher);
            if (teacher != null && teacher != r.me) r.st.add("libUser", o("libId", s(lib, "id"), "userId", teacher.id, "userType", 2));
            return o("id", s(lib, "id"));
        });
        s.on("GET", "api/teamDatum/getDetails/{id}", true, r -> {
            JsonObject lib = lib(r, r.p("id"));
            JsonObject o = groupRsp(r, lib);
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject f : libFiles(r, lib)) {
                String day = Store.day(l(f, "createTime"));
                if (!days.containsKey(day)) days.put(day, new ArrayList<>());
                days.get(day).add(f);
            }
            JsonArray datumFiles = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet())
                datumFiles.add(o("dateStr", e.getKey(), "count", e.getValue().size(), "fileList", J.arr(e.getValue())));
            o.addProperty("totalSize", i(lib, "totalSize"));
            o.addProperty("useSize", libUsedKb(r, lib) / 1024);
            o.add("userBaseInfoVOS", members(r, lib));
            o.add("paySettins", J.arr(Routes.spaceSettings(r.st)));
            o.add("datumFiles", datumFiles);
            return o;
        });
        s.on("POST", "api/teamDatum/updateName/{libId}", true, r -> {
            JsonObject lib = lib(r, r.p("libId"));
            admin(r, lib);
            if (r.q("name").trim().isEmpty()) throw new Fail(500, "请输入资料库名称");
            lib.addProperty("name", r.q("name").trim());
            return null;
        });
        s.on("POST", "api/teamDatum/addNotice/{libId}", true, r -> {
            JsonObject lib = lib(r, r.p("libId"));
            admin(r, lib);
            lib.addProperty("notice", r.q("notice"));
            lib.addProperty("noticeTime", (int) (System.currentTimeMillis() / 1000));
            lib.addProperty("noticeUserId", r.me.id);
            for (JsonObject m : r.st.find("libUser", m -> s(m, "libId").equals(s(lib, "id")) && !s(m, "userId").equals(r.me.id)))
                r.st.notice(s(m, "userId"), 20, s(lib, "id") + "#" + s(lib, "name"), "群公告", r.q("notice"));
            return null;
        });
        s.on("POST", "api/teamDatum/addUser/{libId}", true, r -> {
            JsonObject lib = lib(r, r.p("libId"));
            for (String id : J.ids(r.q("userIds"))) {
                if (r.st.user(id) == null || membership(r, lib, id) != null) continue;
                r.st.add("libUser", o("libId", s(lib, "id"), "userId", id, "userType", 0));
                r.st.notice(id, 21, s(lib, "id") + "#" + s(lib, "name"), "加入资料库", r.me.name + "邀请您加入" + s(lib, "name"));
            }
            return null;
        });
        s.on("GET", "api/teamDatum/setAdmin/{libId}", true, r -> {
            JsonObject lib = lib(r, r.p("libId"));
            if (!s(lib, "ownerUserId").equals(r.me.id)) throw new Fail(500, "只有群主可以设置管理员");
            JsonObject m = membership(r, lib, r.q("userGrouId"));
            if (m == null || i(m, "userType") == 1) throw new Fail(500, "成员不存在");
            m.addProperty("userType", r.qi("optType", 1) == 1 ? 2 : 0);
            return null;
        });
        s.on("GET", "api/teamDatum/getCanRootGroupUsers/{libId}", true, r -> {
            lib(r, r.p("libId"));
            return r.st.teamRsp(r.me, r.me);
        });
        s.on("DELETE", "api/teamDatum/deleteGroupUser/{libId}/{userGrouId}", true, r -> {
            JsonObject lib = lib(r, r.p("libId"));
            JsonObject m = membership(r, lib, r.p("userGrouId"));
            if (m == null || i(m, "userType") == 1) throw new Fail(500, "成员不存在");
            if (!r.p("userGrouId").equals(r.me.id)) admin(r, lib);
            r.st.t("libUser").remove(m);
            return null;
        });
        s.on("DELETE", "api/teamDatum/deleteLib/{libId}", true, r -> {
            JsonObject lib = lib(r, r.p("libId"));
            if (!s(lib, "ownerUserId").equals(r.me.id)) throw new Fail(500, "只有群主可以解散资料库");
            r.st.t("lib").remove(lib);
            r.st.remove("libUser", m -> s(m, "libId").equals(s(lib, "id")));
            r.st.remove("libFile", f -> s(f, "datumLibId").equals(s(lib, "id")));
            return null;
        });
        s.on("POST", "api/teamDatum/getFileList/{libId}", true, r -> {
            JsonObject q = r.bodyObj();
            return Store.page(filter(libFiles(r, lib(r, r.p("libId"))), q), i(q, "currentPage"), i(q, "pageSize"));
        });
        s.on("POST", "api/teamDatum/uploadFile", true, r -> {
            JsonObject b = r.bodyObj();
            JsonObject lib = lib(r, s(b, "datumLibId"));
            List<JsonObject> files = J.objs(a(b, "fileDTOS"));
            for (String id : J.strs(a(b, "datumFileIds"))) files.add(sourceFile(r, id, i(b, "uploadSourceType") == 3 ? 3 : 2));
            checkLibSpace(r, lib, files);
            for (JsonObject f : files) addLibFile(r, lib, f);
            return null;
        });
        s.on("POST", "api/teamDatum/updateFileName/{fileId}", true, r -> {
            JsonObject f = libFile(r, r.p("fileId"));
            if (r.q("name").trim().isEmpty()) throw new Fail(500, "请输入文件名称");
            f.addProperty("fileName", r.q("name").trim());
            return null;
        });
        s.on("POST", "api/teamDatum/deleteFile", true, r -> {
            for (String id : J.ids(r.q("ids"))) {
                JsonObject f = libFile(r, id);
                if (!s(f, "uploadUserId").equals(r.me.id)) admin(r, r.st.get("lib", s(f, "datumLibId")));
                r.st.t("libFile").remove(f);
            }
            return null;
        });
        s.on("POST", "api/teamDatum/updateRead/{libId}/{id}", true, r -> {
            lib(r, r.p("libId"));
            JsonArray readBy = a(libFile(r, r.p("id")), "readBy");
            if (!J.strs(readBy).contains(r.me.id)) readBy.add(r.me.id);
            return null;
        });
        s.on("GET", "api/teamDatum/getPayMsg/{id}", true, r -> {
            JsonObject lib = r.st.get("lib", r.p("id"));
            if (lib == null || membership(r, lib, r.me.id) == null) throw new Fail(300, "资料库不存在");
            JsonObject o = groupRsp(r, lib);
            o.add("userBaseInfoVOS", members(r, lib));
            o.addProperty("spaceMsg", libUsedKb(r, lib) >= i(lib, "totalSize") * 1024 ? "资料库空间已满，请扩容" : "");
            o.addProperty("smsQzPayMsg", "");
            return o;
        });

        // ---- cases (send records)
        s.on("POST", "api/actioncase/addCase", true, r -> {
            JsonObject b = r.bodyObj();
            List<User> to = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String id : J.strs(a(b, "toUserIds"))) {
                User u = r.st.user(id);
                if (u == null) continue;
                to.add(u);
                names.add(u.name);
            }
            if (to.isEmpty()) throw new Fail(500, "请选择接收人");
            JsonObject sent = addCase(r, r.me, 2, b, names, "");
            sent.addProperty("haveRead", 1);
            for (User u : to) {
                JsonObject got = addCase(r, u, 1, b, names, s(sent, "id"));
                r.st.notice(u.id, 18, s(got, "id"), "收到资料", r.me.name + "给您发送了资料");
            }
            return null;
        });
        s.on("POST", "api/actioncase/getCaseList", true, r -> {
            JsonObject q = r.bodyObj();
            Map<String, List<JsonObject>> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (JsonObject c : cases(r, q))
                if (s(q, "lastDate").isEmpty() || s(c, "dateStr").compareTo(s(q, "lastDate")) < 0) {
                    if (!days.containsKey(s(c, "dateStr"))) days.put(s(c, "dateStr"), new ArrayList<>());
                    days.get(s(c, "dateStr")).add(c);
                }
            JsonArray out = new JsonArray();
            int max = i(q, "pageSize") > 0 ? i(q, "pageSize") : 20;
            for (Map.Entry<String, List<JsonObject>> e : days.entrySet())
                if (out.size() < max) out.add(o("dateStr", e.getKey(), "count", e.getValue().size(), "caseList", J.arr(e.getValue())));
            return out;
        });
        s.on("GET", "api/actioncase/getDetails/{id}", true, r -> {
            JsonObject c = r.st.get("case", r.p("id"));
            if (c == null || !s(c, "ownerUserId").equals(r.me.id)) throw new Fail(300, "该记录已删除");
            c.addProperty("haveRead", 1);
            JsonArray files = new JsonArray();
            for (JsonObject f : J.objs(a(c, "fileList"))) {
                JsonObject x = f.deepCopy();
                x.addProperty("caseTypeId", "");
                x.addProperty("caseTypeName", "");
                files.add(x);
            }
            return o("id", s(c, "id"), "content", s(c, "content"), "fromUserName", s(c, "fromUserName"), "fromUserImg", s(c, "fromUserImg"),
                    "fromUserPosition", s(c, "fromUserPosition"), "toUserList", a(c, "toUserNames"), "toUserType", i(c, "toUserType"),
                    "fileVOList", files);
        });
        s.on("DELETE", "api/actioncase/deleteCase/{id}", true, r -> {
            r.st.remove("case", c -> s(c, "id").equals(r.p("id")) && s(c, "ownerUserId").equals(r.me.id));
            return null;
        });
        s.on("POST", "api/actioncase/getCaseFileList", true, r -> {
            JsonObject q = r.bodyObj();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : cases(r, o("sendType", i(q, "sendType"), "searchDate", s(q, "searchDate"))))
                for (JsonObject f : J.objs(a(c, "fileList")))
                    if (s(f, "fileName").contains(s(q, "keyword"))) {
                        JsonObject x = f.deepCopy();
                        x.addProperty("caseContent", s(c, "content"));
                        l.add(x);
                    }
            return Store.page(l, i(q, "currentPage"), i(q, "pageSize"));
        });
    }

    // ---- helpers

    private static List<JsonObject> folders(Req r) {
        return r.st.find("folder", f -> s(f, "userId").equals(r.me.id));
    }

    private static JsonObject myFolder(Req r, String id) {
        JsonObject f = r.st.get("folder", id);
        if (f == null || !s(f, "userId").equals(r.me.id)) throw new Fail(500, "文件夹不存在");
        return f;
    }

    private static JsonObject saveFolder(Req r, String id, String name) {
        if (name.trim().isEmpty()) throw new Fail(500, "请输入文件夹名称");
        for (JsonObject f : folders(r))
            if (s(f, "typeName").equals(name.trim()) && !s(f, "id").equals(id)) throw new Fail(500, "文件夹已存在");
        if (!id.isEmpty()) {
            JsonObject f = myFolder(r, id);
            f.addProperty("typeName", name.trim());
            return f;
        }
        return r.st.add("folder", o("userId", r.me.id, "typeName", name.trim()));
    }

    private static Object deleteFolder(Req r, String id) {
        r.st.t("folder").remove(myFolder(r, id));
        for (JsonObject f : myFiles(r, x -> s(x, "caseTypeId").equals(id))) f.addProperty("caseTypeId", "");
        return null;
    }

    /** My library files, newest first. */
    private static List<JsonObject> myFiles(Req r, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = r.st.find("file", f -> s(f, "userId").equals(r.me.id) && p.test(f));
        l.sort((x, y) -> Long.compare(l(y, "createTime"), l(x, "createTime")));
        return l;
    }

    private static JsonObject myFile(Req r, String id) {
        JsonObject f = r.st.get("file", id);
        if (f == null || !s(f, "userId").equals(r.me.id)) throw new Fail(500, "文件不存在");
        return f;
    }

    /** The DatumQueryDTO filters: fileName (part of the name) and fileType. */
    private static List<JsonObject> filter(List<JsonObject> files, JsonObject q) {
        files.removeIf(f -> !s(f, "fileName").contains(s(q, "fileName"))
                || !s(q, "fileType").isEmpty() && !s(f, "fileType").equals(s(q, "fileType")));
        return files;
    }

    private static int kb(Req r, List<JsonObject> files) {
        int kb = 0;
        for (JsonObject f : files) kb += size(r, f);
        return kb;
    }

    /** A file's size in KB: the one sent, else that of the stored upload its key or URL names (bytes / 1024, as the app counts). */
    private static int size(Req r, JsonObject f) {
        if (i(f, "fileSize") > 0) return i(f, "fileSize");
        String url = s(f, "fileUrl");
        byte[] b = r.st.blobs.get(s(f, "fileKey"));
        if (b == null && url.contains("files/")) b = r.st.blobs.get(url.substring(url.lastIndexOf("files/") + 6));
        return b == null ? 0 : b.length / 1024;
    }

    private static void checkSpace(Req r, List<JsonObject> files) {
        if (r.st.usedKb(r.me) + kb(r, files) > r.me.totalSpace * 1024) throw new Fail(130, "存储空间不足，请扩容");
    }

    /** The stored file row: the name, key, URL and size sent (else the upload's size); type and icon from the name. */
    private static JsonObject fileRow(Req r, JsonObject in) {
        JsonObject f = new JsonObject();
        for (String k : FILE_FIELDS) f.addProperty(k, s(in, k));
        f.addProperty("fileSize", size(r, in));
        String type = Store.fileType(s(in, "fileName"));
        JsonObject setting = r.st.first("fileTypeSetting", x -> s(x, "fileType").equals(type));
        f.addProperty("fileType", type);
        f.addProperty("fileTypeIco", setting == null ? "" : s(setting, "icoUrl"));
        f.addProperty("filePreviewUrl", setting == null || s(setting, "previewUrl").isEmpty() ? s(in, "fileUrl") : s(setting, "previewUrl") + s(in, "fileUrl"));
        return f;
    }

    private static void addFile(Req r, JsonObject in, String folder, int notRead) {
        JsonObject f = fileRow(r, in);
        f.addProperty("userId", r.me.id);
        f.addProperty("caseTypeId", folder);
        f.addProperty("datumLibId", "");
        f.addProperty("uploadUserName", r.me.name);
        f.addProperty("notRead", notRead);
        r.st.add("file", f);
    }

    /** A file I may copy: from my library (2) or a team library I belong to (3). */
    private static JsonObject sourceFile(Req r, String id, int sourceType) {
        if (sourceType == 3) return libFile(r, id);
        return myFile(r, id);
    }

    private static JsonObject lib(Req r, String id) {
        JsonObject lib = r.st.get("lib", id);
        if (lib == null || membership(r, lib, r.me.id) == null) throw new Fail(500, "资料库不存在");
        return lib;
    }

    private static JsonObject membership(Req r, JsonObject lib, String userId) {
        return r.st.first("libUser", m -> s(m, "libId").equals(s(lib, "id")) && s(m, "userId").equals(userId));
    }

    private static void admin(Req r, JsonObject lib) {
        JsonObject m = membership(r, lib, r.me.id);
        if (m == null || i(m, "userType") == 0) throw new Fail(500, "只有群主或管理员可以操作");
    }

    private static JsonArray members(Req r, JsonObject lib) {
        JsonArray out = new JsonArray();
        for (JsonObject m : r.st.find("libUser", m -> s(m, "libId").equals(s(lib, "id")))) {
            User u = r.st.user(s(m, "userId"));
            if (u != null) out.add(o("id", u.id, "name", u.name, "headImg", u.headImg, "gender", u.gender, "userType", i(m, "userType")));
        }
        return out;
    }

    /** A team library's files, newest first, with notRead and canDelete for the caller. */
    private static List<JsonObject> libFiles(Req r, JsonObject lib) {
        JsonObject me = membership(r, lib, r.me.id);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : r.st.find("libFile", f -> s(f, "datumLibId").equals(s(lib, "id")))) {
            JsonObject x = f.deepCopy();
            x.remove("readBy");
            x.addProperty("notRead", notRead(r, f) ? 1 : 0);
            x.addProperty("canDelete", s(f, "uploadUserId").equals(r.me.id) || i(me, "userType") != 0 ? 1 : 0);
            x.addProperty("dateStr", Store.day(l(f, "createTime")));
            l.add(x);
        }
        l.sort((x, y) -> Long.compare(l(y, "createTime"), l(x, "createTime")));
        return l;
    }

    private static boolean notRead(Req r, JsonObject f) {
        return !s(f, "uploadUserId").equals(r.me.id) && !J.strs(a(f, "readBy")).contains(r.me.id);
    }

    private static JsonObject libFile(Req r, String id) {
        JsonObject f = r.st.get("libFile", id);
        if (f == null) throw new Fail(500, "文件不存在");
        lib(r, s(f, "datumLibId"));
        return f;
    }

    private static int libUsedKb(Req r, JsonObject lib) {
        return kb(r, r.st.find("libFile", f -> s(f, "datumLibId").equals(s(lib, "id"))));
    }

    private static void checkLibSpace(Req r, JsonObject lib, List<JsonObject> files) {
        if (libUsedKb(r, lib) + kb(r, files) > i(lib, "totalSize") * 1024) throw new Fail(130, "资料库空间不足，请扩容");
    }

    private static void addLibFile(Req r, JsonObject lib, JsonObject in) {
        JsonObject f = fileRow(r, in);
        f.addProperty("datumLibId", s(lib, "id"));
        f.addProperty("uploadUserId", r.me.id);
        f.addProperty("uploadUserName", r.me.name);
        f.addProperty("uploadUserHeadImg", r.me.headImg);
        f.add("readBy", new JsonArray());
        r.st.add("libFile", f);
    }

    /** The GroupRsp shape of a library, as the caller sees it. */
    private static JsonObject groupRsp(Req r, JsonObject lib) {
        User owner = r.st.user(s(lib, "ownerUserId"));
        User noticeBy = r.st.user(s(lib, "noticeUserId"));
        JsonArray members = members(r, lib);
        JsonArray heads = new JsonArray();
        for (JsonObject m : J.objs(members)) if (heads.size() < 9) heads.add(s(m, "headImg"));
        int notRead = 0;
        for (JsonObject f : r.st.find("libFile", f -> s(f, "datumLibId").equals(s(lib, "id")))) if (notRead(r, f)) notRead++;
        JsonObject me = membership(r, lib, r.me.id);
        return o("id", s(lib, "id"), "name", s(lib, "name"), "ownerUserId", s(lib, "ownerUserId"),
                "creatorName", owner == null ? "" : owner.name, "creatorPhone", owner == null ? "" : owner.phone,
                "userCount", members.size(), "userType", me == null ? 0 : i(me, "userType"), "notRedCount", notRead,
                "needSmsPay", 0, "smsPayMsg", "", "notice", s(lib, "notice"), "noticeTime", i(lib, "noticeTime"),
                "noticeUserId", s(lib, "noticeUserId"), "noticeUserName", noticeBy == null ? "" : noticeBy.name,
                "noticeUserHeadImg", noticeBy == null ? "" : noticeBy.headImg, "headImgs", heads);
    }

    // ---- cases

    // the sender's own copy (sendType 2) has no sender name: the app reads that as sent ("发至...")
    private static JsonObject addCase(Req r, User owner, int sendType, JsonObject b, List<String> names, String sendCaseId) {
        JsonObject c = r.st.add("case", o("ownerUserId", owner.id, "sendType", sendType, "type", sendType,
                "content", s(b, "content"), "sourceId", s(b, "sourceId"), "sendUserId", r.me.id, "sendCaseId", sendCaseId,
                "fromUserName", sendType == 2 ? "" : r.me.name, "fromUserImg", r.me.headImg, "fromUserPosition", r.me.position,
                "toUserNames", J.arr(names), "toUserType", i(b, "toUserType"), "haveRead", 0));
        c.addProperty("dateStr", Store.day(l(c, "createTime")));
        JsonArray files = new JsonArray();
        for (JsonObject in : J.objs(a(b, "fileDTOS"))) {
            JsonObject f = fileRow(r, in);
            f.addProperty("id", r.st.nextId());
            f.addProperty("actionCaseId", s(c, "id"));
            f.addProperty("createTime", l(c, "createTime"));
            files.add(f);
        }
        c.add("fileList", files);
        return c;
    }

    /** My cases of the query's sendType (1 received, 2 sent), filtered by keyword and searchDate, newest first. */
    private static List<JsonObject> cases(Req r, JsonObject q) {
        String key = s(q, "keyword");
        List<JsonObject> l = r.st.find("case", c -> s(c, "ownerUserId").equals(r.me.id)
                && i(c, "sendType") == (i(q, "sendType") == 2 ? 2 : 1)
                && s(c, "dateStr").startsWith(s(q, "searchDate"))
                && (key.isEmpty() || s(c, "content").contains(key) || s(c, "fromUserName").contains(key) || a(c, "fileList").toString().contains(key)));
        l.sort((x, y) -> Long.compare(l(y, "createTime"), l(x, "createTime")));
        return l;
    }

    /** A file of one of my cases, by its id. */
    private static JsonObject caseFile(Req r, String id) {
        for (JsonObject c : r.st.find("case", c -> s(c, "ownerUserId").equals(r.me.id)))
            for (JsonObject f : J.objs(a(c, "fileList"))) if (s(f, "id").equals(id)) return f;
        throw new Fail(500, "文件不存在");
    }
}
