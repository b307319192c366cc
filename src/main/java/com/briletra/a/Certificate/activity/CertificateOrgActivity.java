/*
 * Lists certification organizations in a sticky-header list, filters them by name and returns the
 * chosen entry's type name to the caller. onInit shows the list cached in AppGlobal if there is
 * one. Otherwise it shows a loading dialog and fetches through getOrgService. A fetched list is
 * sorted by type, ignoring case, then stored both in mOrgList and in AppGlobal before the adapter
 * shows it. The view fields and getOrgService are never assigned here, so they must be set before
 * onInit or startGetOrgList runs.
 */
package com.briletra.a.Certificate.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briletra.a.Certificate.adapter.CertificateOrgAdaptor;
import com.briletra.a.Certificate.net.IRetreiveOrgList;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GetOrgListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CertificateOrgActivity extends BaseActivity implements AdapterView.OnItemClickListener
        , StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnStickyHeaderChangedListener, StickyListHeadersListView.OnStickyHeaderOffsetChangedListener {

    /**
     * Package-private view fields that onInit dereferences without null checks.
     */
    ListView find_org_list;
    CertificateOrgAdaptor certificateOrgAdaptor;
    TextView mTvBarTitle;
    ArrayAdapter<String> searchOrgAdaptor;
    LinearLayout searchOrgFloating;
    StickyListHeadersListView stickyListHeadersListView;
    GetOrgListResult mOrgList;
    EditText mSearchOrgText;
    private LoadingProgressAnim loadingProgressAnim;

    /**
     * Must be assigned before startGetOrgList; a null here throws inside its try and ends in
     * handleError.
     */
    IRetreiveOrgList getOrgService;

    private String TAG = this.getClass().getName();

	/**
	 * The dialog and adapter are created before the listeners and adapter are attached, since both
	 * branches below use them.
	 */
	void onInit() {
        mTvBarTitle.setText("选择验证机构");
        loadingProgressAnim = LoadingProgressAnim.createDialog(this);
        certificateOrgAdaptor = new CertificateOrgAdaptor(this);

        stickyListHeadersListView.setOnItemClickListener(this);
        stickyListHeadersListView.setOnHeaderClickListener(this);
        stickyListHeadersListView.setOnStickyHeaderChangedListener(this);
        stickyListHeadersListView.setOnStickyHeaderOffsetChangedListener(this);
        // The list scrolls beneath the pinned header instead of starting below it.
        stickyListHeadersListView.setDrawingListUnderStickyHeader(true);
        stickyListHeadersListView.setAreHeadersSticky(true);
        stickyListHeadersListView.setAdapter(certificateOrgAdaptor);
        getIntent().getExtras();
        // The cached list is shown as stored, without sorting it again.
        if (AppGlobal.getInstance().hasOrgList()) {
            mOrgList = AppGlobal.getInstance().getGetOrgListResult();
            certificateOrgAdaptor.updateList(AppGlobal.getInstance().getGetOrgListResult().getCertList());
        }else {
            loadingProgressAnim.show();
            startGetOrgList();
        }

    }

    /**
     * Closes the loading dialog and shows the network-unavailable toast string.
     */
    void handleError() {
        loadingProgressAnim.dismiss();
        Util.showToast(this, getResources().getString(R.string.network_unavailable));
	}

    // Orders organizations by type, ignoring case
    public class MyCmp implements Comparator {
        /**
         * Raw Comparator: both arguments must be OrgListItem. Example: types "b" and "A" give a
         * positive result, so "A" sorts first.
         */
        @Override
        public int compare(Object o, Object t1) {
            GetOrgListResult.OrgListItem a = (GetOrgListResult.OrgListItem) o;
            GetOrgListResult.OrgListItem b = (GetOrgListResult.OrgListItem) t1;
            return a.type.compareToIgnoreCase(b.type);
        }
    }

	/**
	 * Every Exception from the fetch, or from handling its result, lands in handleError. A failure
	 * while sorting therefore also shows the network toast.
	 */
	void startGetOrgList() {
        try {
        GetOrgListResult result =  getOrgService.getCertList();
        handleOrgListResult(result);
        }catch (Exception e) {
            Log.d(TAG, "retieve org list error");
            handleError();
        }
	}

    /**
     * A null result only closes the dialog; the adapter keeps its contents and no toast appears.
     */
    void handleOrgListResult(GetOrgListResult result) {
        loadingProgressAnim.dismiss();
        if (result != null) {
            Log.d(TAG, "recv org list result:[" + result.toString() + "]");
            // Sorts the array in place before caching, so mOrgList and AppGlobal hold the same
            // sorted array.
            Arrays.sort(result.cert_list, new MyCmp());
            Log.d(TAG, "after sorted:[" + result.toString() + "]");
            mOrgList = result;
            AppGlobal.getInstance().setGetOrgListResult(result);
            certificateOrgAdaptor.updateList(AppGlobal.getInstance().getGetOrgListResult().getCertList());
        }
	}


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hands back the type name at the tapped position under "orgType" with RESULT_OK, then
        // closes.
        Intent it = new Intent();
        it.putExtra("orgType", certificateOrgAdaptor.getItemTypeName(position));
        setResult(RESULT_OK, it);
        finish();
	}

    @Override
    public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View view, int i, long l, boolean b) {

	}

    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView stickyListHeadersListView, View view, int i, long l) {

	}

    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView stickyListHeadersListView, View view, int i) {

	}

	/**
	 * Matching is a case-sensitive substring test on each name: "ab" matches "Lab" but not "LAB".
	 * Empty text matches every name. When nothing matches, the adapter keeps its current list.
	 */
	void onSearchTextInput(TextView editext) {
        if (mOrgList != null) {
            CharSequence cs = editext.getText();
            GetOrgListResult.OrgListItem[] orgList = mOrgList.getCertList();
            List<GetOrgListResult.OrgListItem> selList = new ArrayList<GetOrgListResult.OrgListItem>();
            for (GetOrgListResult.OrgListItem orgItem:orgList) {
                String orgName = orgItem.getOrgName();
                if (orgName.contains(cs)) {
                    selList.add(orgItem);
                    Log.d(TAG, " search org name = " + orgName);
                }
            }
            if (selList.size() != 0) {
                // With exactly one match, the one-slot array is filled; longer lists get a new
                // array of their size.
                certificateOrgAdaptor.updateList(selList.toArray(new GetOrgListResult.OrgListItem[1]));
            }
         }

	}

	void onBackBtnClicked() {
        onBackPressed();
	}

    void gotoHelper() {
        Util.goToHelper(this);
	}

    void onSearchTitleClicked() {
        mSearchOrgText.setHint("");
    }

    /**
     * The page label must match the one passed to onPageStart in onResume, so the analytics pair
     * up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择验证机构页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择验证机构页");
        MobclickAgent.onResume(this);
    }
}
