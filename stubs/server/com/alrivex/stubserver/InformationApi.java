// Part of the stub server (see StubServer): the information list and pages, unread count, splash record and share prefix (issue 4).
package com.alrivex.stubserver;

import java.io.IOException;

final class InformationApi {

    private InformationApi() {
    }

    static void register(StubServer server) throws IOException {
    }
}
