// Part of the stub server (see StubServer): consultation sessions, patients, records and prescriptions (issue 7).
package com.alrivex.stubserver;

import com.alrivex.stubserver.StubServer.Reply;
import com.alrivex.stubserver.StubServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConsultationApi {

    /** Where the patients' streams are published; the patient's id ends the URL. */
    static final String STREAM_PREFIX = "rtmp://live.medserver.example/patient/";

    private ConsultationApi() {
    }

    static void register(StubServer server) {
        // The seed patients' photos and their medical records' photos.
        for (JsonObject patient : server.patients.values()) {
            server.serveImage(patient.get("photo").getAsString());
            if (patient.has("record")) {
                for (JsonElement media : patient.getAsJsonObject("record").getAsJsonArray("emr_media")) {
                    server.serveImage(media.getAsJsonObject().get("remote_path").getAsString());
                }
            }
        }

        // getSessionState: the patient joins a started session after its first poll.
        server.onMessage(1603, request -> {
            JsonObject session = server.sessions.get(request.longField("bec_id"));
            if (session == null || session.has("ended")) {
                return Reply.fail(404, "问诊未开始或已结束");
            }
            int polls = session.get("polls").getAsInt();
            session.addProperty("polls", polls + 1);
            if (polls == 0) {
                return Reply.fail(202, "等待患者接入");
            }
            JsonObject call = new JsonObject();
            call.add("uid", session.get("uid"));
            call.addProperty("user_dialog_status", 1);
            call.addProperty("push_url", STREAM_PREFIX + session.get("uid").getAsLong());
            return Reply.ok(call);
        });

        // changeVideoCallState: ends the patient's session in the slot and answers the slot's next booking.
        server.onMessage(1602, request -> {
            long sche = request.longField("sche_id");
            JsonObject current = null;
            for (JsonObject session : server.sessions.values()) {
                if (session.get("sche_id").getAsLong() == sche && !session.has("ended")
                        && session.get("uid").getAsLong() == request.longField("user_id")) {
                    current = session;
                    break;
                }
            }
            if (current == null) {
                return Reply.fail(404, "该患者不在问诊中");
            }
            current.addProperty("ended", true);
            for (JsonObject booking : server.bookings) {
                JsonObject session = server.sessions.get(booking.get("id").getAsLong());
                if (booking.get("sche_id").getAsLong() == sche && session != null && !session.has("ended")) {
                    return Reply.ok(booking.get("id").getAsString());
                }
            }
            return Reply.fail(404, "没有下一位患者");
        });

        // changeVideoCallState(bec_id, state): keeps the session's state.
        server.onMessage(1609, request -> {
            JsonObject session = server.sessions.get(request.longField("bec_id"));
            if (session == null) {
                return Reply.fail(404, "问诊不存在");
            }
            session.addProperty("state", request.intField("state"));
            return Reply.ok(null);
        });

        // getPatientInfo: the booking's patient, from the seed patients or else as booked.
        server.onMessage(1307, request -> {
            JsonObject booking = booking(server, request);
            if (booking == null) {
                return Reply.fail(404, "预约不存在");
            }
            JsonObject patient = server.patients.getOrDefault(booking.get("patient_id").getAsLong(), booking);
            JsonObject data = new JsonObject();
            data.add("name", patient.get("name"));
            data.add("photo", patient.get("photo"));
            return Reply.ok(data);
        });

        // getReservationRecord: the medical record of the booking's patient.
        server.onMessage(1308, request -> {
            JsonObject booking = booking(server, request);
            JsonObject patient = booking == null ? null : server.patients.get(booking.get("patient_id").getAsLong());
            if (patient == null || !patient.has("record")) {
                return Reply.fail(404, "暂无病历");
            }
            JsonObject record = patient.getAsJsonObject("record").deepCopy();
            record.add("uid", patient.get("id"));
            return Reply.ok(record);
        });

        // submitPrescription: kept on the booking's session.
        server.onMessage(1313, request -> {
            JsonObject session = server.sessions.get(request.longField("bec_id"));
            if (session == null) {
                return Reply.fail(404, "问诊不存在");
            }
            session.addProperty("desc", request.field("desc"));
            session.addProperty("case_desc", request.field("case_desc"));
            return Reply.ok(null, "处方已保存");
        });
    }

    private static JsonObject booking(StubServer server, Request request) {
        long becId = request.longField("bec_id");
        for (JsonObject booking : server.bookings) {
            if (booking.get("id").getAsLong() == becId) {
                return booking;
            }
        }
        return null;
    }
}
