// Part of the stub server (see StubServer): consultation sessions, patients, records and prescriptions (issue 7).
package com.alrivex.stubserver;

import java.io.IOException;

final class ConsultationApi {

    private ConsultationApi() {
    }

    static void register(StubServer server) throws IOException {
    }
}
