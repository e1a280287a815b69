/*
 * Static fields that any screen can read or overwrite; none is final, so values such as latitude
 * and trainerID hold whatever the last writer set.
 */
package com.app.globalgame.utils;

import com.app.globalgame.model.GalleryModel;
import com.app.globalgame.service.ApiInterface;

import java.net.URI;
import java.util.ArrayList;

import hu.agta.rxwebsocket.RxWebSocket;

/**
 * Shared keys, chat hook names, URLs and the state screens pass to each other.
 */
public class Labels {

    public static String LocationNotAllowThenGetLatLng = "https://www.googleapis.com/geolocation/v1/geolocate";
    /**
     * Computed once when the class loads, from the host part of ApiInterface.HOST only; its
     * scheme, port and path are dropped in favour of wss and a root path.
     */
    public static String socketUrl = "wss://" + URI.create(ApiInterface.HOST).getHost() + "/";

    public static String lat = "lat";
    public static String longi = "longi";
    public static String latitude = "";
    public static String longitude = "";

    public static String chatinbox = "chatinbox";
    public static String chatmessagelist = "chatmessagelist";
    public static String usermessagelist = "usermessagelist";
    public static String message = "message";
    public static String deletechat = "deletechat";
    public static String deletemessage = "deletemessage";

    /**
     * Set by ChatWebSocket.OpenWebSocket; null until that has run.
     */
    public static RxWebSocket rxWebSocket;
    public static ArrayList<GalleryModel> galleryModelArrayList = new ArrayList<>();
    public static String trainerID = "";
}
