/*
 * Declares the callback shapes that network callers implement, and the error object passed to
 * their failure methods. DownloadCallback adds progress reporting. PureCallback carries a typed
 * result, which StringCallBack fixes to String and JSONObjectCallBack fixes to an org.json
 * JSONObject.
 */
package com.syrania.zyy.residentapp.common;

import android.content.Context;

import org.json.JSONObject;

public class NetworkManager {
    public interface DownloadCallback {
        void onSuccess();

        void onFailure(NetError error);

        void onProgress(long total, long progress);
    }

    public interface PureCallback<T> {
        void onSuccess(T t);

        void onFailure(NetError error);
    }

    public interface StringCallBack extends PureCallback<String> {

    }

    public interface JSONObjectCallBack extends PureCallback<JSONObject> {

    }

    /**
     * Fields start as empty strings and zero, so an error nobody filled in has no null fields.
     */
    public static class NetError {
        public String type = "";
        public String id = "";
        public int errorCode = 0;
        public String errorBody = "";
        public String errorDetail = "";

        /**
         * Only errorBody becomes the message; type, id, errorCode and errorDetail are not carried
         * into the Throwable.
         */
        public Throwable toThrowable() {
            return new Throwable(errorBody);
        }
    }

    /**
     * The private constructor leaves instance() as the only way to create an object.
     */
    private NetworkManager() {}

    public static void initialize(Context context) {
    }

    public static NetworkManager instance() {

        return new NetworkManager();
    }
}
