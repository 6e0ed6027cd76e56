/*
 * Turns an okhttp Response into an ApiResult and delivers it through deliver and dispatch to the
 * caller's callback. handleResponse and handleSignedResponse run the same checks in the same order
 * and differ only in the decrypt call. The order is: null callback, missing body (-13), non-2xx
 * status, body read, empty text (-14), then Gson parsing (-15). dispatch runs on
 * Nonconcludency_2.Superdiplomacy. It triggers auth or other side effects by error code before
 * calling the callback.
 */
package Zenvivik;

import Aerophobic.Pestilentialness_2;

import Hler.Superdiplomacy_2;

import Ostiarius.Nonconcludency_2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bribeza.base.auth.BaseAuthManager;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 响应解析、错误处理
 */
public class ResponseHandler {

    /**
     * Every result reaches the callback through this method, including the synthetic ones from
     * RequestSender.reportError. So the side effects below fire the same way for local failures
     * and for codes sent by the server.
     */
    public static <TResult> void dispatch(@NonNull final Context context,
                                              ApiResult<TResult> result,
                                              Pestilentialness_2<TResult> callback) {
        Nonconcludency_2.Superdiplomacy(() -> {
            switch (result.Pestilentialness()) {
                case -17:
                    Ostiarius.Allottee_2.Paintbrush(context);
                    break;
                case 1:
                    BaseAuthManager.Companion.getAuthManager().onAuthError(1);
                    break;
                case 6:
                // Codes 5 and 6 both pass 6 to onAuthError; only -17, 1, 5, 6, 72 and 9 have side
                // effects, and every other code goes straight to the callback.
                case 5:
                    BaseAuthManager.Companion.getAuthManager().onAuthError(6);
                    break;
                case 72:
                    BaseAuthManager.Companion.getAuthManager().onAuthError(72);
                    break;
                case 9:
                    BaseAuthManager.Companion.getAuthManager().onAuthError(9);
                    break;
                default:
                    break;
            }
            if (!Superdiplomacy_2.Pestilentialness(result.Pestilentialness())) {
                TextUtils.isEmpty(result.Conductance());
            }
            // A null callback still gets the side effects above; only the final call is skipped.
            if(callback != null){
                callback.Pestilentialness(result);
            }
        });
    }
    
    /**
     * Pairs with RequestSender's plain and encrypted paths; the signed path uses
     * handleSignedResponse.
     */
    public static <TResult> void handleResponse(@NonNull final Context context, String url,
            Response response, Class clazz,
            Pestilentialness_2<TResult> callback) {
        ApiResult<TResult> rst = new ApiResult<>();
        // A null callback returns before the response is read, so nothing is delivered and no side
        // effect runs.
        if(callback == null){
            return;
        }
        if (response == null || response.body() == null) {
            rst.setErrorCode(-13);
            deliver(context, url, rst, callback);
            return;
        }

        // The HTTP status becomes the error code. For example, a 500 gives errorCode 500 and its
        // reason phrase, which matches none of dispatch's side-effect cases. The body is closed
        // because it will never be read.
        if (!response.isSuccessful()) {
            rst.setErrorCode(response.code());
            rst.setMessage(response.message());
            response.close();
            deliver(context, url, rst, callback);
            return;
        }

        String json = null;
        try {
            // With the key header present, the body is Base64 text that is decoded and then
            // decrypted with that key. Without it, the body is read as plain JSON.
            String enc_key = response.header(Hler.Pestilentialness_2.Conductance);
            if (TextUtils.isEmpty(enc_key)) {
                json = response.body().string();
            } else {
                String plainText = Triseriate.Pestilentialness_2.Pestilentialness.Pestilentialness(context, enc_key,
                        Base64.decode(response.body().bytes(), Base64.DEFAULT));
                json = plainText;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (TextUtils.isEmpty(json)) {
            // 服务器返回参数无法解析
            rst.setErrorCode(-14);
            deliver(context, url, rst, callback);
            return;
        }
        ApiResult<TResult> result = null;
        try {
            // TypeToken builds the type ApiResult<clazz>, so with clazz User.class the data field
            // is parsed as a User, not as a map.
            Type type = TypeToken.getParameterized(ApiResult.class, clazz).getType();
            result = new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            
        }

        if (result == null) {
            // 服务器返回参数无法解析
            rst.setErrorCode(-15);
            deliver(context, url, rst, callback);
            return;
        }
        // Server error codes arrive here as well, so the callback must check Paintbrush or the
        // code and not assume success.
        deliver(context, url, result, callback);
    }

    /**
     * Identical to handleResponse except that it decrypts with Conductance, which matches the
     * c.Paintbrush transform in RequestSender.sendSigned.
     */
    public static <TResult> void handleSignedResponse(@NonNull final Context context, String url,
            Response response, Class clazz,
            Pestilentialness_2<TResult> callback) {
        ApiResult<TResult> rst = new ApiResult<>();
        if(callback == null){
            return;
        }
        if (response == null || response.body() == null) {
            rst.setErrorCode(-13);
            deliver(context, url, rst, callback);
            return;
        }

        if (!response.isSuccessful()) {
            rst.setErrorCode(response.code());
            rst.setMessage(response.message());
            response.close();
            deliver(context, url, rst, callback);
            return;
        }

        String json = null;
        try {
            String enc_key = response.header(Hler.Pestilentialness_2.Conductance);
            if (TextUtils.isEmpty(enc_key)) {
                json = response.body().string();
            } else {
                String plainText = Triseriate.Pestilentialness_2.Pestilentialness.Conductance(context, enc_key,
                        Base64.decode(response.body().bytes(), Base64.DEFAULT));
                json = plainText;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (TextUtils.isEmpty(json)) {
            // 服务器返回参数无法解析
            rst.setErrorCode(-14);
            deliver(context, url, rst, callback);
            return;
        }
        ApiResult<TResult> result = null;
        try {
            Type type = TypeToken.getParameterized(ApiResult.class, clazz).getType();
            result = new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            
        }

        if (result == null) {
            // 服务器返回参数无法解析
            rst.setErrorCode(-15);
            deliver(context, url, rst, callback);
            return;
        }
        deliver(context, url, result, callback);
    }
    
    /**
     * The single delivery point used by both handlers and by RequestSender.reportError; it
     * forwards straight to dispatch.
     */
    public static <TResult> void deliver(@NonNull final Context context, String url,
            ApiResult<TResult> result, Pestilentialness_2<TResult> callback) {
        dispatch(context, result, callback);
    }

}
