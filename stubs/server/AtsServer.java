/*
 * Stand-in for the bus-tracking (ATS) server (see README), which can't be had here. It reads the
 * trips from a JSON data file at every request (each trip a SeferInfo record with its REFNO and its
 * stops, Route records, under DURAKLAR) and answers as the app asks:
 *   SeferInfo                          every trip
 *   SeferInfo?_plaka= | _seferno= | _refno=   the trips whose PLAKANO, SEFERNO or REFNO equals it
 *   Sefer?_seferno=..&_seferdate=..    the stops of that trip, in order
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public final class AtsServer {
    private static final String STOPS = "DURAKLAR";
    private static final Map<String, String> FILTERS = Map.of("_plaka", "PLAKANO", "_seferno", "SEFERNO", "_refno", "REFNO");

    private AtsServer() {
    }

    /** Starts the server and returns its base URL. */
    public static String start(Path dataFile) throws IOException {
        return StandInServer.start("/ats/", (path, query) -> {
            JsonArray trips;
            try (Reader reader = Files.newBufferedReader(dataFile)) {
                trips = new Gson().fromJson(reader, JsonArray.class);
            }
            return answer(trips, path, query);
        });
    }

    private static JsonArray answer(JsonArray trips, String path, Map<String, String> query) {
        if (!path.equals("Sefer") && !path.equals("SeferInfo")) {
            return null;
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : trips) {
            JsonObject trip = element.getAsJsonObject();
            if (path.equals("Sefer")) {
                if (equal(trip, "SEFERNO", query.get("_seferno")) && equal(trip, "SEFERDATE", query.get("_seferdate"))) {
                    answer.addAll(trip.getAsJsonArray(STOPS));
                }
            } else if (FILTERS.entrySet().stream().allMatch(filter -> !query.containsKey(filter.getKey()) || equal(trip, filter.getValue(), query.get(filter.getKey())))) {
                JsonObject record = trip.deepCopy();
                record.remove(STOPS);
                answer.add(record);
            }
        }
        return answer;
    }

    private static boolean equal(JsonObject trip, String key, String value) {
        return trip.has(key) && trip.get(key).getAsString().equals(value);
    }
}
