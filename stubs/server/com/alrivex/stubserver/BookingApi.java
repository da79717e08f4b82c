// Part of the stub server (see StubServer): bookings, consultation slots and starting a consultation (issue 6).
package com.alrivex.stubserver;

import java.io.IOException;

final class BookingApi {

    private BookingApi() {
    }

    static void register(StubServer server) throws IOException {
    }
}
