/*
 * Finds the device position when constructed and keeps it current while the location providers
 * report changes. getLocation registers this object as a listener when a provider is enabled and a
 * location permission is granted, seeding the position from the network provider's last fix and
 * turning to GPS only when that gives none. onLocationChanged keeps location, latitude and
 * longitude current, canGetLocation reports whether registration happened, and stopUsingGPS ends
 * the updates. The object is made directly with a Context rather than started as a service, and
 * onBind binds nothing.
 */
package com.app.globalgame.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

/**
 * Reads the last known position from the GPS or network provider when it is created and keeps
 * it up to date while the providers report changes, until stopUsingGPS.
 */
public class GPSTracker extends Service implements LocationListener {

    /**
     * In metres and milliseconds as requestLocationUpdates takes them: 10 m, and 1000 * 60 = 60000
     * ms, one minute, between updates.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60;

    private final Context mContext;
    /**
     * Set true only in getLocation and never reset, even after stopUsingGPS.
     */
    boolean canGetLocation = false;
    Location location;
    /**
     * Stay 0.0 until a non-null fix arrives.
     */
    double latitude;
    double longitude;
    protected LocationManager locationManager;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    public Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean permitted = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // Without an enabled provider or either permission nothing is registered, and the
            // location held so far, null on the first call, is returned.
            if ((isGPSEnabled || isNetworkEnabled) && permitted) {
                this.canGetLocation = true;
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
                }
                // GPS is used only when the network provider gave no last fix; network enabled
                // with a cached fix means only network updates are requested.
                if (isGPSEnabled && location == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    setLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    /**
     * Ends the updates asked for in getLocation; the screen that made the tracker calls it when
     * it is destroyed.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Null fixes are ignored so an earlier position is kept.
     */
    private void setLocation(Location newLocation) {
        if (newLocation != null) {
            location = newLocation;
            latitude = newLocation.getLatitude();
            longitude = newLocation.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        setLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
