/*
 * Declares one Retrofit endpoint that returns a journalist's latest posts for a country. Path
 * values are matched by name, so the parameter order does not have to follow the path order.
 */
package api;

import java.util.List;

import dto.PostDto;
import responses.DataResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

public interface PeriodistasApi {

    @GET("{country}/journalists/{id}/latest")
    Observable<DataResponse<List<PostDto>>> getLatest(@Path("id") String id, @Path("country") String country);
}
