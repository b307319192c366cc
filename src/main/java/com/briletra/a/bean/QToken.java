package com.briletra.a.bean;

import com.briletra.a.jewelryfans.domain.QiniuToken;

/**
 * The name UploadService gives the answer of qiniu/uptoken.php. It is the same answer as
 * QiniuToken (one "uptoken" field), so it only adds the getter under the name UploadService calls.
 */
public class QToken extends QiniuToken {

    public String getToken() {
        return getUptoken();
    }
}
