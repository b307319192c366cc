/*
 * Shop withdrawal request screen. initPage reads the withdrawable amount from the launching
 * intent, masks the user's phone number into a hint, and fetches the user's cards, showing the
 * first one. The card can be added or changed in AddBankActivity_, and its result replaces the
 * shown card. Sending a code starts a 60-second countdown that blocks further sends. Confirming
 * checks the card, the amount and the code before posting the withdrawal, and success finishes
 * with RESULT_OK.
 */
package com.briletra.a.Store.ActivityWallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.util.ToastUtils;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.Card;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.CardResult;
import com.briletra.a.result.ProfitResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/*小店获利提现申请页面*/
public class StoreWithdrawDetailActivity extends BaseActivity {

	TextView titleView;
	TextView rightText;
	TextView realnameText;
	TextView blankNameText;
	TextView blankIdText;
	TextView incomeHintText;
	EditText amountInput;
	EditText codeInput;
	Button codeButton;
	TextView hintText;

	RelativeLayout cardLayout;
	RelativeLayout emptyCardLayout;

	/**
	 * Upper limit for the requested amount, taken from the "price" extra; it is 0 when that extra
	 * is missing.
	 */
	private float availableIncome;
	
	/**
	 * Only the first card is used; with no cards the empty-card layout is shown instead, and card
	 * keeps its previous value.
	 */
	private void showCards(CardResult cResult){
		realnameText.setText(cResult.getRealname());
		incomeHintText.setText("*小店获利可提现余额：￥"+Util.formatPrice(availableIncome, 2));
		//cards
		List<Card> cards = cResult.getCards();
		
		if(cards!=null && cards.size() > 0){
			cardLayout.setVisibility(View.VISIBLE);
			emptyCardLayout.setVisibility(View.GONE);
			card = cards.get(0);
			blankNameText.setText(card.getBlank_name());
			blankIdText.setText(card.getBlank_id());
		}else{
			cardLayout.setVisibility(View.GONE);
			emptyCardLayout.setVisibility(View.VISIBLE);
		}
	}

	void onClick(View v){
		switch (v.getId()) {
		case R.id.iv_top_back:
			onBackPressed();
			break;
		case R.id.tv_top_right:
			Util.goToHelper(this);
			break;
		case R.id.btn_add_blank:
			Intent intent = new Intent(StoreWithdrawDetailActivity.this, AddBankActivity_.class);
			intent.putExtra("type", false);
			// Request code 2059 is shared by adding and editing, so onActivityResult handles both
			// the same way.
			startActivityForResult(intent, 2059);
			break;
		case R.id.rl_blank:
			// Editing needs a current card; without one the tap does nothing.
			if(card != null){
				Intent intent1 = new Intent(StoreWithdrawDetailActivity.this, AddBankActivity_.class);
				intent1.putExtra("user_blank_card_id", card.getUser_blank_card_id());
				intent1.putExtra("type", false);
				startActivityForResult(intent1, 2059);
			}
			break;
		case R.id.btn_code:
			// While the countdown runs, another tap sends nothing.
			if(isWaiting){
				break;
			}
			// The hint appears as soon as the request is sent, before the reply arrives.
			hintText.setVisibility(View.VISIBLE);
			Buy5HttpService.onPost(StoreWithdrawDetailActivity.this, Buy5Interface.PURSES_SHOP_TX_SEND_CODE_URL, null,
					new HttpResponseListener<Buy5Result>(){

						@Override
						public void onSuccess(Buy5Result result, boolean bNetSource) {
							onCodeSent(true);
						}

						@Override
						public void onFailure(int errorCode, String errorMsg) {
							onCodeSent(false);
						}
					},
					Buy5Result.class);
			break;
		case R.id.btn_sure:
			// Name and number come from the card TextViews, which only a loaded or returned card
			// fills, so with no card the first check fails.
			String name = blankNameText.getText().toString();
			String id = blankIdText.getText().toString();
			String income = amountInput.getText().toString();
			String code = codeInput.getText().toString();
			if(TextUtils.isEmpty(name)){
				ToastUtils.show(this, "银行卡名不能为空！");
				return;
			}
			if(TextUtils.isEmpty(id)){
				ToastUtils.show(this, "银行卡号不能为空！");
				return;
			}
			if(TextUtils.isEmpty(income)){
				ToastUtils.show(this, "提现金额不能为空！");
				return;
			}
			
			// Example with availableIncome 100: "0" and "-5" get the must-be-positive toast, "150"
			// is over the limit, "abc" is a format error, and "100" passes. The amount is sent as
			// typed, not as the parsed float.
			try{
			float amount = Float.parseFloat(income);
			if(amount <= 0){
				ToastUtils.show(this, "提现金额必须大于0！");
				return;
			}
			if(amount > availableIncome){
				ToastUtils.show(this, "提现金额不能大于可提现金额！");
				return;
			}
			}catch(NumberFormatException e){
				ToastUtils.show(this, "提现金额有误，请重新输入！");
				return;
			}
			// The code is checked only after the amount has passed.
			if(TextUtils.isEmpty(code)){
				ToastUtils.show(this, "验证码不能空！");
				return;
			}
			Map<String, String> params = new HashMap<String, String>();
			params.put("blank_name", name);
			params.put("blank_id", id);
			params.put("income", income);
			params.put("code", code);
			Buy5HttpService.onPost(StoreWithdrawDetailActivity.this, Buy5Interface.PURSES_SHOP_TX_SUBMIT_URL, params,
					new HttpResponseListener<ProfitResult>(){

						@Override
						public void onSuccess(ProfitResult result, boolean bNetSource) {
							// The server's content text is shown as the success message.
							ToastUtils.show(StoreWithdrawDetailActivity.this, result.getContent());
							Intent intent = new Intent();
							setResult(RESULT_OK, intent);
							finish();
						}

						@Override
						public void onFailure(int errorCode, String errorMsg) {
							ToastUtils.show(StoreWithdrawDetailActivity.this, errorMsg);
						}
					},
					ProfitResult.class);
			break;
		default:
			break;
		}
	}

