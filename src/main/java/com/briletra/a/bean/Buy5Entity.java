/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.briletra.a.bean;

import java.io.Serializable;

public class Buy5Entity implements Serializable {
}
