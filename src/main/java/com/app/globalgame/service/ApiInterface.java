/*
 * Declares the app's HTTP API as a Retrofit service and builds the client that implements it. Each
 * abstract method maps one backend path to a POST request. Apart from the two multipart uploads,
 * each method sends a caller-built Gson JsonObject as the JSON body and returns an unexecuted Call
 * whose response is parsed into a plain Object. The nested Creator sets up OkHttp with logging and
 * timeouts, a lenient Gson and one shared Retrofit instance rooted at HOST, then hands out proxies
 * of this interface. Callers get the service from Creator and then execute or enqueue each Call
 * themselves; nothing here runs a request.
 */
package com.app.globalgame.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit reads a method's annotations the first time that method is invoked, because Creator
 * does not turn on eager validation. A mistake such as a name on a MultipartBody.Part therefore
 * throws IllegalArgumentException at that first call, not when the proxy is created. Every result
 * type is Object, so Gson's default mapping gives LinkedTreeMap for JSON objects, ArrayList for
 * arrays and Double for all numbers. An id sent back as 7 therefore reads as 7.0, and callers must
 * convert it.
 */
public interface ApiInterface {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant
     * shared by every caller. The paths below have no leading slash, so Retrofit resolves them
     * under this base and "api/auth/login" is appended after it. The trailing slash is required:
     * Retrofit's builder rejects a base URL whose path does not end in one.
     */
    static String HOST = "https://app-backend.example/";

    @Headers("Content-Type:application/json")
    @POST("api/auth/signup")
    Call<Object> signUp(@Body JsonObject signUp);

    @Multipart
    @POST("api/common/mediaUpload")
    Call<Object> mediaUpload(@Part("langType") RequestBody langType, @Part MultipartBody.Part video);

    /**
     * Posts to the same path as mediaUpload. Retrofit adds each array element as its own part, in
     * array order. Three files give one langType part followed by three file parts, all in a
     * single request. A null element is skipped rather than sent.
     */
    @Multipart
    @POST("api/common/mediaUpload")
    Call<Object> multipleMediaUpload(@Part("langType") RequestBody langType, @Part MultipartBody.Part[] videos);

    /**
     * The returned Call is single-use: executing or enqueueing it a second time throws
     * IllegalStateException. To retry, call clone() on it.
     */
    @Headers("Content-Type:application/json")
    @POST("api/auth/login")
    Call<Object> logIn(@Body JsonObject login);


