// Part of the stub server (see StubServer): login, register, password, user info, third-party login, the protocol and WeChat's OAuth answer (issue 3).
package com.alrivex.stubserver;

import java.io.IOException;

final class UserApi {

    private UserApi() {
    }

    static void register(StubServer server) throws IOException {
    }
}
