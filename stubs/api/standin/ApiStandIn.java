// Stand-in for the app's server, which cannot be had here: a small HTTP API on 127.0.0.1 that
// serves the endpoints of RemoteRetrofitInterfaces from the data file stubs/api/trucks.json.
// Start it with the command in the README; the tests start it in-process.
package standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApiStandIn {

    static class Cuisine {
        String cuisineId, cuisineName, arabicCuisineName;
    }

    static class Truck {
        String truckId, name, arabicName, description, arabicDescription, logo, coverImage;
        String addressLine1, addressLine2, addressLine3, city, openingTime, closingTime;
        double latitude, longitude, rating;
        int reviews;
        List<String> cuisineIds;
        JsonArray menu;
    }

    static class Offer {
        String offerId, truckId, title, arabicTitle, description, arabicDescription, image;
    }

    static class Data {
        List<Cuisine> cuisines;
        List<Truck> trucks;
        List<Offer> offers;
    }

    /** The body of POST trucks/index_get (the app's TruckListRequest). */
    static class ListRequest {
        String search, order, cuisines;
        double latitude, longitude;
        int radius;
    }

    /** The body of POST reviews/index_get (the app's RatingRequest). */
    static class Review {
        String truckId, email, name;
        int rating;
    }

    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private final Data data;
    private final HttpServer server;

    public ApiStandIn(int port, String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = GSON.fromJson(reader, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** The base URL to give the app, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8);
        Object reply;
        if (path.equals("trucks/index_get")) {
            reply = trucks(GSON.fromJson(body, ListRequest.class));
        } else if (path.startsWith("trucks/")) {
            reply = detail(find(path.substring("trucks/".length())));
        } else if (path.equals("cuisine/index_get")) {
            reply = data.cuisines;
        } else if (path.equals("offers/index_get")) {
            reply = data.offers;
        } else if (path.equals("reviews/index_get")) {
            reply = review(GSON.fromJson(body, Review.class));
        } else {
            reply = null;
        }
        byte[] out = (reply == null ? "{\"message\":\"Not found\"}" : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private List<JsonObject> trucks(ListRequest request) {
        List<String> wanted = request.cuisines == null ? null : Arrays.asList(request.cuisines.split("\\s*,\\s*"));
        List<JsonObject> found = new ArrayList<>();
        for (Truck truck : data.trucks) {
            double distance = distanceKm(request.latitude, request.longitude, truck.latitude, truck.longitude);
            String names = cuisineNames(truck);
            if (request.search != null && !(contains(truck.name, request.search) || contains(truck.arabicName, request.search) || contains(names, request.search))) {
                continue;
            }
            if ((request.radius > 0 && distance > request.radius) || (wanted != null && Collections.disjoint(wanted, truck.cuisineIds))) {
                continue;
            }
            JsonObject item = GSON.toJsonTree(truck).getAsJsonObject();
            item.remove("menu");
            item.addProperty("cuisines", names);
            item.addProperty("distance", Math.round(distance * 100) / 100.0);
            for (Offer offer : data.offers) {
                if (offer.truckId.equals(truck.truckId)) {
                    item.addProperty("offer_id", offer.offerId);
                }
            }
            found.add(item);
        }
        final String key = "rating".equals(request.order) ? "rating" : "distance";
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int order = Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble());
                return key.equals("rating") ? -order : order;
            }
        });
        return found;
    }

    private JsonObject detail(Truck truck) {
        if (truck == null) {
            return null;
        }
        JsonObject detail = GSON.toJsonTree(truck).getAsJsonObject();
        JsonArray cuisines = new JsonArray();
        for (Cuisine cuisine : data.cuisines) {
            if (truck.cuisineIds.contains(cuisine.cuisineId)) {
                cuisines.add(GSON.toJsonTree(cuisine));
            }
        }
        detail.add("cuisines", cuisines);
        detail.addProperty("cuisine", cuisineNames(truck));
        return detail;
    }

    /** Adds a review of 1..5 to the truck's rating, which is kept out of 10. */
    private JsonObject review(Review review) {
        Truck truck = find(review.truckId);
        if (truck == null || review.rating < 1 || review.rating > 5) {
            return null;
        }
        truck.rating = Math.round((truck.rating * truck.reviews + review.rating * 2) / (truck.reviews + 1) * 10) / 10.0;
        truck.reviews++;
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Rating successfully added");
        return reply;
    }

    private Truck find(String truckId) {
        for (Truck truck : data.trucks) {
            if (truck.truckId.equals(truckId)) {
                return truck;
            }
        }
        return null;
    }

    private String cuisineNames(Truck truck) {
        List<String> names = new ArrayList<>();
        for (Cuisine cuisine : data.cuisines) {
            if (truck.cuisineIds.contains(cuisine.cuisineId)) {
                names.add(cuisine.cuisineName);
            }
        }
        return String.join(", ", names);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Arguments: the port (8080 by default) and the data file (stubs/api/trucks.json). */
    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/api/trucks.json");
        System.out.println("API stand-in at " + standIn.baseUrl());
    }
}
