/*
 * Plain stand-in for the Facebook SDK's Graph request (the Graph API can't be reached here): the
 * "me" request answers, on the main thread, with the signed-in stand-in user of LoginManager.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * No request is sent, and the parameters Bundle is ignored. The response always carries id,
     * name and email, where the SDK asks the Graph API for the requested fields and returns a task
     * instead of void.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken == null) {
                callback.onCompleted(null, new GraphResponse(new FacebookRequestError(190, "no access token")));
                return;
            }
            JSONObject me = new JSONObject();
            try {
                me.put("id", accessToken.getUserId());
                me.put("name", LoginManager.getInstance().userName());
                me.put("email", LoginManager.getInstance().userEmail());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            callback.onCompleted(me, new GraphResponse(null));
        });
    }
}
