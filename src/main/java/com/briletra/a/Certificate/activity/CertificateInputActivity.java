/*
 * Lets the user choose a certificate organization, builds one input row for each field that
 * organization requires, and submits the entries for a credit check. The organization type comes
 * from one of two places: from AppGlobal when onInit finds one already selected, or from the
 * picker that onChooseOrgBtnClicked opens, via onActivityResult. Both paths show the loading
 * dialog and call getOrgInfo. handleOrgInfoResult rebuilds the rows and editTextList.
 * onFinaleCommitBtnClicked turns that list and orgType into request parameters for checkCredit. A
 * floating panel shows each field's hint image, and a layout listener scrolls the form down when
 * the soft keyboard appears.
 */
package com.briletra.a.Certificate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.briletra.a.Certificate.net.ICheckCreditService;
import com.briletra.a.Certificate.net.IOrgInfoService;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.LoadingProgressAnim;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.domain.OrgInfoResult;
import com.briletra.a.jewelryfans.utils.SoftKeyboardChangeListener;
import com.briletra.a.result.CreditCheckResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.LinkedMultiValueMap;

public class CertificateInputActivity extends BaseActivity implements SoftKeyboardChangeListener {

    static final String TAG = CertificateInputActivity.class.getName();

    LinearLayout hintImgFloating;
    Button finalCommitBtn;
    ScrollView scroll;

    // first step to choose org ui
    TextView chooseOrgBtn;

    // second step after choose org
    LinearLayout middleLayout;

    // org info service
    IOrgInfoService orgInfoService;

    // check credit service
    ICheckCreditService checkCreditService;

    /**
     * One entry per input row, in display order, each tagged with its OrgInfo; rebuilt on every
     * org info result and read on commit.
     */
    private List<EditText> editTextList = new ArrayList<EditText>();

    /**
     * Created in onInit and recreated in onActivityResult; every result and error path dismisses
     * it.
     */
    private LoadingProgressAnim loadingProgressAnim;

    /**
     * Selected organization type, sent as cert_type on commit.
     */
    private String orgType;

    /**
     * Request code for the organization picker, matched in onActivityResult.
     */
    final static int PICK_ORG = 0;

    TextView mTvBarTitle;

