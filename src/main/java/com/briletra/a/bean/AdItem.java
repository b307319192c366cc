package com.briletra.a.bean;

import java.io.Serializable;

/**
 * One entry of an AdShow list. No screen reads an entry's fields, so it declares none; Gson
 * skips the fields an answer carries.
 */
public class AdItem implements Serializable {
}
