/*
 * Retrofit GET to a caller-given full URL, emitting the body as a String.
 */
package app.network.callback;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlService {
    @GET
    Observable<String> get(@Url String imageUrl);
}
