/*
 * Implementers receive the booking ID. Only setDetail also gets a type string.
 */
package com.syrania.zyy.residentapp.inter;

/**
 * 预约单列表的回调：setClick 取消或删除该单，setDetail 查看详情
 */
public interface IReBack {
    void setClick(int ID);

    void setDetail(int ID, String type);
}
