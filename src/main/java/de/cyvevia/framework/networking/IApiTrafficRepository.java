/*
 * Declares the Retrofit calls for traffic data: reports filtered by area or by a street list,
 * street reports, and form-posted user reports. Each method returns an unexecuted Call, so the
 * caller chooses whether to run it synchronously or enqueue it.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.networking.model.traffic.ApiStreetReport;
import de.cyvevia.framework.networking.model.traffic.ApiTrafficReport;
import de.cyvevia.framework.networking.model.traffic.ApiUserReportResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Traffic reports. Types and streets are comma separated lists; a null query value is left out.
 */
public interface IApiTrafficRepository {

    /**
     * The boxed Integers let minRPI and limit be left out when null, and the parameter minPriority
     * is sent under the query name minRPI.
     */
    @GET("traffic/report")
    Call<ApiTrafficReport> getTrafficReport(@Query("types") String types,
                                            @Query("bbox") String bbox,
                                            @Query("minRPI") Integer minPriority,
                                            @Query("maxStreetType") String maxStreetType,
                                            @Query("sort") String sort,
                                            @Query("limit") Integer limit);

    /**
     * Uses the same endpoint as getTrafficReport, but selects by streets instead of by area and
     * sends no priority, sort or limit.
     */
    @GET("traffic/report")
    Call<ApiTrafficReport> getTrafficReportForStreets(@Query("types") String types,
                                                      @Query("streets") String streets);

    @GET("traffic/streets")
    Call<ApiStreetReport> getStreetReport(@Query("types") String types,
                                          @Query("bbox") String bbox,
                                          @Query("minRPI") Integer minPriority,
                                          @Query("maxStreetType") String maxStreetType);

    /**
     * FormUrlEncoded sends each Field as a form pair in the POST body. Retrofit leaves out fields
     * whose value is null, so the boxed Doubles allow a report without coordinates.
     */
    @FormUrlEncoded
    @POST("traffic/userreport")
    Call<ApiUserReportResult> sendUserReport(@Field("type") String type,
                                             @Field("direction") String direction,
                                             @Field("location") String location,
                                             @Field("latitude") Double latitude,
                                             @Field("longitude") Double longitude,
                                             @Field("phone") String phoneNumber,
                                             @Field("description") String description);
}
