/*
 * Turns integer pay and logistics codes into Chinese display labels. Two static maps, keyed by the
 * decimal string of each code, are built lazily on first lookup; getState uses the pay code to
 * choose which map to consult, and the nested PAY_STATE and WL_STATE classes hold the codes. Every
 * member is static, so no instance is needed.
 */
package com.briletra.a.bean;

import com.android.util.Logs;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单状态
 */
public class OrderStatus {
    /**
     * Both maps stay null until the matching init method runs; lookups call it on first use, and
     * calling an init method again replaces the map with a fresh one.
     */
    private static Map<String, String> payMap;
    private static Map<String, String> wlMap;

    /**
     * 获取订单状态值
     *
     * @param payState
     * @return
     */
    public static String getPayState(int payState) {
        if (payMap == null) {
            initPayMap();
        }
        // Keys are strings, so the int is converted first; a code with no entry, such as 7,
        // returns null rather than a label.
        return payMap.get(String.valueOf(payState));
    }

    /**
     * 获取状态说明
     *
     * @param payState
     * @param wlState
     * @return
     */
    public static String getState(int payState, int wlState) {
        // Starts empty, so a pay code outside 0 to 3 falls through the switch and returns an empty
        // string. For pay code 0 the logistics code is ignored; for 1, 2 or 3 the logistics label
        // decides, e.g. getState(3, 30) returns 退款完成 and getState(1, 0) returns the empty DEFAULT
        // label.
        String state = "";
        switch (payState) {
            //未支付
            case PAY_STATE.NO_PAY:
                Logs.v("OrderStatus", "未支付:" + getPayState(payState));
                state = getPayState(payState);
                break;
            case PAY_STATE.HAS_PAY:
            case PAY_STATE.FINISHED_PAY:
            case PAY_STATE.BENED_TK:
                Logs.v("OrderStatus", "已支付:" + getWLState(wlState));
                state = getWLState(wlState);
                break;
        }
        return state;
    }

    /**
     * 获取订单状态值
     *
     * @param wlState
     * @return
     */
    public static String getWLState(int wlState) {
        if (wlMap == null) {
            initWLMap();
        }
        return wlMap.get(String.valueOf(wlState));
    }

    //判断是否支付
    public static boolean hasPay(int payState) {
        // True only for code 1; FINISHED_PAY (2) and BENED_TK (3) return false even though
        // getState treats all three alike.
        return payState == PAY_STATE.HAS_PAY;
    }

    public static void initPayMap() {
        payMap = new HashMap<String, String>();
        payMap.put(String.valueOf(PAY_STATE.NO_PAY), "未支付");
        payMap.put(String.valueOf(PAY_STATE.HAS_PAY), "已支付");  //待发货
        payMap.put(String.valueOf(PAY_STATE.FINISHED_PAY), "已完成");
        payMap.put(String.valueOf(PAY_STATE.BENED_TK), "已退款");

    }

    public static void initWLMap() {
        wlMap = new HashMap<String, String>();
        wlMap.put(String.valueOf(WL_STATE.DEFAULT), "");
        wlMap.put(String.valueOf(WL_STATE.NO_DISPATCH), "已支付");  //待发货
        wlMap.put(String.valueOf(WL_STATE.HAS_DISPATCH), "已发货");
        wlMap.put(String.valueOf(WL_STATE.APPLY_TK), "申请退款");
        wlMap.put(String.valueOf(WL_STATE.REJECT_TK), "拒绝退款");
        wlMap.put(String.valueOf(WL_STATE.APPLY_TH), "申请退货");
        wlMap.put(String.valueOf(WL_STATE.REJECT_TH), "拒绝退货申请");
        wlMap.put(String.valueOf(WL_STATE.AGREE_TH), "同意退货申请");
        wlMap.put(String.valueOf(WL_STATE.MAIJIA_DISPATCH), "买家已发货");

        wlMap.put(String.valueOf(WL_STATE.SELLER_REJECT_RECEIVE), "拒绝退货");
        wlMap.put(String.valueOf(WL_STATE.NO_COMMENT), "已收货");
        wlMap.put(String.valueOf(WL_STATE.HAS_COMMENT), "已评论");
        wlMap.put(String.valueOf(WL_STATE.FINISH_TK), "退款完成");
        wlMap.put(String.valueOf(WL_STATE.FINISH_TH), "退货完成");
        wlMap.put(String.valueOf(WL_STATE.FINISH_KH_WL), "客服处理完成");

    }

    /**
     * Codes are not contiguous: 0, then 10 to 21 without 14, then 30 to 32; each of the fifteen
     * has a wlMap entry, so getWLState returns null only for unlisted numbers.
     */
    public static class WL_STATE {
        public static final int APPLY_TH = 15; //申请退货
        public static final int APPLY_TK = 12; //申请退款
        public static final int AGREE_TH = 17; //卖家同意退货
        public static final int DEFAULT = 0; //默认
        public static final int FINISH_KH_WL = 32; //客服已处理完成
        public static final int FINISH_TH = 31; //已退货
        public static final int FINISH_TK = 30; //已退款
        public static final int HAS_COMMENT = 21; //已评论
        public static final int HAS_DISPATCH = 11; //已发货
        public static final int MAIJIA_DISPATCH = 18; //买家已发货
        public static final int NO_COMMENT = 20; //已收货
        public static final int NO_DISPATCH = 10; //已支付 待发货

        public static final int REJECT_TH = 16; //卖家拒绝退货
        public static final int REJECT_TK = 13; //卖家拒绝退款
        public static final int SELLER_REJECT_RECEIVE = 19; //卖家不接受

    }

    /**
     * Each of these four codes has a payMap entry and a case in getState.
     */
    public static class PAY_STATE {
        public static final int BENED_TK = 3; //已退款
        public static final int FINISHED_PAY = 2; //完成支付
        public static final int HAS_PAY = 1; //已支付
        public static final int NO_PAY = 0; //未支付
    }
}
