/*
 * Holds the map center coordinates that fetchCenter reads from the reply.
 */
package com.dalvedor.soft.android.footprint.modal;

public class LatLngResponse {

    public double longitude;
    public double latitude;
}
