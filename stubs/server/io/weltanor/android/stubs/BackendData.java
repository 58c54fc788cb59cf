// Test stand-in: the in-memory data of the replacement of the real Weltanor backend (see
// BackendReplacement). Not production code; seeded from stubs/server/seed.json.
package io.weltanor.android.stubs;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/** Model, seed loading and JSON rendering. Callers synchronise on the instance. */
final class BackendData {

    /** camelCase fields here become the snake_case keys of the app's DTOs; nulls are omitted. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    static final Set<String> CAUSES = Set.of("URINE", "STOOL", "PENDING");
    private static final Set<String> FIXED_TEXTURES = Set.of("normal", "firm", "soft", "liquid", "other");

    static final class Station { int id; String name; }

    static final class Ikp { int id; String name; String size; String color; }

    static final class Organisation {
        long id;
        String name;
        String type;
        long noStoolAlert;
        List<Station> stations = new ArrayList<>();
        List<Ikp> ikps = new ArrayList<>();
    }

    static final class User {
        long id;
        String username;
        String password;
        String email;
        List<Long> organisations = new ArrayList<>();
    }

    static final class Room { int id; String label; }

    static final class Rob {
        long id;
        String title;
        String status;
        String serial;
        boolean inUse;
        boolean lowBattery;
        Integer stateOfCharge;
    }

    static final class Change {
        int id;
        long timestamp;
        int humidityLevel;
        String stoolTexture;
        Integer orgIkp;
        String cause;
        boolean isLeakage;
        boolean isPending;
    }

    static final class Resident {
        long id;
        long organisation;
        int station;
        String name;
        String firstName;
        String lastName;
        String gender;
        Room room;
        int incoLevel;
        int careLevel;
        String notes = "";
        JsonObject label;
        JsonObject alert;
        int priority;
        boolean highlight;
        String lowBattery;
        Integer nextScheduledOrgIkp;
        List<Rob> robs = new ArrayList<>();
        List<Change> changes = new ArrayList<>();
    }

    /** Seed file shape. */
    private static final class Seed {
        List<Organisation> organisations;
        List<User> users;
        List<Resident> residents;
    }

    final List<Organisation> organisations;
    final List<User> users;
    final List<Resident> residents;
    private int nextChangeId = 1;

