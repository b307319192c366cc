/*
 * Extends the shared result type with one Cert value, which is stored and returned by reference.
 */
package com.briletra.a.result;

import com.briletra.a.bean.Cert;

public class CertResult extends Buy5Result {
    private Cert cert;


    public Cert getCert() {
        return cert;
    }

    public void setCert(Cert cert) {
        this.cert = cert;
    }

}
