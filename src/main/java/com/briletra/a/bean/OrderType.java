/*
 * Lists eleven order type constants with no fields or methods; what each one selects is decided by
 * the code that compares them.
 */
package com.briletra.a.bean;

public enum OrderType {
    TYPE_RESUND(),
    TYPE_PROCESSED(),
    TYPE_NO_DLIVERY(),
    TYPE_NO_PAY(),
    TYPE_FINISHED(),
    TYPE_CLOSED(),
    TYPE_ORDER_ALL(),
    TYPE_ORDER_DUE(),
    TYPE_ORDER_DELIVERED(),
    TYPE_ORDER_EVALUATE(),
    TYPE_ORDER_SALE();
}
