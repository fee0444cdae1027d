/*
 * Parses a province JSON array into a list of ShengList objects with Gson.
 */
package com.syrania.zyy.residentapp.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrania.zyy.residentapp.http.entity.ShengList;

import java.util.List;

public class Json {

    /**
     * 省市区 JSON 数组转成省列表
     */
    public static List<ShengList> parseData(String json) {
        // The anonymous TypeToken subclass keeps the List's element type, which a plain List.class
        // would lose.
        return new Gson().fromJson(json, new TypeToken<List<ShengList>>() {
        }.getType());
    }
}
