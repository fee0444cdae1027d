/*
 * Builds a GET to recoverys/lookupUnit from a pca value, a name and a customer id, with no token.
 * The reply is read as SearchAreResult, the same result type as SearchAreParams.
 */
package com.syrania.zyy.residentapp.http.params;

import android.net.Uri;

import com.android.volley.annotation.JsonIgnore;
import com.android.volley.pojos.params.JGetParams;
import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.http.result.SearchAreResult;

public class SearchAreAParams extends JGetParams {
    @JsonIgnore
    public String pca;
    @JsonIgnore
    public String name;
    @JsonIgnore
    public int customerId;

    public SearchAreAParams(String pca, String name,int customerId) {
        this.pca = pca;
        this.name = name;
        this.customerId=customerId;

    }

    @Override
    public String getHost() {
        return "https://www.api-host.example/app/";
    }

    @Override
    public String getAction() {
        // Only name goes through Uri.encode; pca and customerId are inserted as they are. The key
        // order (pca, customerId, name) differs from the order of the constructor arguments.
        return String.format("recoverys/lookupUnit?pca=%s&customerId=%s&name=%s", pca,customerId,Uri.encode(name));
    }
    @Override
    public boolean getExtFlag() {
        return true;
    }

    @Override
    public boolean getExtFlag2() {
        return true;
    }

    @Override
    public Class<? extends IResult> getResultClass() {
        return SearchAreResult.class;
    }
}
