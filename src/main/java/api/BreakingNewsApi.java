package api;

import breakingnews.CategoriesPayload;
import breakingnews.ApiResponseWrapper;
import breakingnews.PostsPayload;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Breaking news endpoints, each answered inside an ApiResponseWrapper.
 */
public interface BreakingNewsApi {

    /**
     * The country fills the path segment and must not be null, or Retrofit rejects the call.
     */
    @GET("{country}/categories")
    Observable<ApiResponseWrapper<CategoriesPayload>> getCategories(@Path("country") String country);

    // The posts page of a category: after/before/hash may be null (left out of the query)
    @GET("posts")
    Observable<ApiResponseWrapper<PostsPayload>> getPosts(@Query("category") String category, @Query("after") String after, @Query("before") String before, @Query("hash") String hash);
}
