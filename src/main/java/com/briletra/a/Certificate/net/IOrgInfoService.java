/*
 * Declares a lookup of organisation info by certificate type.
 */
package com.briletra.a.Certificate.net;

import com.briletra.a.jewelryfans.domain.OrgInfoResult;

public interface IOrgInfoService {
    OrgInfoResult getOrgInfo(String certType);
}
