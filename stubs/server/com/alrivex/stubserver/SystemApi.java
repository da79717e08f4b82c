// Part of the stub server (see StubServer): push details and integral pages (issue 8).
package com.alrivex.stubserver;

import com.alrivex.stubserver.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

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
