package Densimeter;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The common host's HTTP client: POSTs a text body with the given headers. */
public class Pestilentialness_2 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client;

    public Pestilentialness_2(Conductance_2 cfg) {
        client = new OkHttpClient.Builder()
                .connectTimeout(cfg.Pestilentialness, TimeUnit.MILLISECONDS)
                .readTimeout(cfg.Conductance, TimeUnit.MILLISECONDS)
                .writeTimeout(cfg.Superdiplomacy, TimeUnit.MILLISECONDS)
                .proxy(cfg.Paintbrush)
                .build();
    }

    /** A POST of the body to the url; headers may be null. */
    public Call Pestilentialness(String url, Map<String, String> headers, String body) {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(body, JSON));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        return client.newCall(request.build());
    }
}
