/*
 * Declares a credit check from scanned QR data plus one extra value.
 */
package com.briletra.a.Certificate.net;

import com.briletra.a.result.CreditCheckResult;

public interface IScannerService {
    CreditCheckResult checkCredit(String code, String type);
}
