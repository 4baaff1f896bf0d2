// Stand-in for the Baidu map SDK's GeoCoder (outside service, not served): answers on the main thread through the
// listener from the places it knows, the stored communities with their Address, Latitude and Longitude (the file that
// the system property dalvedor.map.places names, else stubs/data/backend/house.json): a point within a kilometre of a
// community is at its address, a community's name or address is at its point, the city's name alone is at the middle
// of the communities (the stored ones are one city's); anything else is "not found". A location fix's street is found
// the same way (addressNear).
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    public boolean geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        for (JsonObject place : places()) {
            if (option.address != null && !option.address.isEmpty()
                    && (option.address.contains(text(place, "Community")) || option.address.contains(text(place, "Address")))) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.location = point(place);
                result.address = text(place, "Address");
                break;
            }
        }
        java.util.List<JsonObject> places = places();
        if (result.location == null && option.city != null && option.city.equals(option.address) && !places.isEmpty()) {
            double latitude = 0, longitude = 0;
            for (JsonObject place : places) {
                latitude += point(place).latitude / places.size();
                longitude += point(place).longitude / places.size();
            }
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = new LatLng(latitude, longitude);
            result.address = option.city;
        }
        main.post(() -> { if (listener != null) listener.onGetGeoCodeResult(result); });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        double nearest = 1000;
        for (JsonObject place : places()) {
            double distance = DistanceUtil.getDistance(option.location, point(place));
            if (distance < 0 || distance > nearest) continue;
            nearest = distance;
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = option.location;
            result.address = text(place, "Address");
            result.detail.street = text(place, "Address");
            ReverseGeoCodeResult.PoiRegionsInfo region = new ReverseGeoCodeResult.PoiRegionsInfo();
            region.regionName = text(place, "Community");
            result.regions.clear();
            result.regions.add(region);
        }
        main.post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(result); });
        return true;
    }

    public void destroy() { listener = null; }

    /** The address of the stored place nearest the point within a kilometre, else "" (a location fix's street). */
    public static String addressNear(double latitude, double longitude) {
        String address = "";
        double nearest = 1000;
        for (JsonObject place : places()) {
            double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude), point(place));
            if (distance < 0 || distance > nearest) continue;
            nearest = distance;
            address = text(place, "Address");
        }
        return address;
    }

    private static java.util.List<JsonObject> places() {
        java.util.List<JsonObject> places = new java.util.ArrayList<>();
        try {
            String file = System.getProperty("dalvedor.map.places", "stubs/data/backend/house.json");
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("communities")) {
                if (e.getAsJsonObject().has("Latitude")) places.add(e.getAsJsonObject());
            }
        } catch (Exception e) {
            // no places: every lookup finds nothing
        }
        return places;
    }

    private static LatLng point(JsonObject place) {
        return new LatLng(place.get("Latitude").getAsDouble(), place.get("Longitude").getAsDouble());
    }

    private static String text(JsonObject place, String field) {
        return place.has(field) ? place.get(field).getAsString() : "";
    }
}
