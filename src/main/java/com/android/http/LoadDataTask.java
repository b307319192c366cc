/*
 * Reads the cached JSON for a URL on a background thread and parses it into the given result
 * class. Back on the main thread, a successful result goes to the callback, and the callback is
 * then asked to load fresh data.
 */
package com.android.http;

import android.os.AsyncTask;

import com.android.http.service.Buy5HttpUtil;
import com.briletra.a.jewelryfans.utils.Configs;
import com.briletra.a.result.Buy5Result;

public class LoadDataTask extends AsyncTask<String, Integer, Buy5Result> {
	private DataOperate callback;
	private Class clazz;
	
	public LoadDataTask(DataOperate callback, Class<? extends Buy5Result> clazz) {
		this.callback = callback;
		this.clazz = clazz;
	}

	public interface DataOperate<T extends Buy5Result> {
		void loadData(boolean _fromRefresh);
		void displayData(boolean _fromRefresh, T t);
	}
	
	public static String getLocalCache(String _url){
		return Buy5HttpUtil.getLocalData(Configs.getInstance().getContext(), _url);
	}
	
	protected Buy5Result doInBackground(String... params) {
		
		String url = "";
		if (params != null) {
			url = getLocalCache(params[0]);
		}
		return (Buy5Result) Json4Buy5Object.fromJson(url, clazz);
	}

	protected void onPostExecute(Buy5Result t) {

		// An empty URL yields {"status": -1}, which parses to status -1 and is not displayed.
		// loadData(false) still runs in every case.
		if (t != null && t.getStatus() == 0) {
			callback.displayData(false, t);
		}
		callback.loadData(false);
	}		
}
