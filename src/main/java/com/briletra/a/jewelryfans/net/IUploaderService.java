/*
 * Contract for fetching an upload token from the backend.
 */
package com.briletra.a.jewelryfans.net;

import com.briletra.a.jewelryfans.domain.QiniuToken;

public interface IUploaderService {
	QiniuToken getQiniuToken();
}