	void init(){
		initPage();
	}

	/**
	 * Set from the card list or from the AddBankActivity_ result; onClick uses it when opening the
	 * edit screen.
	 */
	Card card;
	private String mobile;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with data updates the card; a cancel leaves the screen as it was.
		if(requestCode == 2059){
			if(resultCode == RESULT_OK){
				if(data!=null){
					emptyCardLayout.setVisibility(View.GONE);
					cardLayout.setVisibility(View.VISIBLE);
					card = (Card) data.getSerializableExtra("card");
					blankNameText.setText(card.getBlank_name());
					blankIdText.setText(card.getBlank_id());
				}
			}
		}
	}

	private void initPage() {
		titleView.setText("小店提现详情");
		rightText.setText("咨询");
		rightText.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		// getExtras must not be null, so the activity has to be started with extras.
		availableIncome = extras.getFloat("price");
		mobile = UserAccount.getUser(this).getMobile();
		if(TextUtils.isEmpty(mobile)){
			// Falls back to the login user when the stored user has no mobile.
			mobile = UserAccount.getLoginUser(this).getMobile();
		}
		// Keeps the first three and last four digits of an eleven-digit run, so 12345678901
		// becomes 123****8901; text without such a run is left unchanged.
		mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
		// An empty number leaves the layout's own hint text in place.
		if(!TextUtils.isEmpty(mobile)){
			hintText.setText("我们已向您绑定的手机"+mobile+"发送提现验证码");
		}

		Buy5HttpService.onPost(StoreWithdrawDetailActivity.this, Buy5Interface.PURSES_SHOP_TX_URL, null,
				new HttpResponseListener<Buy5Result>() {

					@Override
					public void onSuccess(Buy5Result result, boolean bNetSource) {
						showCards((CardResult)result);
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
						ToastUtils.show(StoreWithdrawDetailActivity.this, errorMsg);
					}
				},
				CardResult.class);
	}

	/**
	 * true shows the plain resend label; false appends the seconds left, so 59 gives the label
	 * followed by "(59秒)".
	 */
	void updateCodeButton(boolean isFinished){
		String prevString = getResources().getString(R.string.captcha_resend);
		if(isFinished){
			codeButton.setTextColor(getResources().getColor(R.color.home_color));
			codeButton.setText(prevString);
		}else{
			codeButton.setTextColor(getResources().getColor(R.color.upload_hint_color));
			String newString = "("+countdownSeconds+"秒)";
			codeButton.setText(prevString+newString);
		}

	}
	private Timer countdownTimer;
	/**
	 * True from a successful code send until the countdown reaches 0.
	 */
	boolean isWaiting;
	/**
	 * Counts down from 60 and is reset to 60 on reaching 0, so the next countdown starts fresh.
	 */
	int countdownSeconds = 60;

	/**
	 * The first tick comes after 1 s and the rest every 1 s, so 60 ticks take 60 s. Ticks run on
	 * the UI thread.
	 */
	void startCountdown(){
		countdownTimer = new Timer();
		countdownTimer.schedule(new TimerTask() {


			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// The tick changes state on the UI thread, the same thread on which
						// onClick reads isWaiting.
						countdownSeconds --;
						if(countdownSeconds==0){
							isWaiting = false;
							countdownTimer.cancel();
							countdownTimer = null;
							countdownSeconds = 60;
							updateCodeButton(true);
						}else{
							updateCodeButton(false);
						}
					}
				});
			}

		}, 1000, 1000);
	}

	/**
	 * Only a successful send starts the countdown; a failure leaves the button ready for another
	 * try.
	 */
	void onCodeSent(boolean success){
		if(success){
			isWaiting = true;
			startCountdown();
		}else{
			ToastUtils.show(this, "获取验证码失败，请稍后再试");
		}
	}

	@Override
	protected void onDestroy() {
		// Stops pending ticks so none run after the activity is gone.
		if(countdownTimer != null){
			countdownTimer.cancel();
			countdownTimer = null;
		}
		super.onDestroy();
	}
}
