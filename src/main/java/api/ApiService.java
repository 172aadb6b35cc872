/*
 * Declares the Retrofit endpoints for one newspaper's details, per-country custom rules,
 * per-country newspaper lists and free-text search. Each call returns an RxJava Observable of a
 * DataResponse wrapper, and no request is sent until something subscribes.
 */
package api;

import com.nordetra.dtos.CustomNewspaperRulesDto;
import com.nordetra.dtos.NewspaperDto;

import java.util.List;

import model.NewspaperDetail;
import responses.DataResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface ApiService {

    @GET("newspapers/detail")
    Observable<DataResponse<NewspaperDetail>> getNewspaper(@Query("url") String url);

    /**
     * The country goes into the path, while platform and version become query parameters, and
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("{country}/newspapers/rules")
    Observable<DataResponse<List<CustomNewspaperRulesDto>>> getCustomRules(@Path("country") String country, @Query("platform") String platform, @Query("version") String version);

    @GET("{country}/newspapers")
    Observable<DataResponse<List<NewspaperDto>>> getNewspapers(@Path("country") String country);

    @GET("newspapers/search")
    Observable<DataResponse<List<NewspaperDto>>> searchNewspapers(@Query("q") String query);
}
