// Part of the stub server (see StubServer): the information list and pages, unread count, splash record and share prefix (issue 4).
package com.alrivex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class InformationApi {

    static final int PAGE_SIZE = 10;

    private InformationApi() {
    }

    static void register(StubServer server) throws IOException {
        JsonObject seed = StubServer.seed("information.json").getAsJsonObject();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : seed.getAsJsonArray("items")) {
            items.add(item.getAsJsonObject());
        }
        // Stuck items first, then the newest.
        items.sort(Comparator.<JsonObject>comparingInt(i -> -i.get("stick_flag").getAsInt())
                .thenComparing(i -> i.get("publish_time").getAsString(), Comparator.reverseOrder()));
        Map<Long, Integer> unread = new ConcurrentHashMap<>();
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("unread").entrySet()) {
            unread.put(Long.parseLong(entry.getKey()), entry.getValue().getAsInt());
        }
        JsonObject splash = seed.getAsJsonObject("splash");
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
        server.onMessage(1903, request -> StubServer.Reply.ok(unread.getOrDefault(request.longField("uid"), 0)));
        server.onMessage(1700, request -> StubServer.Reply.ok(splash));
        server.onPath("/medical/yichi/htmlUrl", request -> StubServer.Reply.ok(sharePrefix));
    }
}
