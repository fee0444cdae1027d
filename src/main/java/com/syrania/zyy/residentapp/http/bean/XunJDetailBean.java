/*
 * Inspection detail; checkStatus is text while checkReasonStatus is an int, so the two code sets
 * above are compared differently. imgList holds image addresses of the kind XunJianImageAdapter
 * loads.
 */
package com.syrania.zyy.residentapp.http.bean;

import java.util.List;

/**
 * 巡检记录详情。checkStatus "2" 为未通过；checkReasonStatus 3 可申请误判，0 审核中，1 通过，2 不通过
 */
public class XunJDetailBean {
    public int id;
    public String title;
    public String inspectTime;
    public String content;
    public String gtypetitle;
    public String weight;
    public int score;
    public String checkStatus;
    public String reason;
    public int checkReasonStatus;
    public String reportReason;
    public String checkPeople;
    public String checkReason;
    public List<String> imgList;
}
