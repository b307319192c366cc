/*
 * Fetches the certificate organisation list with a plain GET and reads the JSON reply into
 * GetOrgListResult.
 */
package com.briletra.a.Certificate.net;

import android.content.Context;

import com.briletra.a.result.GetOrgListResult;

import java.util.ArrayList;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class IRetreiveOrgList_
    implements IRetreiveOrgList {

    private String rootUrl;
    private RestTemplate restTemplate;

    public IRetreiveOrgList_(Context context) {
        rootUrl = "http://app.example/app/";
        restTemplate = new RestTemplate();
        // The Gson converter is added after the defaults so the JSON list reply can be
        // deserialised.
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList());
    }

    @Override
    public GetOrgListResult getCertList() {
        // No entity and no URI variables are passed; the path is fixed.
        return (GetOrgListResult) restTemplate.exchange(rootUrl.concat("cert/get_cert_list"), HttpMethod.GET, null, GetOrgListResult.class).getBody();
    }

}
