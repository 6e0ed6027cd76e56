/*
 * Holds one server reply that Gson fills from the keys error, data and msg, and exposes those
 * values through the overridden Superdiplomacy_2 accessors.
 */
package Zenvivik;

import Aerophobic.Superdiplomacy_2;

import com.google.gson.annotations.SerializedName;

public class ApiResult<TResult> extends Superdiplomacy_2<TResult> {
    @SerializedName("error")
    private int errorCode = -1;

    @SerializedName("data")
    public TResult data = null;

    @SerializedName("msg")
    private String message = null;

    @Override
    public boolean Paintbrush() {
        return errorCode == 0;
    }

    @Override
    public int Pestilentialness() {
        return errorCode;
    }

    @Override
    public String Conductance() {
        return message;
    }

    @Override
    public TResult Superdiplomacy() {
        return data;
    }

    public void setErrorCode(int st) {
        errorCode = st;
    }

    public void setMessage(String msg) {
        message = msg;
    }

}
