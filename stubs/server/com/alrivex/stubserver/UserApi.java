// Part of the stub server (see StubServer): login, register, password, third-party login, the protocol and WeChat's OAuth answer (issue 3).
package com.alrivex.stubserver;

import com.alrivex.stubserver.StubServer.Reply;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UserApi {

    private static final int FAILED = 201;
    private static final String[] THIRD_PARTY_FLAGS = {"QQ", "VX", "WB"};

    private UserApi() {
    }

    static void register(StubServer server) throws IOException {
        Users users = server.users;
        // Open ids of bound third-party accounts, to the user id they sign in as.
        Map<String, Long> openIds = new ConcurrentHashMap<>();
        server.onMessage(1100, request -> {
            JsonObject user = users.byPhone(request.field("username"));
            return user != null && users.passwordMatches(user, request.field("password"))
                    ? Reply.ok(user, "登录成功") : Reply.fail(FAILED, "用户名或密码错误");
        });
        server.onMessage(1101, request -> {
            synchronized (users) {
                if (users.byPhone(request.field("username")) != null) {
                    return Reply.fail(FAILED, "该手机号已注册");
                }
                JsonObject user = users.add(request.field("username"), request.field("password"));
                return Reply.ok(user.get("id").getAsString(), "注册成功");
            }
        });
        server.onMessage(1102, request -> {
            if (request.form.containsKey("iid")) {
                return InformationApi.comments(request);
            }
            JsonObject user = users.byPhone(request.field("username"));
            if (user == null) {
                return Reply.fail(FAILED, "用户不存在");
            }
            users.setPassword(user, request.field("password"));
            return Reply.ok(null, "密码修改成功");
        });
        server.onMessage(1406, request -> {
            Long id = openIds.get(request.field("guid"));
            return id == null ? Reply.fail(FAILED, "该账号未绑定手机号") : Reply.ok(users.byId(id), "登录成功");
        });
        server.onMessage(1407, request -> {
            JsonObject user;
            synchronized (users) {
                user = users.byPhone(request.field("phone"));
                if (user == null) {
                    user = users.add(request.field("phone"), null);
                }
                int type = request.intField("type");
                if (type >= 1 && type <= THIRD_PARTY_FLAGS.length) {
                    user.addProperty(THIRD_PARTY_FLAGS[type - 1], 1);
                }
            }
            openIds.put(request.field("guid"), user.get("id").getAsLong());
            return Reply.ok(user, "绑定成功");
        });
        server.onMessage(1409, request -> {
            Long id = openIds.get(request.field("guid"));
            JsonObject user = users.byPhone(request.field("phone"));
            if (id == null || user == null || id != user.get("id").getAsLong()) {
                return Reply.fail(FAILED, "该账号未绑定");
            }
            openIds.remove(request.field("guid"));
            user.remove(THIRD_PARTY_FLAGS[request.intField("type") - 1]);
            return Reply.ok(user, "解绑成功");
        });
        String protocol = StubServer.seedText("protocol.html");
        server.onMessage(1701, request -> Reply.ok(protocol));
        // Answers WeChat's OAuth code exchange from the query's code alone: appid, secret and
        // grant_type are ignored here, though WeChat checks them.
        server.onPath("/sns/oauth2/access_token", request -> {
            String code = request.query.get("code");
            JsonObject answer = new JsonObject();
            if (code == null || code.isEmpty()) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
                return Reply.json(answer);
            }
            // The openid is a name-based UUID of the code, so the same code works again and gives
            // the same openid, and different codes give different openids; WeChat accepts a code
            // only once and gives one openid per user and app.
            String openId = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            answer.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("expires_in", 7200);
            answer.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("openid", openId);
            answer.addProperty("scope", "snsapi_userinfo");
            return Reply.json(answer);
        });
    }
}
