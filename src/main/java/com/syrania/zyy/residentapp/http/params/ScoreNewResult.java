/*
 * Reply type for the appHome/newGetScore request, with its payload held in data.
 */
package com.syrania.zyy.residentapp.http.params;

import com.syrania.zyy.residentapp.http.bean.ScoreNewBean;
import com.syrania.zyy.residentapp.http.result.BaseResult;

public class ScoreNewResult extends BaseResult {

    public ScoreNewBean data;

}
