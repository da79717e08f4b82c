// Part of the stub server (see StubServer): the registered doctors, their profiles and passwords.
package com.alrivex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class Users {

    private final Map<Long, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<Long, String> passwords = new LinkedHashMap<>();
    private long nextId = 1000;

    /** Seeds: profiles as UserData sends them, each with its password (MD5, as the app sends it). */
    Users(JsonArray seeds) {
        for (JsonElement seed : seeds) {
            JsonObject profile = seed.getAsJsonObject().deepCopy();
            String password = profile.remove("password").getAsString();
            long id = profile.get("id").getAsLong();
            profiles.put(id, profile);
            passwords.put(id, password);
            nextId = Math.max(nextId, id + 1);
        }
    }

    public synchronized JsonObject byId(long id) {
        return profiles.get(id);
    }

    public synchronized JsonObject byPhone(String phone) {
        for (JsonObject profile : profiles.values()) {
            if (phone != null && phone.equals(profile.get("phone").getAsString())) {
                return profile;
            }
        }
        return null;
    }

    /** Registers a doctor whose profile is still to be filled in. */
    public synchronized JsonObject add(String phone, String password) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", nextId);
        profile.addProperty("phone", phone);
        profile.addProperty("check_flag", "0");
        profiles.put(nextId, profile);
        passwords.put(nextId, password);
        nextId++;
        return profile;
    }

    public synchronized boolean passwordMatches(JsonObject profile, String password) {
        return password != null && password.equals(passwords.get(profile.get("id").getAsLong()));
    }

    public synchronized void setPassword(JsonObject profile, String password) {
        passwords.put(profile.get("id").getAsLong(), password);
    }
}