    /**
     * Reads go through POST with a JSON body just as writes do, so filters or paging fields travel
     * inside the JsonObject, not as query parameters. An empty JsonObject is sent as {}.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getSports")
    Call<Object> getSports(@Body JsonObject getSports);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/saveUserSports")
    Call<Object> saveUserSports(@Body JsonObject saveUserSports);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/saveUserSportsOnly")
    Call<Object> saveUserSportsOnly(@Body JsonObject saveUserSports);

    /**
     * Nothing here ties forgotPassword, checkForgotCode and resetPassword together. Each returns
     * an independent Call, so the order of the calls and any values carried between them are up to
     * the caller.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/forgotPassword")
    Call<Object> forgotPassword(@Body JsonObject forgotPassword);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/verify")
    Call<Object> veriFy(@Body JsonObject verify);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/checkForgotCode")
    Call<Object> checkForgotCode(@Body JsonObject checkForgotCode);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/socialLogin")
    Call<Object> socialLogin(@Body JsonObject checkForgotCode);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/resetPassword")
    Call<Object> resetPassword(@Body JsonObject resetPassword);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/changePassword")
    Call<Object> changePassword(@Body JsonObject changePassword);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/resendVerification")
    Call<Object> resendVerification(@Body JsonObject resendVerification);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/auth/logout")
    Call<Object> logout(@Body JsonObject logout);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommunityList")
    Call<Object> getCommunity(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getAllCommunityList")
    Call<Object> getAllCommunityList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getSubscribedCommunityList")
    Call<Object> getSubscribedCommunityList(@Body JsonObject getCommunity);

    /**
     * Retrofit sends each path exactly as written. Renaming the Java method changes nothing on the
     * wire, but changing the spelling or case of this string, for example to camel case like its
     * neighbours, changes the request.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/stadiumfollowerList")
    Call<Object> stadiumfollowerList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumCommunity")
    Call<Object> getStadiumCommunity(@Body JsonObject getCommunity);
    

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumList")
    Call<Object> getStadiumList(@Body JsonObject getStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCausedropdown")
    Call<Object> getCausedropdown(@Body JsonObject getCausedropdown);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommunitydropdown")
    Call<Object> getCommunitydropdown(@Body JsonObject getCommunitydropdown);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyCauseList")
    Call<Object> getMyCause(@Body JsonObject getMyCause);

    /**
     * The transaction lists here differ only in path. Each takes whatever filters the caller puts
     * in the body and returns the same untyped Object, so the caller must know which shape each
     * path returns.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCauseTransaction")
    Call<Object> getCauseTransaction(@Body JsonObject getCauseTransaction);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getSubscriptionTransaction")
    Call<Object> getSubscriptionTransaction(@Body JsonObject getCauseTransaction);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumSubscriptionTransaction")
    Call<Object> getStadiumSubscriptionTransaction(@Body JsonObject getCauseTransaction);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommunityTransaction")
    Call<Object> getCommunityTransaction(@Body JsonObject getCauseTransaction);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setCause")
    Call<Object> setCause(@Body JsonObject setCause);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/deleteCause")
    Call<Object> deleteCause(@Body JsonObject deleteCause);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setCauseDonation")
    Call<Object> setCauseDonation(@Body JsonObject setCauseDonation);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setCommunity")
    Call<Object> setCommunity(@Body JsonObject setCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/deleteCommunity")
    Call<Object> deleteCommunity(@Body JsonObject setFeed);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyCommunitySubscription")
    Call<Object> getMyCommunitySubscription(@Body JsonObject getMyCommunitySubscription);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyStadiumList")
    Call<Object> getMyStadiumList(@Body JsonObject getMyStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumEvent")
    Call<Object> getStadiumEvent(@Body JsonObject getMyStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumFeed")
    Call<Object> getStadiumFeed(@Body JsonObject getMyStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumFeed")
    Call<Object> setStadiumFeed(@Body JsonObject setFeed);
    
    /**
     * Java names need not match paths: saveStadium posts to setStadium, and saveStadiumAdd posts
     * to setStadiumAddress. When tracing a request, search by the path string, not the method
     * name.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadium")
    Call<Object> saveStadium(@Body JsonObject setCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumAddress")
    Call<Object> saveStadiumAdd(@Body JsonObject setCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumPremium")
    Call<Object> setStadiumPremium(@Body JsonObject setCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumPrices")
    Call<Object> setStadiumPrices(@Body JsonObject setCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumGallery")
    Call<Object> setStadiumGallery(@Body JsonObject setProperty);
    
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumOtherDetail")
    Call<Object> setStadiumOtherDetail(@Body JsonObject setProperty);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumAvailability")
    Call<Object> setStadiumAvailability(@Body JsonObject setProperty);

    /**
     * setStadiumPublish posts to setStadiumEnable, and setStadiumUnpublish below posts to
     * setStadiumDisable.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumEnable")
    Call<Object> setStadiumPublish(@Body JsonObject setProperty);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumDisable")
    Call<Object> setStadiumUnpublish(@Body JsonObject setProperty);

    /**
     * setSubscriptionList posts to setStadiumSubscription. getSubscriptionList further down uses a
     * different path.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumSubscription")
    Call<Object> setSubscriptionList(@Body JsonObject setProperty);

    /**
     * Liking and unliking are separate paths rather than one toggle, so the caller picks which one
     * to send based on the state it holds. Sending the same one twice simply issues two identical
     * requests from this side.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumLike")
    Call<Object> setStadiumLike(@Body JsonObject setProperty);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumUnlike")
    Call<Object> setStadiumUnlike(@Body JsonObject setProperty);
    
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getUpCommingEventList")
    Call<Object> getUpCommingEventList(@Body JsonObject getMyStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getPastEventList")
    Call<Object> getPastEventList(@Body JsonObject getMyStadiumList);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getNotificationList")
    Call<Object> getNotificationList(@Body JsonObject getMyStadiumList);



    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumDetail")
    Call<Object> getStadiumDetail(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setStadiumRating")
    Call<Object> setStadiumRating(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumRating")
    Call<Object> getStadiumRating(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyStadiumRating")
    Call<Object> getMyStadiumRating(@Body JsonObject getMyStadiumRating);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setFeedReport")
    Call<Object> setFeedReport(@Body JsonObject getStadiumDetail);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/bookEvent")
    Call<Object> bookEvent(@Body JsonObject getStadiumDetail);


    /**
     * getUserCard posts to getUserCards, and saveUserCard below posts to saveCard.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getUserCards")
    Call<Object> getUserCard(@Body JsonObject getStadiumDetail);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/saveCard")
    Call<Object> saveUserCard(@Body JsonObject getCommunity);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/joinCommunity")
    Call<Object> joinCommunity(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/leaveCommunity")
    Call<Object> leaveCommunity(@Body JsonObject getStadiumDetail);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getSubscriptionList")
    Call<Object> getSubscriptionList(@Body JsonObject getMyStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommunityDetail")
    Call<Object> getCommunityDetail(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommunityMemberList")
    Call<Object> getCommunityMemberList(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommunityFeed")
    Call<Object> getCommunityFeed(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setCommunityFeed")
    Call<Object> setCommunityFeed(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/likeCommunityFeed")
    Call<Object> likeCommunityFeed(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/unlikeCommunityFeed")
    Call<Object> unlikeCommunityFeed(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getCommentCommunityFeed")
    Call<Object> getCommentCommunityFeed(@Body JsonObject getStadiumDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setCommentCommunityFeed")
    Call<Object> setCommentCommunityFeed(@Body JsonObject getCommunity);

    /**
     * These endpoints sit under api/connection rather than api/users. The prefix is part of each
     * annotation string, so moving an endpoint to another group means editing that string; there
     * is no shared setting for it.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/sendConnectionRequest")
    Call<Object> sendConnectionRequest(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/acceptConnectionRequest")
    Call<Object> acceptConnectionRequest(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/getReceivedConnectionRequestList")
    Call<Object> getReceivedConnectionRequestList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/getSendingConnectionRequestList")
    Call<Object> getSendingConnectionRequestList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/getUserList")
    Call<Object> getUserList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/addedtrainerList")
    Call<Object> addedtrainerList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/groundTrainerRequestList")
    Call<Object> groundTrainerRequestList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/getMyConnectionList")
    Call<Object> getMyConnectionList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/trainerDetail")
    Call<Object> trainerDetail(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/cancelSubscription")
    Call<Object> cancelSubscription(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/checkinstadium")
    Call<Object> checkinstadium(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/checkoutstadium")
    Call<Object> checkoutstadium(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/curruntcheckin")
    Call<Object> curruntcheckin(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/trainerSubscriptionList")
    Call<Object> trainerSubscriptionList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getTrainerGroundEventDates")
    Call<Object> getTrainerGroundEventDates(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getTrainerGroundDates")
    Call<Object>getTrainerGroundDates(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/trainerFollowers")
    Call<Object> trainerFollowers(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/trainersGround")
    Call<Object> trainersGround(@Body JsonObject getCommunity);
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/followTrainer")
    Call<Object> followTrainer(@Body JsonObject getCommunity);
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/unfollowTrainer")
    Call<Object> unfollowTrainer(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/removeTrainer")
    Call<Object> removeTrainer(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getGroundTrainers")
    Call<Object> getGroundTrainers(@Body JsonObject getCommunity);
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/sendGroundRequest")
    Call<Object> sendGroundRequest(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/acceptGroundTrainerRequest")
    Call<Object> acceptGroundTrainerRequest(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/rejectGroundTrainerRequest")
    Call<Object> rejectGroundTrainerRequest(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/followingTrainerList")
    Call<Object> followingTrainerList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/groundListForTainer")
    Call<Object> groundListForTainer(@Body JsonObject getCommunity);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getTrainer")
    Call<Object> getTrainer(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getInterestes")
    Call<Object> getInterestes(@Body JsonObject getSports);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/userSubscriptionList")
    Call<Object> userSubscriptionList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/userSubscription")
    Call<Object> userSubscription(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/savePersonalInfo")
    Call<Object> savePersonalInfo(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getUserProfileData")
    Call<Object> getUserProfileData(@Body JsonObject getCommunity);

    /**
     * cityList, stateList and countryList each send their own JsonObject. Any narrowing from
     * country to state to city has to be expressed by ids the caller puts into each body.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/cityList")
    Call<Object> cityList(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/stateList")
    Call<Object> stateList(@Body JsonObject getStateList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/countryList")
    Call<Object> countryList(@Body JsonObject getCountryList);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getAvatar")
    Call<Object> getAvatar(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getEventDetail")
    Call<Object> getEventDetail(@Body JsonObject getEventDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getUserInfo")
    Call<Object> getUserInfo(@Body JsonObject getEventDetail);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/deleteFeed")
    Call<Object> deleteFeed(@Body JsonObject setFeed);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/removeStadiumFeed")
    Call<Object> removeStadiumFeed(@Body JsonObject setFeed);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/followStadium")
    Call<Object> followStadium(@Body JsonObject setFeed);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/unfollowStadium")
    Call<Object> unfollowStadium(@Body JsonObject setFeed);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/markAllNotificaitonRead")
    Call<Object> markAllNotificaitonRead(@Body JsonObject setFeed);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setEvent")
    Call<Object> setEvent(@Body JsonObject setEvent);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setUserLocationSetting")
    Call<Object> setUserLocationSetting(@Body JsonObject getEventDetail);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumShape")
    Call<Object> getStadiumShape(@Body JsonObject getLatLong);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getStadiumCategory")
    Call<Object> getStadiumCategory(@Body JsonObject getStadiumCategory);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/deleteEvent")
    Call<Object> deleteEvent(@Body JsonObject setFeed);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyPastEventList")
    Call<Object> getMyPastEventList(@Body JsonObject getMyStadiumList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyUpCommingEventList")
    Call<Object> getMyUpCommingEventList(@Body JsonObject getMyStadiumList);

    /**
     * getSingleTicket posts to getSingleTicketWithReply.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/getSingleTicketWithReply")
    Call<Object> getSingleTicket(@Body JsonObject getSingleTicket);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/setTicket")
    Call<Object> setTicket(@Body JsonObject getSingleTicket);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/getFaqCategory")
    Call<Object> getFaqCat(@Body JsonObject getFaqCat);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/getTicket")
    Call<Object> getTicket(@Body JsonObject getTicket);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/faq")
    Call<Object> getFaq(@Body JsonObject getFaq);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/faqDetails")
    Call<Object> getFaqDetail(@Body JsonObject getFaq);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/getMyAppFeedback")
    Call<Object> getFeedback(@Body JsonObject getTicket);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getMyCauseDonation")
    Call<Object> getMyCauseDonation(@Body JsonObject getMyCauseDonation);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/setAppFeedback")
    Call<Object> setFeedback(@Body JsonObject getTicket);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/setTicketReply")
    Call<Object> setTicketReply(@Body JsonObject getTicketReply);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/reopenTicket")
    Call<Object> reopenTicket(@Body JsonObject getTicketReply);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/getAboutUs")
    Call<Object> getAboutUs(@Body JsonObject getTicketReply);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/common/getTermsCondition")
    Call<Object> getTermsCondition(@Body JsonObject getTicketReply);

    /**
     * The product, cart and order endpoints use the api/product prefix but follow the same
     * pattern: a POST with a JSON body and an untyped result.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getOrderList")
    Call<Object> getOrderList(@Body JsonObject getTicketReply);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getProductBanner")
    Call<Object> getProductBanner(@Body JsonObject getTicketReply);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getProductBrand")
    Call<Object> getProductBrand(@Body JsonObject getTicketReply);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getProductCategory")
    Call<Object> getProductCategory(@Body JsonObject getTicketReply);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getProductList")
    Call<Object> getProductList(@Body JsonObject getProductList);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/productDeail")
    Call<Object> productDeail(@Body JsonObject productDeail);



    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/addProductCart")
    Call<Object> addProductCart(@Body JsonObject addProductCart);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/removeProductCart")
    Call<Object> removeProductCart(@Body JsonObject addProductCart);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/cartView")
    Call<Object> cartView(@Body JsonObject addProductCart);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/favouriteProduct")
    Call<Object> favouriteProduct(@Body JsonObject addProductCart);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/unfavouriteProduct")
    Call<Object> unfavouriteProduct(@Body JsonObject addProductCart);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/placeOrder")
    Call<Object> placeOrder(@Body JsonObject addProductCart);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getOrderDetail")
    Call<Object> getOrderDetail(@Body JsonObject getOrderDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/getProductTransaction")
    Call<Object> getProductTransaction(@Body JsonObject getOrderDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/product/cancelOrder")
    Call<Object> cancelOrder(@Body JsonObject getOrderDetail);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setTrainerGroundDates")
    Call<Object> setTrainerGroundDates(@Body JsonObject setTrainerGroundDates);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/setTrainerGroundDatesEvents")
    Call<Object> setTrainerGroundDatesEvents(@Body JsonObject setTrainerGroundDates);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getGroundUsersideEventDates")
    Call<Object> getGroundUsersideEventDates(@Body JsonObject getCommunity);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getUserNotificationChatCount")
    Call<Object> getUserNotificationChatCount(@Body JsonObject getAvatar);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/getUserIntrestedStadiumList")
    Call<Object> getUserIntrestedStadiumList(@Body JsonObject getAvatar);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/inviteFriend")
    Call<Object> inviteFriend(@Body JsonObject getAvatar);

    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/connection/removeConnection")
    Call<Object> removeConnection(@Body JsonObject getAvatar);


    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/confirmRequest")
    Call<Object> confirmRequest(@Body JsonObject getAvatar);


    /**
     * Posts to the same savePersonalInfo path as savePersonalInfo above. For the same body, the
     * two methods produce identical requests, so only the fields the caller puts in the JsonObject
     * set them apart.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("api/users/savePersonalInfo")
    Call<Object> appNotiInfo(@Body JsonObject getAvatar);

    /**
     * A class nested in an interface is implicitly public and static, so it is reached as
     * ApiInterface.Creator without an instance.
     */
    class Creator {
        /**
         * Public, static and mutable, so one instance serves the whole process once it is set. If
         * it is set back to null, the next newFullTeamService call builds a fresh Retrofit with
         * the configuration then current.
         */
        public static Retrofit retrofit = null;

