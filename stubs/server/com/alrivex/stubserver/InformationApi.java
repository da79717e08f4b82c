// Part of the stub server (see StubServer): the information list and pages, unread count, splash record and share prefix (issue 4).
package com.alrivex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class InformationApi {

    static final int PAGE_SIZE = 10;

    /** Comments by information id (1102 with iid), each {id, info_id, user_id, content, up_num}. */
    private static final Map<Integer, List<JsonObject>> COMMENTS = new ConcurrentHashMap<>();

    private InformationApi() {
    }

    static StubServer.Reply comments(StubServer.Request request) {
        List<JsonObject> all = COMMENTS.getOrDefault(request.intField("iid"), new ArrayList<>());
        int from = Math.min(all.size(), (request.intField("page") - 1) * PAGE_SIZE);
        return StubServer.Reply.ok(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static void register(StubServer server) throws IOException {
        JsonObject seed = StubServer.seed("information.json").getAsJsonObject();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : seed.getAsJsonArray("items")) {
            items.add(item.getAsJsonObject());
            for (JsonElement media : item.getAsJsonObject().getAsJsonArray("media")) {
                server.serveImage(media.getAsJsonObject().get("remote_path").getAsString());
            }
        }
        // Stuck items first, then the newest.
        items.sort(Comparator.<JsonObject>comparingInt(i -> -i.get("stick_flag").getAsInt())
                .thenComparing(i -> i.get("publish_time").getAsString(), Comparator.reverseOrder()));
        Map<Long, Integer> unread = new ConcurrentHashMap<>();
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("unread").entrySet()) {
            unread.put(Long.parseLong(entry.getKey()), entry.getValue().getAsInt());
        }
        COMMENTS.clear();
        for (JsonElement comment : seed.getAsJsonArray("comments")) {
            COMMENTS.computeIfAbsent(comment.getAsJsonObject().get("info_id").getAsInt(), id -> new ArrayList<>())
                    .add(comment.getAsJsonObject());
        }
        JsonObject splash = seed.getAsJsonObject("splash");
        server.serveImage(splash.get("imgUrl").getAsString());
        String sharePrefix = seed.get("share_prefix").getAsString();

        server.onMessage(1500, request -> {
            String type = request.field("type");
            int from = (request.intField("page") - 1) * PAGE_SIZE;
            List<JsonObject> page = new ArrayList<>();
            int index = 0;
            for (JsonObject item : items) {
                if (item.get("type").getAsString().equals(type) && index++ >= from && page.size() < PAGE_SIZE) {
                    JsonObject row = item.deepCopy();
                    row.remove("content");
                    page.add(row);
                }
            }
            return StubServer.Reply.ok(page);
        });
        server.onMessage(1501, request -> {
            int iid = request.intField("iid");
            for (JsonObject item : items) {
                if (item.get("id").getAsInt() == iid) {
                    return StubServer.Reply.ok(item);
                }
            }
            return StubServer.Reply.fail(404, "资讯不存在");
        });
        // Like (up_flag 1) or despise (0) an item, or cancel it (operator_flag 0); one vote a user.
        Map<String, Integer> votes = new ConcurrentHashMap<>();
        server.onMessage(1104, request -> {
            String key = request.field("iid") + "/" + request.field("user_id");
            if (request.intField("operator_flag") == 1) {
                votes.put(key, request.intField("up_flag"));
            } else {
                votes.remove(key);
            }
            int up = 0;
            for (Map.Entry<String, Integer> vote : votes.entrySet()) {
                up += vote.getKey().startsWith(request.field("iid") + "/") && vote.getValue() == 1 ? 1 : 0;
            }
            return StubServer.Reply.ok(up);
        });
        server.onMessage(1107, request -> {
            for (List<JsonObject> comments : COMMENTS.values()) {
                for (JsonObject comment : comments) {
                    if (comment.get("id").getAsString().equals(request.field("info_id"))) {
                        comment.addProperty("up_num", comment.get("up_num").getAsInt() + 1);
                        return StubServer.Reply.ok(comment.get("up_num"));
                    }
                }
            }
            return StubServer.Reply.fail(404, "评论不存在");
        });
        // Publishes an item of the given type: the newest after the stuck ones.
        server.onMessage(1303, request -> {
            JsonObject item = new JsonObject();
            synchronized (items) {
                item.addProperty("id", items.stream().mapToInt(i -> i.get("id").getAsInt()).max().orElse(0) + 1);
                item.addProperty("type", request.field("type"));
                item.addProperty("subject", request.field("subject"));
                item.addProperty("content", request.field("content"));
                item.addProperty("user_id", request.longField("user_id"));
                item.addProperty("stick_flag", 0);
                item.addProperty("publish_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                JsonArray media = new JsonArray();
                String paths = request.field("media");
                for (String path : paths == null || paths.isEmpty() ? new String[0] : paths.split(",")) {
                    JsonObject one = new JsonObject();
                    one.addProperty("remote_path", path);
                    media.add(one);
                }
                item.add("media", media);
                int first = 0;
                while (first < items.size() && items.get(first).get("stick_flag").getAsInt() == 1) {
                    first++;
                }
                items.add(first, item);
            }
            return StubServer.Reply.ok(item.get("id"), "发布成功");
        });
        server.onMessage(1903, request -> StubServer.Reply.ok(unread.getOrDefault(request.longField("uid"), 0)));
        server.onMessage(1700, request -> StubServer.Reply.ok(splash));
        server.onPath("/medical/yichi/htmlUrl", request -> StubServer.Reply.ok(sharePrefix));
    }
}
