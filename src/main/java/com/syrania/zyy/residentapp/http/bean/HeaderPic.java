/*
 * Immutable event carrying the new avatar address, read by subscribers through getHeaderPic.
 */
package com.syrania.zyy.residentapp.http.bean;

/**
 * 头像修改后通过 EventBus 发出的事件
 */
public class HeaderPic {
    private String headerPic;

    public HeaderPic(String headerPic) {
        this.headerPic = headerPic;
    }

    public String getHeaderPic() {
        return headerPic;
    }
}
