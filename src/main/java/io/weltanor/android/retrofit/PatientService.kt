/*
 * Retrofit endpoints for residents, their organisation's stations and their recorded changes;
 * every call takes the full Authorization header value from the caller. Reads return Single,
 * writes return Completable, so writes report only success or failure. Changes are paged:
 * patientChanges fetches the first page and patientChangesNext follows a given page URL.
 */
package io.weltanor.android.retrofit

import io.weltanor.android.patients.DiaperChangeRequest
import io.weltanor.android.patients.PatientChangesResponse
import io.weltanor.android.patients.PatientResponse
import io.weltanor.android.patients.PatientsResponse
import io.weltanor.android.patients.StationsResponse
import io.weltanor.android.patients.UpdateNotesRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PatientService {
    /**
     * Retrofit omits null query values, so q and o are sent only when given; order has no default
     * and must be passed, even as null.
     */
    @GET("v1/residents/")
    fun residents(@Header("Authorization") authorization: String,
                  @Query("org") organizationId: Long,
                  @Query("page") page: Int,
                  @Query("page_size") pageSize: Int = 50,
                  @Query("q") query: String? = null,
                  @Query("o") order: String?): Single<PatientsResponse>

    @GET("v1/organisations/{organization_id}/")
    fun stations(@Header("Authorization") authorization: String,
                 @Path("organization_id") organizationId: Long): Single<StationsResponse>

    @GET("v1/residents/{patient_id}/")
    fun patient(@Header("Authorization") authorization: String,
                @Path("patient_id") patientId: Long): Single<PatientResponse>

    @PATCH("v1/residents/{patient_id}/")
    fun updateNotes(@Header("Authorization") authorization: String,
                    @Path("patient_id") patientId: Long,
                    @Body request: UpdateNotesRequest): Completable

    /**
     * is_leakage is an Int, not a Boolean; null cause, is_leakage or at values are left out of the
     * query.
     */
    @GET("v1/residents/changes/")
    fun patientChanges(@Header("Authorization") authorization: String,
                       @Query("resident") patientId: Long,
                       @Query("page_size") pageSize: Int,
                       @Query("cause") cause: String? = null,
                       @Query("is_leakage") isLeakage: Int?,
                       @Query("at") timestamp: Long? = null): Single<PatientChangesResponse>

    @GET
    fun patientChangesNext(@Header("Authorization") authorization: String,
                           @Url nextPageUrl: String): Single<PatientChangesResponse>

    @PUT("v1/residents/changes/{id}/")
    fun updateChange(@Header("Authorization") authorization: String,
                     @Path("id") id: Int,
                     @Body request: DiaperChangeRequest): Completable

    /**
     * Creating posts under the resident's Long id, while updating uses the change's Int id; both
     * send a DiaperChangeRequest.
     */
    @POST("v1/residents/{patient_id}/changes/")
    fun createChange(@Header("Authorization") authorization: String,
                     @Path("patient_id") patientId: Long,
                     @Body request: DiaperChangeRequest): Completable

    /**
     * Leakage is a sub-resource of a change: POST here adds it and DELETE on the same path removes
     * it.
     */
    @POST("v1/residents/changes/{id}/leakage/")
    fun updateChangeAddLeakage(@Header("Authorization") authorization: String,
                               @Path("id") id: Int): Completable

    @DELETE("v1/residents/changes/{id}/leakage/")
    fun updateChangeDeleteLeakage(@Header("Authorization") authorization: String,
                                  @Path("id") id: Int): Completable

    @DELETE("v1/residents/changes/{id}/")
    fun deleteChange(@Header("Authorization") authorization: String,
                     @Path("id") id: Int): Completable

    /**
     * Reset is a bodiless POST on a sub-resource of the change.
     */
    @POST("v1/residents/changes/{id}/reset/")
    fun resetChange(@Header("Authorization") authorization: String,
                    @Path("id") id: Int): Completable
}
