/*
 * Sends scanned QR data and an extra value as query parameters in a GET to the cert endpoint, and
 * reads the JSON reply into CreditCheckResult.
 */
package com.briletra.a.Certificate.net;

import android.content.Context;

import com.briletra.a.result.CreditCheckResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class IScannerService_
    implements IScannerService {

    private String rootUrl;
    private RestTemplate restTemplate;

    public IScannerService_(Context context) {
        rootUrl = "http://app.example/app/";
        restTemplate = new RestTemplate();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList());
    }

    @Override
    public CreditCheckResult checkCredit(String qrInfo, String extraInfo) {
        HashMap urlVariables = new HashMap();
        urlVariables.put("extra_info", extraInfo);
        // The keys match the {qr} and {extra_info} placeholders; RestTemplate encodes each value,
        // so a space is sent as %20.
        urlVariables.put("qr", qrInfo);
        return (CreditCheckResult) restTemplate.exchange(rootUrl.concat("cert/?qr_info={qr}&extra_info={extra_info}"), HttpMethod.GET, null, CreditCheckResult.class, urlVariables).getBody();
    }

}
