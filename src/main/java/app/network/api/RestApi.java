/*
 * Retrofit service interface for the app's REST routes, resolved against the base URL that
 * RetrofitClient sets. Every GET route returns Call<RestData>, converted by the Gson converter
 * factory. Every POST route sends one form-encoded field named "request" and returns the raw
 * ResponseBody, leaving parsing to the caller.
 */
package app.network.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.model.RestData;

public interface RestApi {

    /**** GET ROUTE ****/

    @GET("root/logoff")
    Call<RestData> logoff();

    @GET("puller/commutils/getoldpass")
    Call<RestData> getOldPassword();



    @GET("hac/list")
    Call<RestData> listHac();

    @GET("hac/listold")
    Call<RestData> listOldHac();

    /**
     * Deletion goes through GET with the id in the path, e.g. deleteHac(12) requests
     * hac/deletehac/12.
     */
    @GET("hac/deletehac/{id}")
    Call<RestData> deleteHac(@Path("id") int id);

    @GET("hac/deletehacvisit/{id}")
    Call<RestData> deleteHacVisit(@Path("id") int id);

    /**** POST ROUTE ****/
    @POST("visitor/updatepass")
    @FormUrlEncoded()
    Call<ResponseBody> updatePassword(
            @Field("request") String request
    );

    /**
     * As with updatePassword, the whole payload is one string in the request field.
     */
    @POST("puller/commutils/updatephoto")
    @FormUrlEncoded()
    Call<ResponseBody> updatePhoto(
            @Field("request") String request
    );



    /**** EDIT FORM ****/
    /* GET */
    @GET("puller/andro/pullviewdata/{id}/{lang}")
    Call<RestData> viewHac(@Path("id") int id, @Path("lang") String lang);

    /**
     * Both values go into the path, so editHacTypeOne(7, "en") requests puller/andro/pulledit/7/en.
     */
    @GET("puller/andro/pulledit/{id}/{lang}")
    Call<RestData> editHacTypeOne(@Path("id") int id, @Path("lang") String lang);

    /**
     * Differs from editHacTypeOne only in its route, pulleditid instead of pulledit.
     */
    @GET("puller/andro/pulleditid/{id}/{lang}")
    Call<RestData> editHac(@Path("id") int id, @Path("lang") String lang);


    /* POST */
    @POST("hac/pushedit")
    @FormUrlEncoded()
    Call<ResponseBody> pushEdit(
            @Field("request") String request
    );

    /**
     * Posts to hac/pushedit2, a separate route from pushEdit's hac/pushedit, with the same single
     * request field.
     */
    @POST("hac/pushedit2")
    @FormUrlEncoded()
    Call<ResponseBody> updateData(
            @Field("request") String request
    );

    @POST("hac/pushnew")
    @FormUrlEncoded()
    Call<ResponseBody> sendHacForm(
            @Field("request") String request
    );



    /**** ID FORM ****/
    /* GET */
    @GET("puller/andro/pullnewdataid/{lang}")
    Call<RestData> domesticForm(@Path("lang") String lang);

    /**
     * The only puller/andro route here without a language segment.
     */
    @GET("puller/andro/pullvisit/{id}")
    Call<RestData> fetchVisit(@Path("id") int id);

    /* POST */


    @POST("hac/pushnewid")
    @FormUrlEncoded()
    Call<ResponseBody> sendHacFormId(
            @Field("request") String request
    );



    /* GET */
    @GET("puller/andro/pullnewdata/{lang}")
    Call<RestData> internationalForm(@Path("lang") String lang);


    /**** HAC REST ****/
    /* POST */
    @POST("hac/addhacvisit")
    @FormUrlEncoded()
    Call<ResponseBody> addHacVisit(
            @Field("request") String request
    );

    /**
     * id goes into the path and request into the form body, e.g. updateHacVisit(4, json) posts to
     * hac/updatehacvisit/4.
     */
    @POST("hac/updatehacvisit/{id}")
    @FormUrlEncoded()
    Call<ResponseBody> updateHacVisit(
            @Path("id") int id,
            @Field("request") String request
    );

}