    /**
     * Treats the image source as a drawable resource id, so a non-numeric source throws
     * NumberFormatException. Bounds are set to the intrinsic size because a drawable with empty
     * bounds draws nothing.
     */
    final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            int idx = Integer.parseInt(source);
            Drawable d = getResources().getDrawable(idx);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };

    /**
     * First row still empty after prefill; it takes focus after a rebuild and supplies the window
     * token for hiding the keyboard.
     */
    EditText firstEdit = null;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the hint panel is visible, a back-key press only hides it and is consumed;
        // otherwise back behaves as usual.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (hintImgFloating.getVisibility() == View.VISIBLE) {
                hintImgFloating.setVisibility(View.GONE);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Path for an organization selected before this screen opened; it needs loadingProgressAnim,
     * which onInit creates before calling here.
     */
    void afterSelectOrgFromScan() {
        AppGlobal global = AppGlobal.getInstance();
        orgType = global.getSelectedOrgType();
        String name = global.getSelectedOrgName();
        chooseOrgBtn.setText(name);
        Log.d(getClass().getName(), "type {" + orgType + "} name{" + name + "}");
        loadingProgressAnim.show();
        getOrgInfo(orgType);
    }

    void checkCredit(LinkedMultiValueMap<String, String> param) {
        // Any exception, including one thrown inside handleCheckResult, becomes a toast of its
        // message through handleError.
        try {
            CreditCheckResult checkResult = checkCreditService.checkCreditWithParam(param);
            handleCheckResult(checkResult);
        } catch (Exception e) {
            handleError(e.getMessage());
        }
    }

    void getOrgInfo(String type) {
        try {
            // A null result and a thrown exception both end in the same network-unavailable
            // message.
            OrgInfoResult result = orgInfoService.getOrgInfo(type);
            if (result == null) {
                handleError(getString(R.string.network_unavailable));
            } else {
                handleOrgInfoResult(result);
            }
        } catch (Exception e) {
            handleError(getString(R.string.network_unavailable));
        }
    }

    void gotoHelper() {
        Util.goToHelper(this);
    }

    void handleCheckError(String msg) {
        loadingProgressAnim.dismiss();
        Util.showToast(this, msg);
    }

    /**
     * The result is stored in AppGlobal before the result screen starts; a null result only shows
     * a toast and stays here.
     */
    void handleCheckResult(CreditCheckResult checkResult) {
        loadingProgressAnim.dismiss();
        if (checkResult != null) {
            Log.d(getClass().getName(), "recv check result:" + checkResult.toString());
            AppGlobal global = AppGlobal.getInstance();
            global.setCreditCheckResult(checkResult);
            Intent intent = new Intent(this, CertificateQueryResultActivity_.class);
            startActivity(intent);
        } else {
            Util.showToast(this, "查询结果为空");
        }
    }

    void handleError(String msg) {
        loadingProgressAnim.dismiss();
        Util.showToast(this, msg);
    }

    void handleOrgInfoResult(OrgInfoResult result) {
        loadingProgressAnim.dismiss();
        AppGlobal global = AppGlobal.getInstance();
        global.setOrgInfoResult(result);

        // Old rows are removed so that picking another organization replaces the fields instead of
        // appending to them. The container is made non-focusable so focus can go to firstEdit
        // below.
        middleLayout.removeAllViews();
        middleLayout.setFocusable(false);
        middleLayout.setFocusableInTouchMode(false);
        middleLayout.clearFocus();

        // Reset together with the rows so the list and firstEdit never refer to removed views.
        editTextList.clear();
        firstEdit = null;
        int index = 0;
        for (final OrgInfoResult.OrgInfo item : result.getInfo()) {
            LinearLayout itemRoot = (LinearLayout) getLayoutInflater().inflate(
                    R.layout.cert_input_item,
                    null);
            EditText textEdit = (EditText) itemRoot.findViewById(R.id.edit);
            textEdit.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.d(TAG, " edit text on Touch ");
                    hintImgFloating.setVisibility(View.GONE);
                    return false;
                }
            });

            // remember also add an click listener here
            ImageView hintBtn = (ImageView) itemRoot.findViewById(R.id.hint_img);
            hintBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onAskSignClicked(item);
                }
            });

            // Only item 0 opens its hint on load; with three items, just the first triggers it.
            // firstEdit is still null at that point, so no keyboard is hidden.
            if (index++ == 0) {
                // the first sign pop up window
                onAskSignClicked(item);
            }

            textEdit.setTag(item);
            textEdit.setHint(item.getText());
            // When an organization type was preselected, the field whose param_name is qr_info is
            // prefilled with the stored credit check code.
            if (AppGlobal.getInstance().getSelectedOrgType().length() > 0) {
                String qrInfo = AppGlobal.getInstance().getCreditCheckCode();
                if (item.getParam_name().equals("qr_info")) {
                    textEdit.setText(qrInfo);
                }
            }

            // Example: rows qr_info (prefilled) then name (empty) make the name row firstEdit.
            if (textEdit.getText().length() == 0 && firstEdit == null) {
                firstEdit = textEdit;
            }

            middleLayout.addView(itemRoot);
            editTextList.add(textEdit);
        }

        if (firstEdit != null) {
            firstEdit.setFocusable(true);
            firstEdit.requestFocus();
            Log.d(TAG, " edit request focus");
        }

        // Shown even when the result has no fields; committing then sends only cert_type.
        finalCommitBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored; on the OK path data is read without
        // a null check.
        if (requestCode == PICK_ORG && resultCode == RESULT_OK) {
            orgType = data.getStringExtra("orgType");
            String name = AppGlobal.getInstance().getOrgName(orgType);
            chooseOrgBtn.setText(name);
            // The event id is the prefix plus the type; for example, type abc gives C_SS_abc.
            MobclickAgent.onEvent(getApplicationContext(), "C_SS_" + orgType);

            // A new dialog replaces the one made in onInit before the fetch starts.
            loadingProgressAnim = LoadingProgressAnim.createDialog(this);
            loadingProgressAnim.show();

            getOrgInfo(orgType);
        }
    }

    /**
     * Hides the keyboard using firstEdit's window token, loads the field's image URL into the
     * panel and slides the panel in.
     */
    void onAskSignClicked(OrgInfoResult.OrgInfo info) {
        if (firstEdit != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(firstEdit.getWindowToken(), 0);

        }
        ImageView view = (ImageView) hintImgFloating.findViewById(R.id.input_hint_img);
        ImageLoader.getInstance().displayImage(info.getImg_url(), view);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.in_from_down);

        hintImgFloating.setVisibility(View.VISIBLE);
        hintImgFloating.startAnimation(anim);
    }

    void onBackClicked() {
        onBackPressed();
    }

    void onChooseOrgBtnClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "C_SS_LIST");
        IntentUtils.startActivityForResult(this, CertificateOrgActivity_.class, null, PICK_ORG);
    }

    /**
     * Walks the rows in display order. The first empty row stops the commit with a toast of its
     * hint text, so nothing is sent. Example: rows name=A and no=123 with orgType t give name=[A],
     * no=[123], cert_type=[t]. A repeated param name keeps both values.
     */
    void onFinaleCommitBtnClicked() {
        LinkedMultiValueMap<String, String> param = new LinkedMultiValueMap<String, String>();
        for (EditText edit : editTextList) {
            OrgInfoResult.OrgInfo info = (OrgInfoResult.OrgInfo) edit.getTag();

            if (edit.getText().length() == 0) {
                Util.showToast(this, info.getText());
                return;
            } else
                param.add(info.getParam_name(), edit.getText().toString());
        }

        param.add("cert_type", orgType);
        Log.d(getClass().toString(), "onFinaleCommitBtnClicked" + param.toString());
        Log.d(getClass().toString(), "loading process = " + loadingProgressAnim.toString());
        loadingProgressAnim.show();
        checkCredit(param);
    }

    void onFloatingClick() {
        // The panel stays visible while it slides out and is set GONE only when the animation
        // ends.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.down_from_up);
        hintImgFloating.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hintImgFloating.setVisibility(View.GONE);
            }
        });
    }

    void onHintImgClick() {
        onFloatingClick();
    }

    void onInit() {
        mTvBarTitle.setText("手动输入");
        // Created before the preselected-organization path, which shows it.
        loadingProgressAnim = LoadingProgressAnim.createDialog(this);

        if (AppGlobal.getInstance().getSelectedOrgType().length() > 0) {
            afterSelectOrgFromScan();
        }

        // Hidden while no rows exist; INVISIBLE keeps its space in the layout.
        if (editTextList.isEmpty()) {
            finalCommitBtn.setVisibility(View.INVISIBLE);
        }

        final View root = findViewById(R.id.root);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The gap between the window's root view and this layout stands for the keyboard
                // height, and more than 100 px counts as shown. Example: 1920 - 1100 = 820 reports
                // shown. The listener fires on every layout pass, so the callback repeats.
                int heightDiff = root.getRootView().getHeight() - root.getHeight();

                Log.d(TAG, " height diff is " + heightDiff);
                if (heightDiff > 100) {
                    onSoftKeyboardChange(true);
                } else {
                    onSoftKeyboardChange(false);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one started in onResume, so start and end pair up.
        MobclickAgent.onPageEnd("手动输入页");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("手动输入页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSoftKeyboardChange(boolean is_show) {

        Log.d(getClass().getName(), " soft key change isShow = " + is_show);

        // Scrolls to the bottom each time the keyboard is reported shown.
        if (is_show)
            scroll.fullScroll(ScrollView.FOCUS_DOWN);

    }
}
