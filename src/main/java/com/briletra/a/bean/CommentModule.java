/*
 * Names three modules, TOPIC, BRAND_GOOD and STORE_GOOD, as plain constants with no fields or
 * methods.
 */
package com.briletra.a.bean;

public enum CommentModule {
    TOPIC(),
    BRAND_GOOD(),
    STORE_GOOD();
}
