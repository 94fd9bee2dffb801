/*
 * Declares Retrofit endpoints whose calls return the response body as a String, except the file
 * download, which returns the raw ResponseBody. The form POST and GET families are overloaded by
 * how many path segments the caller passes, from one to six. Each segment fills its own template
 * placeholder, so a relative URL is assembled from separate pieces. Form posts send the map as an
 * encoded body and GETs send it as query parameters. The JSON, web-service and upload posts put
 * the map in the query string and carry a separate body or file part.
 */
package com.yang.library.netutils;

import retrofit2.Call;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit URL-encodes path values by default, so a slash inside one segment is sent as %2F rather
 * than acting as a separator; deeper URLs therefore need the longer overloads, e.g.
 * executeGet("api", "user", "list", map) builds api/user/list followed by the map as the query.
 */
public interface NetService {

    //httpclient - post/get
    @FormUrlEncoded
    @POST("{f_url}")
    Call<String> executePost(@Path("f_url") String url,
                          @FieldMap Map<String, Object> fields);
    /**
     * Retrofit rejects a null path value, or a null key or value in the field map, with an
     * IllegalArgumentException when the call is created, so absent fields must be left out of the
     * map.
     */
    @FormUrlEncoded
    @POST("{f_url}/{s_url}")
    Call<String> executePost(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @FieldMap Map<String, Object> fields);
    @FormUrlEncoded
    @POST("{f_url}/{s_url}/{t_url}")
    Call<String> executePost(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @Path("t_url") String part2,
                          @FieldMap Map<String, Object> fields);
    @FormUrlEncoded
    @POST("{f_url}/{s_url}/{t_url}/{fo_url}")
    Call<String> executePost(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @Path("t_url") String part2,
                          @Path("fo_url") String part3,
                          @FieldMap Map<String, Object> fields);
    @FormUrlEncoded
    @POST("{f_url}/{s_url}/{t_url}/{fo_url}/{fi_url}")
    Call<String> executePost(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @Path("t_url") String part2,
                          @Path("fo_url") String part3,
                          @Path("fi_url") String part4,
                          @FieldMap Map<String, Object> fields);
    /**
     * Six segments is the deepest path any form post here accepts; with an empty map the request
     * still carries a form-encoded body, just with no fields.
     */
    @FormUrlEncoded
    @POST("{f_url}/{s_url}/{t_url}/{fo_url}/{fi_url}/{si_url}")
    Call<String> executePost(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @Path("t_url") String part2,
                          @Path("fo_url") String part3,
                          @Path("fi_url") String part4,
                          @Path("si_url") String part5,
                          @FieldMap Map<String, Object> fields);

    /**
     * Each map entry becomes a query parameter through its string value, appended after the path;
     * an empty map leaves the URL without a query string.
     */
    @GET("{f_url}")
    Call<String> executeGet(@Path("f_url") String url,
                         @QueryMap Map<String, Object> fields);
    @GET("{f_url}/{s_url}")
    Call<String> executeGet(@Path("f_url") String url,
                         @Path("s_url") String part,
                         @QueryMap Map<String, Object> fields);
    @GET("{f_url}/{s_url}/{t_url}")
    Call<String> executeGet(@Path("f_url") String url,
                         @Path("s_url") String part,
                         @Path("t_url") String part2,
                         @QueryMap Map<String, Object> fields);
    @GET("{f_url}/{s_url}/{t_url}/{fo_url}")
    Call<String> executeGet(@Path("f_url") String url,
                         @Path("s_url") String part,
                         @Path("t_url") String part2,
                         @Path("fo_url") String part3,
                         @QueryMap Map<String, Object> fields);
    @GET("{f_url}/{s_url}/{t_url}/{fo_url}/{fi_url}")
    Call<String> executeGet(@Path("f_url") String url,
                         @Path("s_url") String part,
                         @Path("t_url") String part2,
                         @Path("fo_url") String part3,
                         @Path("fi_url") String part4,
                         @QueryMap Map<String, Object> fields);
    @GET("{f_url}/{s_url}/{t_url}/{fo_url}/{fi_url}/{si_url}")
    Call<String> executeGet(@Path("f_url") String url,
                         @Path("s_url") String part,
                         @Path("t_url") String part2,
                         @Path("fo_url") String part3,
                         @Path("fi_url") String part4,
                         @Path("si_url") String part5,
                         @QueryMap Map<String, Object> fields);

    //httpjson
    @POST("{f_url}/{s_url}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<String> executeJson(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @QueryMap Map<String, Object> fields,
                          @Body RequestBody request);
    /**
     * The JSON posts send the caller's RequestBody unchanged as the payload and the fixed headers
     * only label it, so the JSON must already be serialized, while the map still travels in the
     * query string.
     */
    @POST("{f_url}/{s_url}/{t_url}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<String> executeJson(@Path("f_url") String url,
                          @Path("s_url") String part,
                          @Path("t_url") String part2,
                          @QueryMap Map<String, Object> fields,
                          @Body RequestBody request);

    //httpxml - webservice
    @POST("{f_url}")
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: text/xml"})
    Call<String> executeWebService(@Path("f_url") String url,
                                @QueryMap Map<String, Object> fields,
                                @Body RequestBody request);
    /**
     * Nothing here encodes fields into the body despite the form-urlencoded Content-Type: the
     * caller's RequestBody is sent as given, the map goes to the query string, and the reply is
     * requested as XML text.
     */
    @POST("{f_url}/{s_url}")
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: text/xml"})
    Call<String> executeWebService(@Path("f_url") String url,
                                @Path("s_url") String part,
                                @QueryMap Map<String, Object> fields,
                                @Body RequestBody request);
    @POST("{f_url}/{s_url}/{t_url}")
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: text/xml"})
    Call<String> executeWebService(@Path("f_url") String url,
                                @Path("s_url") String part,
                                @Path("t_url") String part2,
                                @QueryMap Map<String, Object> fields,
                                @Body RequestBody request);

    @Multipart
    @POST("{f_url}/{s_url}")
    Call<String> upLoadIcon(
            @Path("f_url") String url,
            @Path("s_url") String part2,
            @QueryMap Map<String, Object> fields,
            @Part MultipartBody.Part file);

    //获取文件流
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
