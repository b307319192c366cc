/*
 * Declares an empty type with no state; Brand keeps impressions as a Map instead.
 */
package com.briletra.a.bean;

public class Impression {
}
