/*
 * Withdrawal form for the share-profit balance. init runs once the views are bound: it reads the
 * balance from mBundle, shows it, and fetches a hint text from the server. The submit button runs
 * submitWithdraw, which checks the account, the name and the amount against that balance before
 * posting the request. A successful reply closes the screen with RESULT_OK so the caller can
 * react.
 */
package com.briletra.a.Store.ActivityWallet;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.ProfitResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ShareWithdrawDetailActivity extends BaseActivity {

	EditText blankIdInput;
	EditText realnameInput;
	ImageView iconBack;
	TextView rightText;
	TextView hintText;
	TextView titleView;
	TextView incomeText;
	Button submitButton;
	EditText txIncomeInput;
	/**
	 * Balance kept as text, "0" when the bundle lacks it; submitWithdraw parses it as a float for
	 * the limit check.
	 */
	private String shareProfit;

	private void showIncome(String income) {
		incomeText.setText("*分享获利余额：￥" + income);
	}

	private void loadIncome() {
		// mBundle comes from BaseActivity.
		shareProfit = mBundle.getString("share_purse","0");
		showIncome(shareProfit);
	}

	private void initView() {
		titleView.setText("分享获利提现");
		rightText.setText("咨询");
		rightText
		.setVisibility(View.VISIBLE);
		Buy5HttpService.onPost(this, Buy5Interface.PURSES_SHARE_TX_TIP ,
				null,
				new HttpResponseListener<Buy5Result>(){

					@Override
					public void onSuccess(Buy5Result result, boolean bNetSource) {
						// The reply is treated as a ProfitResult, the class passed to onPost
						// below.
						ProfitResult mResult = (ProfitResult) result;
						hintText.setText(mResult.getContent());
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
						ToastUtils.show(ShareWithdrawDetailActivity.this, "获取提示信息出错，请退出重试");
					}
				},ProfitResult.class);

	}

	@Override
	public void handler(Message msg){
		super.handler(msg);
	}

	private String getBlankId() {
		return blankIdInput.getText().toString().trim();
	}

	private String getRealname() {
		return realnameInput.getText().toString().trim();
	}

	private String getTxIncome() {
		return txIncomeInput.getText().toString().trim();
	}

	private void submitWithdraw() {
		String blank_id = getBlankId();
		String realname = getRealname();
		String income = getTxIncome();
		float currentIncome = Float.parseFloat(shareProfit);
		if(TextUtils.isEmpty(blank_id)){
			ToastUtils.show(this, "支付宝帐号不能为空");
			return;
		}
		if(TextUtils.isEmpty(realname)){
			ToastUtils.show(this, "真实姓名不能为空");
			return;
		}
		if(TextUtils.isEmpty(income)){
			ToastUtils.show(this, "提现金额不能为空");
			return;
		}
		float txI;
		BigDecimal txAmount;
		// Both parsers must accept the text: Float.parseFloat takes "NaN" but BigDecimal rejects
		// it, so that input gets the format toast.
		try {
			txI = Float.parseFloat(income);
			txAmount = new BigDecimal(income);
		} catch (NumberFormatException e) {
			ToastUtils.show(this, "提现金额格式不正确");
			return;
		}

		// An amount equal to the balance passes: with a balance of 100, "100" is sent and "100.01"
		// is refused.
		if(txI > currentIncome){
			ToastUtils.show(this, "提现金额不能大于获利金额");
			return;
		}
		// Sent only after every check has passed.
		sendEmptyMessage(24577);

		Map<String, String> params = new HashMap<String, String>();
		params.put("blank_id", blank_id);
		params.put("realname", realname);
		// The parsed amount is sent, not the typed text, so "50" goes out as "50.0".
		params.put("income", txAmount.scale() > 0 ? txAmount.toPlainString() : txAmount.setScale(1).toPlainString());
		Buy5HttpService.onPost(this, Buy5Interface.PURSES_SHARE_TX_SUBMIT_URL,
				params,
				new HttpResponseListener<Buy5Result>(){

					@Override
					public void onSuccess(Buy5Result result, boolean bNetSource) {
						// A null result is reported as a failure even though onSuccess was called.
						if(result != null){
							ToastUtils.show(ShareWithdrawDetailActivity.this, "提现申请成功，等待审核");
							setResult(RESULT_OK);
							finish();
						}else{
							ToastUtils.show(ShareWithdrawDetailActivity.this, "提现申请失败，请重试");
						}
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
						ToastUtils.show(ShareWithdrawDetailActivity.this, "提现申请失败，请重试");
					}
				},Buy5Result.class);
	}

	/**
	 * Shows the balance from the bundle first, then sets the title bar and requests the hint.
	 */
	void init(){
		loadIncome();
		initView();
	}

	/**
	 * Reached from the click listeners that ShareWithdrawDetailActivity_ attaches.
	 */
	void onClick(View v){
		switch (v.getId()) {
		case R.id.btn_submit:
			submitWithdraw();
			break;
		case R.id.iv_top_back:
			onBackPressed();
			break;
		case R.id.tv_top_right:
			Util.goToHelper(this);
			break;
		default:
			break;
		}
	}
}
