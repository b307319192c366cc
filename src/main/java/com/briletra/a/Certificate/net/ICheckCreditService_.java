/*
 * Posts a parameter map to the cert endpoint with RestTemplate and maps the JSON reply to
 * CreditCheckResult.
 */
package com.briletra.a.Certificate.net;

import android.content.Context;

import com.briletra.a.result.CreditCheckResult;

import java.util.ArrayList;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class ICheckCreditService_
    implements ICheckCreditService {

    private String rootUrl;
    private RestTemplate restTemplate;

    public ICheckCreditService_(Context context) {
        rootUrl = "http://app.example/app/";
        restTemplate = new RestTemplate();
        // The Gson converter is appended to the defaults so that the JSON body can be read into
        // CreditCheckResult.
        restTemplate.getMessageConverters().add(new GsonHttpMessageConverter());
        restTemplate.setInterceptors(new ArrayList());
    }

    @Override
    public CreditCheckResult checkCreditWithParam(MultiValueMap<String, String> params) {
        // No headers are set; the map itself becomes the request body.
        HttpEntity httpEntity = new HttpEntity<MultiValueMap<String, String>>(params, null);
        // exchange throws on error statuses through RestTemplate's default error handler; getBody
        // is null when the reply has no body.
        return (CreditCheckResult) restTemplate.exchange(rootUrl.concat("cert/?"), 
                HttpMethod.POST, httpEntity, CreditCheckResult.class).getBody();
    }

}
