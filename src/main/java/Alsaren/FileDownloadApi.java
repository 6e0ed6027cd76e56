/*
 * Streams a file from a full URL given per call; the @Url value replaces any base path.
 */
package Alsaren;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.http.Streaming;
import retrofit2.http.Headers;

import kotlinx.coroutines.flow.Flow;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public interface FileDownloadApi {
    @GET
    @Headers({"Accept-Encoding:identity"})
    @Streaming
    @NotNull
    Flow<ResponseBody> downloadFile(@Url @NotNull String url);
}
