/*
 * Stand-in for the unserved request layer: a POST request that sends its public fields, those not
 * marked @JsonIgnore, as a form.
 */
package com.android.volley.pojos.params;

import com.android.volley.Request;

public abstract class JPostParams extends JParams {

    public JPostParams() {
        super(Request.Method.POST);
    }
}
