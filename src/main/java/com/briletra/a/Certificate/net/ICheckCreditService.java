/*
 * Declares the credit check call that posts a multi-value parameter map and returns its result.
 */
package com.briletra.a.Certificate.net;

import com.briletra.a.result.CreditCheckResult;

import org.springframework.util.MultiValueMap;

public interface ICheckCreditService {
    CreditCheckResult checkCreditWithParam(MultiValueMap<String, String> maps);
}
