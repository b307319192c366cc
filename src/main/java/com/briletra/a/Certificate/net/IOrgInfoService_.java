/*
 * Fetches organisation info for a certificate type with a GET and reads the JSON reply into
 * OrgInfoResult.
 */
package com.briletra.a.Certificate.net;

import android.content.Context;

import com.briletra.a.jewelryfans.domain.OrgInfoResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class IOrgInfoService_
    implements IOrgInfoService {

    private String rootUrl;
    private RestTemplate restTemplate;

    public IOrgInfoService_(Context context) {
        rootUrl = "http://app.example/app/";
        restTemplate = new RestTemplate();
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList());
    }

    @Override
    public OrgInfoResult getOrgInfo(String certType) {
        HashMap urlVariables = new HashMap();
        // The key must match the {cert_type} placeholder; RestTemplate substitutes and encodes the
        // value, so X1 yields cert_type=X1.
        urlVariables.put("cert_type", certType);
        // GET with no request entity, so no headers or body are sent.
        return (OrgInfoResult) restTemplate.exchange(rootUrl.concat("cert/get_cert_info?cert_type={cert_type}"), HttpMethod.GET, null, OrgInfoResult.class, urlVariables).getBody();
    }

}
