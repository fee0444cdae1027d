/*
 * Stand-in for the unserved request layer: a GET request whose query is already in getAction().
 */
package com.android.volley.pojos.params;

import com.android.volley.Request;

public abstract class JGetParams extends JParams {

    public JGetParams() {
        super(Request.Method.GET);
    }

    public boolean getExtFlag() {
        return false;
    }

    public boolean getExtFlag2() {
        return false;
    }
}
