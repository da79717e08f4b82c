// Part of the stub server (see StubServer): profile updates, hospital/title/department lists, uploads and the daily sign (issue 5).
package com.alrivex.stubserver;

import java.io.IOException;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer server) throws IOException {
    }
}
