/*
 * Declares the call that fetches the certificate organisation list.
 */
package com.briletra.a.Certificate.net;

import com.briletra.a.result.GetOrgListResult;

public interface IRetreiveOrgList {
    GetOrgListResult getCertList();
}
