// Part of the stub server (see StubServer): profile updates, hospital/title/department lists, uploads and the daily sign (issue 5).
package com.alrivex.stubserver;

import com.alrivex.stubserver.StubServer.Reply;
import com.alrivex.stubserver.StubServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class AccountApi {

    /** Profile fields that name a choice of the lists (1300 type), and the profile field of its name. */
    private static final String[][] CHOICES = {{"ho_id", "1", "hospital"}, {"de_id", "2", "department"},
            {"jid", "3", "job"}};

    private AccountApi() {
    }

    static void register(StubServer server) throws IOException {
        JsonObject lists = StubServer.seed("account-lists.json").getAsJsonObject();
        Map<Long, LocalDate> signs = new ConcurrentHashMap<>();
        AtomicInteger nextFileId = new AtomicInteger(101);

        server.onMessage(1105, request -> {
            synchronized (server.users) {
                JsonObject profile = server.users.byId(request.longField("user_id"));
                return profile == null ? Reply.fail(404, "用户不存在") : Reply.ok(profile);
            }
        });
        server.onMessage(1300, request -> lists.has(request.field("type"))
                ? Reply.ok(lists.get(request.field("type"))) : Reply.fail(400, "类型错误"));
        StubServer.Handler update = request -> {
            synchronized (server.users) {
                JsonObject profile = server.users.byId(request.longField("id"));
                if (profile == null) {
                    return Reply.fail(404, "用户不存在");
                }
                for (Map.Entry<String, String> field : request.form.entrySet()) {
                    if (field.getKey().equals("password")) {
                        server.users.setPassword(profile, field.getValue());
                    } else if (!field.getKey().equals("id")) {
                        profile.addProperty(field.getKey(), field.getValue());
                    }
                }
                // The app sends a choice by its name (or the text typed for "other"): keep the name and its id.
                for (String[] choice : CHOICES) {
                    String sent = request.field(choice[0]);
                    if (sent != null) {
                        profile.addProperty(choice[2], sent);
                        profile.addProperty(choice[0], 0);
                        for (JsonElement item : lists.getAsJsonArray(choice[1])) {
                            JsonObject entry = item.getAsJsonObject();
                            if (sent.equals(entry.get("name").getAsString()) || sent.equals(entry.get("id").getAsString())) {
                                profile.add(choice[2], entry.get("name"));
                                profile.add(choice[0], entry.get("id"));
                            }
                        }
                    }
                }
                return Reply.ok(null, "保存成功");
            }
        };
        server.onMessage(1310, update);
        server.onMessage(1401, update);
        server.onPath("/medical/api/upload", request -> upload(server, request, nextFileId.getAndIncrement()));
        server.onMessage(1508, request -> {
            LocalDate today = LocalDate.now();
            return today.equals(signs.put(request.longField("user_id"), today))
                    ? Reply.fail(201, "今天已签到") : Reply.ok(today.toString(), "签到成功");
        });
    }

    /** Keeps the file part of a multipart/form-data body and serves it back under /uploads/. */
    private static Reply upload(StubServer server, Request request, int id) {
        int at = request.contentType.indexOf("boundary=");
        if (at < 0) {
            return Reply.fail(400, "缺少文件");
        }
        String boundary = "--" + request.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                continue;
            }
            String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10)).toLowerCase();
            byte[] bytes = part.substring(headersEnd + 4, part.lastIndexOf("\r\n"))
                    .getBytes(StandardCharsets.ISO_8859_1);
            boolean png = fileName.endsWith(".png");
            String path = "/uploads/" + id + (png ? ".png" : ".jpg");
            server.onPath(path, get -> Reply.file(png ? "image/png" : "image/jpeg", bytes));
            JsonObject file = new JsonObject();
            file.addProperty("id", id);
            file.addProperty("remote_path", path);
            return Reply.ok(file, "上传成功");
        }
        return Reply.fail(400, "缺少文件");
    }
}
