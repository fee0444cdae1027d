/*
 * Stand-in for the unserved request layer, handing on to Volley and Gson. The URL is
 * getHost() + getAction(), its other characters escaped; the system property "resident.server"
 * (scheme, host and port, such as http://127.0.0.1:8080) replaces those parts of every URL. The
 * JSON answer becomes an instance of getResultClass(), delivered on the main thread; a failure
 * shows a toast and delivers null.
 */
package com.android.volley.pojos.params;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.result.IResult;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class JParams {

    public static final String SERVER_PROPERTY = "resident.server";
    private static RequestQueue queue;
    private static final AtomicInteger pending = new AtomicInteger();

    private final int method;

    protected JParams(int method) {
        this.method = method;
    }

    public abstract String getHost();

    public abstract String getAction();

    public abstract Class<? extends IResult> getResultClass();

    public String getUrl() {
        String url = Uri.encode(getHost() + getAction(), ":/?&=%#@,;");
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null ? url : url.replaceFirst("^\\w+://[^/]+", server);
    }

    /** The public fields not marked @JsonIgnore and not null, as text. */
    public Map<String, String> getForm() {
        Map<String, String> form = new HashMap<>();
        for (Field field : getClass().getFields()) {
            try {
                Object value = field.get(this);
                if (!Modifier.isStatic(field.getModifiers()) && field.getAnnotation(JsonIgnore.class) == null && value != null) {
                    form.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    /** Requests sent whose answer has not been handed on yet. */
    public static int pending() {
        return pending.get();
    }

    public void send(final Context context, final Response.Listener<IResult> listener) {
        StringRequest request = new StringRequest(method, getUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                pending.decrementAndGet();
                listener.onResponse(new Gson().fromJson(json, getResultClass()));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pending.decrementAndGet();
                Toast.makeText(context, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                listener.onResponse(null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return getForm();
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));
        pending.incrementAndGet();
        queue().add(request);
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