        /**
         * Builds a new logging interceptor, OkHttpClient and Gson on every call, but they reach
         * Retrofit only while retrofit is null. After the first call, the cached instance keeps
         * the client and Gson made then. Changing the timeouts or logging here takes effect only
         * in a new process or after retrofit is reset to null.
         */
        public static ApiInterface newFullTeamService() {
            // Because it is added with addInterceptor, this is an application interceptor. It sees
            // each request once, as the app issued it, before OkHttp follows redirects, so
            // redirect hops are not logged separately.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Request and response bodies carry passwords and tokens, so only the request line is logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Each timeout bounds one phase: 120 s to establish the connection, and 120 s of
            // inactivity on any single read or write, not the whole exchange. A large video upload
            // can therefore run well past 120 s in total as long as data keeps flowing. No
            // callTimeout is set, so there is no overall cap.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();

            // Lenient mode lets Gson accept responses that bend JSON syntax, such as unquoted
            // names or single-quoted strings, instead of throwing. A body that still cannot be
            // parsed makes the Call fail: through onFailure when enqueued, or as an exception from
            // execute.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            // Only the first call reaches the builder. Every later call skips it and reuses the
            // stored instance, so the first call's client decides timeouts and logging for all
            // requests.
            if (retrofit == null) {
                // Retrofit's built-in converters run before this factory. RequestBody parts
                // therefore pass through unchanged, while each JsonObject body and each Object
                // response goes through the lenient Gson built above.
                retrofit = new Retrofit.Builder()
                        .baseUrl(HOST)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build();
            }
            // create returns a new dynamic proxy each time. Proxies from the same Retrofit share
            // its cache of parsed methods and the client's connection pool and dispatcher, so
            // callers may keep one service or ask for a new one each time.
            return retrofit.create(ApiInterface.class);
        }
    }
}
