/*
 * Stand-in for the directions service (see README), which can't be had here. It answers
 * json?origin=..&destination=..&waypoints=a|b with one route whose legs run from the origin
 * through each waypoint in order to the destination; each leg has one step whose polyline is the
 * encoded polyline of the leg's two end points. Without origin or destination there are no routes.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DirectionsServer {
    private DirectionsServer() {
    }

    /** Starts the server and returns its base URL. */
    public static String start() throws IOException {
        return StandInServer.start("/directions/", (path, query) -> {
            if (!path.equals("json")) {
                return null;
            }
            String origin = query.getOrDefault("origin", "");
            String destination = query.getOrDefault("destination", "");
            JsonArray routes = new JsonArray();
            if (!origin.isEmpty() && !destination.isEmpty()) {
                List<String> points = new ArrayList<>();
                points.add(origin);
                for (String waypoint : query.getOrDefault("waypoints", "").split("\\|")) {
                    if (!waypoint.isEmpty()) {
                        points.add(waypoint);
                    }
                }
                points.add(destination);
                JsonArray legs = new JsonArray();
                for (int i = 1; i < points.size(); i++) {
                    JsonObject polyline = new JsonObject();
                    polyline.addProperty("points", encode(points.get(i - 1), points.get(i)));
                    JsonObject step = new JsonObject();
                    step.add("polyline", polyline);
                    JsonArray steps = new JsonArray();
                    steps.add(step);
                    JsonObject leg = new JsonObject();
                    leg.add("steps", steps);
                    legs.add(leg);
                }
                JsonObject route = new JsonObject();
                route.add("legs", legs);
                routes.add(route);
            }
            JsonObject result = new JsonObject();
            result.add("routes", routes);
            return result;
        });
    }

    /** The encoded polyline of the points, each "lat,lng". */
    private static String encode(String... points) {
        StringBuilder encoded = new StringBuilder();
        long[] last = {0, 0};
        for (String point : points) {
            String[] latLng = point.split(",");
            for (int i = 0; i < 2; i++) {
                long value = Math.round(Double.parseDouble(latLng[i].trim()) * 1e5);
                long delta = value - last[i];
                last[i] = value;
                delta = delta < 0 ? ~(delta << 1) : delta << 1;
                while (delta >= 0x20) {
                    encoded.append((char) ((0x20 | (delta & 0x1f)) + 63));
                    delta >>= 5;
                }
                encoded.append((char) (delta + 63));
            }
        }
        return encoded.toString();
    }
}
