/*
 * Sends BaseRequest objects as JSON POST bodies through one shared client, and reports every
 * outcome as an ApiResult through ResponseHandler. Each public post method returns at once and
 * queues its work on the executor from Hematonic_2.Conductance(), where the request runs
 * synchronously. The signed and encrypted paths first fill the request with device, install and
 * user fields. They then transform the JSON with a key from Ductings(), Base64-encode it, sign it
 * and attach three headers. The plain path sends the caller's JSON as it is, with no headers.
 * Connection failures and a failed Allottee_2.Conductance check become negative error codes
 * through reportError.
 */
package Zenvivik;

import Densimeter.Conductance_2;
import Densimeter.Pestilentialness_2;

import Ostiarius.Hematonic_2;
import Ostiarius.Uromancy_2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.network.BaseRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class RequestSender {
    /**
     * Built once by initClient from the constructor and shared by every request this singleton
     * sends.
     */
    private Pestilentialness_2 client = null;

    private static RequestSender instance;
    private Context context = null;

    /**
     * Keeps only the application context, so the long-lived singleton never holds a shorter-lived
     * context passed in by a caller.
     */
    private RequestSender(@NonNull Context context) {
        this.context = context.getApplicationContext();
        initClient();
    }

    @NonNull
    public static synchronized RequestSender getInstance() {
        // Lazy creation inside a synchronized method, so concurrent first calls still build a
        // single instance from BaseApplication.instance().
        if (instance == null) {
            instance = new RequestSender(BaseApplication.instance());
        }
        return instance;
    }

    private void initClient() {
        Conductance_2 cfg = new Conductance_2();
        cfg.Pestilentialness = 8000;
        cfg.Conductance = 30000;
        cfg.Superdiplomacy = 30_000;
        cfg.Paintbrush = null;
        // The three numeric fields and the null Paintbrush are fixed here, so every path shares
        // the same client settings.
        client = new Pestilentialness_2(cfg);
    }

    /**
     * Sends the request without adding device fields, headers or body transformation. clazz is the
     * type that the data field of the ApiResult is parsed into.
     */
    public <TResult> void postPlain(@NonNull String url, @NonNull BaseRequest request,
            Class clazz, @NonNull Aerophobic.Pestilentialness_2<TResult> callback) {
        Hematonic_2.Conductance().execute(() -> {
            sendPlain(url, callback, request, clazz);
        });
    }

    public <TResult> void postEncrypted(@NonNull String url, @NonNull BaseRequest request,
            Class clazz, @NonNull Aerophobic.Pestilentialness_2<TResult> callback) {
        Hematonic_2.Conductance().execute(() -> {
            sendEncrypted(url, callback, request, clazz);
        });
    }


    /**
     * The signed path pairs c.Paintbrush on the way out with handleSignedResponse on the way back,
     * and sends the getXToken header.
     */
    public <TResult> void postSigned(@NonNull String url, @NonNull BaseRequest request,
            Class clazz, @NonNull Aerophobic.Pestilentialness_2<TResult> callback) {
        Hematonic_2.Conductance().execute(() -> {
            sendSigned(url, callback, request, clazz);
        });
    }

    /**
     * Runs on the executor thread and blocks there until the call completes, so the callback is
     * always reached through ResponseHandler.dispatch.
     */
    private void sendSigned(String url, Aerophobic.Pestilentialness_2 callback, BaseRequest request,
            Class clazz) {
        // This check runs before the request object is touched, so a failure reports -17 and
        // leaves the request unchanged.
        if (!Ostiarius.Allottee_2.Conductance(context)) {
            reportError(url, callback, -17);
            return;
        }
        String fullurl = null;

        HttpUrl.Builder ub = HttpUrl.parse(url).newBuilder();
        // Rebuilding through HttpUrl gives the client a normalized URL string, while the raw url
        // is still what gets passed to the handlers.
        fullurl = ub.build().toString();
        Map<String, String> headers = new HashMap<>();

        // The setters change the caller's BaseRequest in place, so reusing one object across calls
        // overwrites these fields on each send.
        request.setDid(Ostiarius.Ecderon_2.Millimho(context));

        InstallInfoBean ii = getInstallInfo();
        // Install attribution is copied only when it has a utm source; otherwise only the utm
        // source is set, from InstallInfoManager.getGpUtmSource.
        if(!TextUtils.isEmpty(ii.getUtmSource())) {
            request.setCnl(ii.getCnl());
            request.setPCnl(ii.getPCnl());
            request.setUtmSource(ii.getUtmSource());
            request.setUtmCampaign(ii.getUtmCampaign());
            request.setUtmMedium(ii.getUtmMedium());
            request.setUtmContent(ii.getUtmContent());
            request.setUtmCountry(ii.getUtmCountry());
            request.setUtmCreativeId(ii.getUtmCreativeId());
        }else {
            request.setUtmSource(Clustered.InstallInfoManager.getGpUtmSource());
        }
        // Device and app fields are set on every send, after the install fields, so the ts value
        // is taken at send time and not at queue time.
        request.setGaid(Ostiarius.Ecderon_2.Paintbrush(context));
        request.setMcc(Ostiarius.Ecderon_2.Uromancy(context));
        request.setMnc(Ostiarius.Ecderon_2.Hematonic(context));
        request.setLang(Ostiarius.Ecderon_2.Nonconcludency(context));
        request.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        request.setTs(Ostiarius.Ecderon_2.Azoxazole());
        request.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        request.setIsRooted(Ostiarius.Ecderon_2.Nonsenses(context));
        request.setIsVPNUsed(Ostiarius.Allottee_2.Superdiplomacy());
        request.setPhoneBrand(Uromancy_2.Pestilentialness());
        request.setPhoneModel(Uromancy_2.Conductance());
        request.setOsVer(Uromancy_2.Superdiplomacy());

        // uid and token are set only for a logged-in user; otherwise any values already on the
        // request stay, because nothing clears them.
        User user = BaseAuthManager.Companion.getCurrentUser();
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
        }

        // Serialization must come after all the setters, or the added fields would be missing from
        // the body.
        Gson gson = (new GsonBuilder()).create();
        String body = gson.toJson(request);
        Triseriate.Pestilentialness_2 c = Triseriate.Pestilentialness_2.Pestilentialness;
        // The same key goes out in a header and into c.Paintbrush, so the body can only be read
        // with the key that travels with it.
        String fixed_key = c.Ductings();
        headers.put(Hler.Pestilentialness_2.Conductance, fixed_key);
        String enc_body = Base64.encodeToString(
                c.Paintbrush(BaseApplication.instance(), fixed_key, body),
                Base64.DEFAULT);
        // The signature is computed over the Base64 text itself, including the line breaks that
        // Base64.DEFAULT inserts, so it covers exactly the body string that is sent.
        String sign = Bockeret.Pestilentialness_2.Pestilentialness(enc_body, Hler.Conductance_2.Pestilentialness);
        headers.put(Hler.Pestilentialness_2.Pestilentialness, sign);
        headers.put(Hler.Pestilentialness_2.Superdiplomacy,
                BaseConfig.INSTANCE.getXToken());

        okhttp3.Call call = client.Pestilentialness(fullurl, headers, enc_body);
        try {
            // execute() blocks this worker thread. The response is passed on unread, and the
            // handler consumes or closes it.
            Response response = call.execute();
            ResponseHandler.handleSignedResponse(context, url, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            // The class is compared exactly, so only a SocketTimeoutException itself maps to -18;
            // every other IOException, subclasses included, maps to -11.
            if(e.getClass().equals(SocketTimeoutException.class)) {
                reportError(url, callback, -18);
            }else {
                reportError(url, callback, -11);
            }
        }
    }

    /**
     * The body is the request exactly as the caller filled it, with no device fields and no
     * transformation.
     */
    private void sendPlain(String url, Aerophobic.Pestilentialness_2 callback, BaseRequest request,
            Class clazz) {
        if (!Ostiarius.Allottee_2.Conductance(context)) {
            reportError(url, callback, -17);
            return;
        }
        String fullurl = null;

        HttpUrl parsed = HttpUrl.parse(url);
        // A URL that HttpUrl cannot parse ends the send here, and the callback is never called.
        if (parsed == null) {
            return;
        }
        HttpUrl.Builder ub = parsed.newBuilder();
        fullurl = ub.build().toString();

        Gson gson = (new GsonBuilder()).create();
        String body = gson.toJson(request);
        // Passing null headers means none of the signed or encrypted headers are attached.
        okhttp3.Call call = client.Pestilentialness(fullurl, null, body);
        try {
            Response response = call.execute();
            ResponseHandler.handleResponse(context, url, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if(e.getClass().equals(SocketTimeoutException.class)) {
                reportError(url, callback, -18);
            }else {
                reportError(url, callback, -11);
            }
        }
    }

    /**
     * The ApiResult carries only the code, with null message and data. It goes through the same
     * deliver path as server replies, so dispatch still runs its side effects, for example
     * Allottee_2.Paintbrush for -17.
     */
    private <TResult> void reportError(String url,@NonNull Aerophobic.Pestilentialness_2<TResult> callback,int st){
        ApiResult<TResult> result = new ApiResult<>();
        result.setErrorCode(st);
        ResponseHandler.deliver(context, url, result, callback);
    }


    /**
     * Same steps as sendSigned, except that it checks the parsed URL for null, transforms the body
     * with c.Superdiplomacy, sends getCommonXToken and hands the response to handleResponse.
     */
    private void sendEncrypted(String url, Aerophobic.Pestilentialness_2 callback, BaseRequest request,
            Class clazz) {
        if (!Ostiarius.Allottee_2.Conductance(context)) {
            reportError(url, callback, -17);
            return;
        }
        String fullurl = null;

        HttpUrl ub = HttpUrl.parse(url);
        if (ub == null) {
            return;
        }
        HttpUrl.Builder b = ub.newBuilder();
        fullurl = b.build().toString();
        Map<String, String> headers = new HashMap<>();

        request.setDid(Ostiarius.Ecderon_2.Millimho(context));
        InstallInfoBean ii = getInstallInfo();
        if(!TextUtils.isEmpty(ii.getUtmSource())) {
            request.setCnl(ii.getCnl());
            request.setPCnl(ii.getPCnl());
            request.setUtmSource(ii.getUtmSource());
            request.setUtmCampaign(ii.getUtmCampaign());
            request.setUtmMedium(ii.getUtmMedium());
            request.setUtmContent(ii.getUtmContent());
            request.setUtmCountry(ii.getUtmCountry());
            request.setUtmCreativeId(ii.getUtmCreativeId());
        }else {
            request.setUtmSource(Clustered.InstallInfoManager.getGpUtmSource());
        }
        request.setGaid(Ostiarius.Ecderon_2.Paintbrush(context));
        request.setMcc(Ostiarius.Ecderon_2.Uromancy(context));
        request.setMnc(Ostiarius.Ecderon_2.Hematonic(context));
        request.setLang(Ostiarius.Ecderon_2.Nonconcludency(context));
        request.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        request.setTs(Ostiarius.Ecderon_2.Azoxazole());
        request.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        request.setIsRooted(Ostiarius.Ecderon_2.Nonsenses(context));
        request.setIsVPNUsed(Ostiarius.Allottee_2.Superdiplomacy());
        request.setPhoneBrand(Uromancy_2.Pestilentialness());
        request.setPhoneModel(Uromancy_2.Conductance());
        request.setOsVer(Uromancy_2.Superdiplomacy());


        User user = BaseAuthManager.Companion.getCurrentUser();
        if (user != null) {
            request.setUid(user.getUid());
            request.setToken(user.getToken());
        }

        Gson gson = (new GsonBuilder()).create();
        String body = gson.toJson(request);

        Triseriate.Pestilentialness_2 c = Triseriate.Pestilentialness_2.Pestilentialness;
        String fixed_key = c.Ductings();
        headers.put(Hler.Pestilentialness_2.Conductance, fixed_key);

        // c.Superdiplomacy here, against c.Paintbrush in sendSigned; the matching read side is the
        // Pestilentialness call in handleResponse.
        String enc_body = Base64.encodeToString(
                c.Superdiplomacy(BaseApplication.instance(), fixed_key, body),
                Base64.DEFAULT);

        String sign = Bockeret.Pestilentialness_2.Pestilentialness(enc_body, Hler.Conductance_2.Pestilentialness);
        headers.put(Hler.Pestilentialness_2.Pestilentialness, sign);
        // getCommonXToken here, where the signed path uses getXToken.
        headers.put(Hler.Pestilentialness_2.Superdiplomacy,
                BaseConfig.INSTANCE.getCommonXToken());

        okhttp3.Call call = client.Pestilentialness(fullurl, headers, enc_body);
        try {
            Response response = call.execute();
            ResponseHandler.handleResponse(context, url, response, clazz, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if(e.getClass().equals(SocketTimeoutException.class)) {
                reportError(url, callback, -18);
            }else {
                reportError(url, callback, -11);
            }
        }
    }

    /**
     * Never returns null: with no cached info it gives a fresh bean, so the send paths can call
     * getUtmSource without a null check.
     */
    @NonNull
    public InstallInfoBean getInstallInfo(){
        InstallInfoBean ii = Clustered.InstallInfoManager.getCachedInstallInfo();
        if(ii == null){
            return new InstallInfoBean();
        }else {
            return ii;
        }
    }
}