    /** Reads the seed; each change's "ago" (seconds) becomes timestamp = nowSeconds - ago. */
    BackendData(Path seedFile, long nowSeconds) throws IOException {
        JsonObject root = GSON.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement resident : root.getAsJsonArray("residents")) {
            JsonArray changes = resident.getAsJsonObject().getAsJsonArray("changes");
            if (changes == null) continue;
            for (JsonElement element : changes) {
                JsonObject change = element.getAsJsonObject();
                if (change.has("ago")) change.addProperty("timestamp", nowSeconds - change.remove("ago").getAsLong());
                change.addProperty("id", nextChangeId++);
            }
        }
        Seed seed = GSON.fromJson(root, Seed.class);
        organisations = seed.organisations;
        users = seed.users;
        residents = seed.residents;
        for (Resident r : residents) {
            if (r.changes == null) r.changes = new ArrayList<>();
            if (r.robs == null) r.robs = new ArrayList<>();
            if (r.notes == null) r.notes = "";
        }
    }

    int newChangeId() { return nextChangeId++; }

    Organisation organisation(long id) {
        return organisations.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    Resident resident(long id) {
        return residents.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    Resident residentOfChange(int changeId) {
        return residents.stream().filter(r -> findChange(r, changeId) != null).findFirst().orElse(null);
    }

    static Change findChange(Resident r, int changeId) {
        return r.changes.stream().filter(c -> c.id == changeId).findFirst().orElse(null);
    }

    /** Newest first: timestamp descending, then id descending. */
    static final Comparator<Change> NEWEST_FIRST =
            Comparator.comparingLong((Change c) -> c.timestamp).thenComparingInt(c -> c.id).reversed();

    // ---- JSON rendering -------------------------------------------------------------------

    JsonObject userJson(User u, String baseUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("id", u.id);
        json.addProperty("url", baseUrl + "/v1/users/" + u.id + "/");
        json.addProperty("username", u.username);
        json.addProperty("email", u.email);
        JsonArray orgs = new JsonArray();
        for (long orgId : u.organisations) {
            Organisation o = organisation(orgId);
            JsonObject org = new JsonObject();
            org.addProperty("id", orgId);
            org.addProperty("url", baseUrl + "/v1/organisations/" + orgId + "/");
            org.addProperty("name", o == null ? "" : o.name);
            org.addProperty("type", o == null ? "" : o.type);
            orgs.add(org);
        }
        json.add("organisations", orgs);
        return json;
    }

    /** StationsResponse: stations, preferences.v0.no_stool_alert, ikps, change_plans. */
    static JsonObject organisationJson(Organisation o) {
        JsonObject json = new JsonObject();
        json.add("stations", GSON.toJsonTree(o.stations));
        JsonObject v0 = new JsonObject();
        v0.addProperty("no_stool_alert", o.noStoolAlert);
        JsonObject preferences = new JsonObject();
        preferences.add("v0", v0);
        json.add("preferences", preferences);
        json.add("ikps", GSON.toJsonTree(o.ikps));
        json.add("change_plans", new JsonArray());
        return json;
    }

    /** PatientResponse; status.last_* are derived from the resident's changes. */
    JsonObject residentJson(Resident r) {
        Organisation org = organisation(r.organisation);
        JsonObject json = new JsonObject();
        json.addProperty("id", r.id);
        json.addProperty("name", r.name);
        json.addProperty("first_name", r.firstName == null ? "" : r.firstName);
        json.addProperty("last_name", r.lastName == null ? "" : r.lastName);
        Rob current = r.robs.stream().filter(rob -> "ON_DIAPER".equals(rob.status)).findFirst().orElse(null);
        if (current != null) json.add("current_rob", GSON.toJsonTree(current));

        JsonObject profile = new JsonObject();
        profile.addProperty("gender", r.gender == null ? "" : r.gender);
        Station station = org.stations.stream().filter(s -> s.id == r.station).findFirst().orElseThrow();
        profile.add("station", GSON.toJsonTree(station));
        profile.add("room", GSON.toJsonTree(r.room));
        profile.addProperty("inco_level", r.incoLevel);
        profile.addProperty("care_level", r.careLevel);
        profile.addProperty("notes", r.notes);
        json.add("profile", profile);

        JsonObject status = new JsonObject();
        status.add("label", r.label);
        if (r.alert != null) status.add("alert", r.alert);
        status.addProperty("priority", r.priority);
        status.addProperty("highlight", r.highlight);
        if (r.lowBattery != null) status.addProperty("low_battery", r.lowBattery);
        if (current != null && current.stateOfCharge != null) status.addProperty("state_of_charge", current.stateOfCharge);
        Change last = r.changes.stream().min(NEWEST_FIRST).orElse(null);
        Change lastStool = r.changes.stream().filter(c -> "STOOL".equals(c.cause)).min(NEWEST_FIRST).orElse(null);
        if (last != null) status.add("last_diaper_change", GSON.toJsonTree(last));
        if (lastStool != null) {
            status.add("last_stool_change", GSON.toJsonTree(lastStool));
            JsonObject data = new JsonObject();
            boolean fixed = FIXED_TEXTURES.contains(lastStool.stoolTexture);
            data.addProperty("texture", fixed ? lastStool.stoolTexture : "other");
            data.addProperty("other_texture", fixed ? "" : lastStool.stoolTexture);
            JsonObject stool = new JsonObject();
            stool.addProperty("id", lastStool.id);
            stool.addProperty("created_at", lastStool.timestamp);
            stool.addProperty("timestamp", lastStool.timestamp);
            stool.add("data", data);
            status.add("last_stool", stool);
        }
        json.add("status", status);

        json.add("change_plans", new JsonArray());
        if (r.nextScheduledOrgIkp != null) {
            org.ikps.stream().filter(i -> i.id == r.nextScheduledOrgIkp).findFirst()
                    .ifPresent(ikp -> json.add("next_scheduled_org_ikp", GSON.toJsonTree(ikp)));
        }
        json.add("robs", GSON.toJsonTree(r.robs));
        return json;
    }
}
