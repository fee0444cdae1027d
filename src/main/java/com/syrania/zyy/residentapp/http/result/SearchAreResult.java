/*
 * data is a plain List of strings with no paging wrapper.
 */
package com.syrania.zyy.residentapp.http.result;

import java.util.List;

/**
 * 查询小区：匹配的小区名称
 */
public class SearchAreResult extends BaseResult {
    public List<String> data;
}
