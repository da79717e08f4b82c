// Part of the stub server (see StubServer): push details and integral pages (issue 8).
package com.alrivex.stubserver;

import java.io.IOException;

final class SystemApi {

    private SystemApi() {
    }

    static void register(StubServer server) throws IOException {
    }
}
