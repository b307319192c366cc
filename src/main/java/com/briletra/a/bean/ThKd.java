package com.briletra.a.bean;

/**
 * 退货快递: the courier a returned order was sent back with. Its fields are FhKd's: kd_id is the
 * waybill number, kd_name the courier code for the tracking page, kd_desc its display name.
 */
public class ThKd extends FhKd {
}
