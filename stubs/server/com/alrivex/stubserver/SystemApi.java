// Part of the stub server (see StubServer): push details and integral pages (issue 8).
package com.alrivex.stubserver;

import com.alrivex.stubserver.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class SystemApi {

    private SystemApi() {
    }

    static void register(StubServer server) throws IOException {
        JsonObject seed = StubServer.seed("system.json").getAsJsonObject();
        JsonArray pushes = seed.getAsJsonArray("pushes");
        JsonArray modes = seed.getAsJsonArray("integral_modes");
        JsonArray details = seed.getAsJsonArray("integral_details");

        server.onMessage(1905, request -> {
            for (JsonElement push : pushes) {
                if (push.getAsJsonObject().get("id").getAsLong() == request.longField("id")) {
                    return Reply.ok(push);
                }
            }
            return Reply.fail(404, "推送不存在");
        });
        // The pushed messages, as MyMessageData {id, title}, newest first, 10 a page.
        server.onMessage(1302, request -> {
            JsonArray page = new JsonArray();
            for (int i = (request.intField("page") - 1) * 10; i >= 0 && i < pushes.size() && page.size() < 10; i++) {
                JsonObject push = pushes.get(pushes.size() - 1 - i).getAsJsonObject();
                JsonObject message = new JsonObject();
                message.addProperty("id", push.get("id").getAsLong());
                message.addProperty("title", push.get("subject").getAsString());
                page.add(message);
            }
            return Reply.ok(page);
        });
        // setEquipmentInformation (the manage host's 10032): kept by device uuid.
        Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
        server.onMessage(10032, request -> {
            devices.put(request.field("uuid"), request.form);
            return Reply.ok(null);
        });
        server.onMessage(11500, request -> Reply.ok(modes));
        server.onMessage(1507, request -> Reply.ok(of(details, request.longField("user_id"))));
        server.onMessage(1504, request -> {
            long userId = request.longField("id");
            int total = 0;
            for (JsonElement detail : of(details, userId)) {
                total += detail.getAsJsonObject().get("integral").getAsInt();
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", userId);
            answer.addProperty("integral", total);
            return Reply.ok(answer);
        });
    }

    /** The integral records of one user. */
    private static JsonArray of(JsonArray details, long userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement detail : details) {
            if (detail.getAsJsonObject().get("user_id").getAsLong() == userId) {
                mine.add(detail);
            }
        }
        return mine;
    }
}
