// Part of the stub server (see StubServer): bookings, consultation slots and starting a consultation (issue 6).
package com.alrivex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Slots ("sche") per doctor with "yyyy-MM-dd HH:mm:00" times, and the bookings ("bec") of seed
 * patients (stubs/data/consultation.json) in them, kept in server.bookings; seed slots lie "day" days from today.
 */
final class BookingApi {

    private final StubServer server;
    private final List<JsonObject> slots = new ArrayList<>();
    private final AtomicLong nextSlotId = new AtomicLong(5001);
    private final AtomicLong nextBookingId = new AtomicLong(7001);

    private BookingApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) throws IOException {
        BookingApi api = new BookingApi(server);
        api.seed(StubServer.seed("bookings.json").getAsJsonObject());
        server.onMessage(1318, api::setReservation);
        server.onMessage(1320, request -> api.window());
        server.onMessage(1426, api::slotList);
        server.onMessage(1312, api::bookingList);
        server.onMessage(1606, api::startVideoCall);
    }

    private void seed(JsonObject seed) {
        for (JsonElement element : seed.getAsJsonArray("slots")) {
            JsonObject s = element.getAsJsonObject();
            String day = LocalDate.now().plusDays(s.get("day").getAsLong()).toString();
            JsonObject slot = addSlot(s.get("doctor_id").getAsLong(), day + " " + s.get("begin").getAsString() + ":00",
                    day + " " + s.get("end").getAsString() + ":00", s.get("people").getAsInt(), s.get("desc").getAsString());
            for (JsonElement b : s.getAsJsonArray("bookings")) {
                JsonObject patient = server.patients.get(b.getAsJsonObject().get("patient_id").getAsLong());
                JsonObject booking = new JsonObject();
                booking.addProperty("id", nextBookingId.getAndIncrement());
                booking.addProperty("sche_id", slot.get("sche_id").getAsLong());
                booking.addProperty("doctor_id", slot.get("doctor_id").getAsLong());
                booking.addProperty("patient_id", patient.get("id").getAsLong());
                booking.addProperty("name", patient.get("name").getAsString());
                booking.addProperty("photo", patient.get("photo").getAsString());
                booking.addProperty("desc", hhmm(slot, "begin_time") + "-" + hhmm(slot, "end_time") + " "
                        + b.getAsJsonObject().get("desc").getAsString());
                booking.addProperty("begin_time", slot.get("begin_time").getAsString());
                booking.addProperty("end_time", slot.get("end_time").getAsString());
                server.bookings.add(booking);
            }
        }
    }

    private synchronized JsonObject addSlot(long doctorId, String begin, String end, int people, String desc) {
        JsonObject slot = new JsonObject();
        slot.addProperty("sche_id", nextSlotId.getAndIncrement());
        slot.addProperty("doctor_id", doctorId);
        slot.addProperty("begin_time", begin);
        slot.addProperty("end_time", end);
        slot.addProperty("people", people);
        slot.addProperty("desc", desc);
        slots.add(slot);
        return slot;
    }

    private StubServer.Reply setReservation(StubServer.Request request) {
        String begin = request.field("begin_time");
        String end = request.field("end_time");
        if (end.compareTo(begin) <= 0) {
            return StubServer.Reply.fail(400, "时间段不正确");
        }
        addSlot(request.longField("doctor_id"), begin, end, request.intField("people"), request.field("desc"));
        return StubServer.Reply.ok(null, "设置成功");
    }

    /** Slots may be set from tomorrow to two weeks ahead. */
    private StubServer.Reply window() {
        JsonObject window = new JsonObject();
        window.addProperty("begin_time", LocalDate.now().plusDays(1).toString());
        window.addProperty("end_time", LocalDate.now().plusDays(14).toString());
        return StubServer.Reply.ok(window);
    }

    /** The doctor's slots in the interval (an empty bound is open) as "HH:mm" times, earliest first. */
    private synchronized StubServer.Reply slotList(StubServer.Request request) {
        String from = request.field("begin_time");
        String to = request.field("end_time");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject slot : slots) {
            String begin = slot.get("begin_time").getAsString();
            if (slot.get("doctor_id").getAsLong() == request.longField("doctor_id")
                    && (from == null || cut(begin, from).compareTo(from) >= 0)
                    && (to == null || cut(begin, to).compareTo(to) <= 0)) {
                found.add(slot);
            }
        }
        found.sort(Comparator.comparing(slot -> slot.get("begin_time").getAsString()));
        JsonArray answer = new JsonArray();
        for (JsonObject slot : found) {
            JsonObject time = new JsonObject();
            time.addProperty("begin_time", hhmm(slot, "begin_time"));
            time.addProperty("end_time", hhmm(slot, "end_time"));
            answer.add(time);
        }
        return StubServer.Reply.ok(answer);
    }

    /** The bookings in the doctor's slots on the day ("yyyy-MM-dd"), earliest first. */
    private StubServer.Reply bookingList(StubServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : server.bookings) {
            if (booking.get("doctor_id").getAsLong() == request.longField("doctor_id")
                    && booking.get("begin_time").getAsString().startsWith(request.field("time") + " ")) {
                found.add(booking);
            }
        }
        found.sort(Comparator.comparing(booking -> booking.get("begin_time").getAsString()));
        return StubServer.Reply.ok(found);
    }

    /** Starts a session for each booking of the slot; answers the first booking's id. */
    private StubServer.Reply startVideoCall(StubServer.Request request) {
        long scheId = request.longField("sche_id");
        String first = null;
        for (JsonObject booking : server.bookings) {
            if (booking.get("sche_id").getAsLong() == scheId) {
                long becId = booking.get("id").getAsLong();
                JsonObject session = new JsonObject();
                session.addProperty("bec_id", becId);
                session.addProperty("sche_id", scheId);
                session.addProperty("uid", booking.get("patient_id").getAsLong());
                session.addProperty("polls", 0);
                server.sessions.put(becId, session);
                first = first == null ? String.valueOf(becId) : first;
            }
        }
        return first == null ? StubServer.Reply.fail(404, "该时段没有预约") : StubServer.Reply.ok(first);
    }

    private static String hhmm(JsonObject slot, String name) {
        return slot.get(name).getAsString().substring(11, 16);
    }

    private static String cut(String time, String bound) {
        return time.substring(0, Math.min(time.length(), bound.length()));
    }
}
