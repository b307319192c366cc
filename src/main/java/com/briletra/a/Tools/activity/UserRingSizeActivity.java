/*
 * Ring-size screen where the user picks a size on a picker and sees its diameter in millimetres,
 * plus a circle view sized to that physical diameter. The size can also be saved to the account.
 * Sizes map to diameters through two parallel string-array resources loaded in initData.
 * UserRingSizeActivity_ binds the views and then calls initViews, which preselects the saved or
 * default size and hooks up the picker. Saving needs a login, and so does customer service when
 * chat is not logged in, and onActivityResult resumes the interrupted action when login returns
 * OK.
 */
package com.briletra.a.Tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.ui.widget.numberpicker.RingSizePicker;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.Tools.util.UnitConverter;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.MyInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 手寸
 */
public class UserRingSizeActivity extends BaseActivity
{
    
    TextView getSizeButton;
    
    TextView titleText;
    
    TextView sizeText;
    
    TextView diameterText;
    
    TextView rightText;
    
    Button saveButton;
    
    RingSizePicker sizePicker;
    
    ImageView circleView;
    
    RelativeLayout rootLayout;
    
    LinearLayout backTitleLayout;
    
    DisplayMetrics metrics;
    
    /**
     * Kept as a string so it can key the diameters map directly.
     */
    String selectedSize = "10";
    
    Map<String, String> diameters;
    
    private String defaultSize = "10";
     
    String[] sizes = {
        "6", "7", "8", "9", "10", "11", "12", "13",
        "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"
    };
    
    private GestureDetector.OnGestureListener gestureListener = new SizeGestureListener(this);
    
    PostResponseListener<Buy5Result> saveListener = new SaveResponseListener(this);
    
    void initViews()
    {
        initData();
        
        // The default size is drawn first, then replaced by the account's saved size when that
        // size is in range. applyPickerValue then moves the picker there and redraws from the
        // picker's value.
        setSelectedSize(defaultSize);
        
        updateSize(selectedSize);
        
        loadSavedSize();
        
        applyPickerValue(selectedSize);
        
        sizePicker.setOnSelectingListener(new SizePickerListener(this));
    }

    private void initData()
    {
        titleText.setText("量手寸");
        getSizeButton.setText(Html
                .fromHtml("<u>免费领取戒圈测量器<br />精确量手寸</u>"));
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        String[] ringSizes = getResources().getStringArray(R.array.ring_size);
        String[] diameterum = getResources().getStringArray(R.array.diameter);
        diameters = new HashMap<String, String>();
        // Pairs ring sizes with diameters by index, so the diameter array must be at least as long
        // as the ring_size array.
        for (int i = 0; i < ringSizes.length; i++)
        {
            diameters.put("" + ringSizes[i], "" + diameterum[i]);
        }
    }
    
    void onClick(View view)
    {
        switch (view.getId())
        {
            // Without a login, the login screen opens with request 1007, and onActivityResult
            // saves the selected size once login returns OK.
            case R.id.btn_ring_size_save:
                if (AccountUtil.isLoggedIn(UserRingSizeActivity.this))
                {
                    saveSize(getSelectedSize());
                }
                else
                {
                    IntentUtils.startActivityForResult(UserRingSizeActivity.this,
                            LoginActivity_.class, null, 1007);
                }
                break;
            case R.id.tv_ring_size_get:
                openCustomerService();
                break;
            case R.id.tv_bar_right:
                openCustomerService();
                break;
            case R.id.back_btn:
                this.onBackPressed();
                break;
        }
    }
    
    private void applyPickerValue(String defaultValue)
    {
        sizePicker.setCurrentPicker(defaultValue);
        // Redraws from what the picker actually holds, not from the argument passed in.
        updateSize(sizePicker.getCurrentPicker());
    }

    private void openCustomerService()
    {
        // There are three outcomes. With chat logged in, the helper chat opens; when logged in
        // without chat, a busy toast appears; when logged out, a dialog offers login with request
        // 1011.
        if (AppGlobal.getInstance().getIsChatLogin())
        {
            Util.goToHelper(this);
        }
        else
        {
            if (AccountUtil.isLoggedIn(this))
            {
                ToastUtils.show(this, "客服正忙，请稍候重试！");
            }
            else
            {
                Buy5Dialog.showDefaultDialog(this,
                        "亲，您没有登录哦。现在去登录吗？",
                        new LoginDialogHandler(this));
            }
        }
    }
    
    /**
     * Skips empty sizes; otherwise size must be a key of diameters, because its diameter text is
     * parsed as a float for the circle.
     */
    final void updateSize(String size)
    {
        if (!TextUtils.isEmpty(size))
        {
            showSize(size, diameters.get(size));
            updateCircleSize(Float.valueOf(diameters.get(size)));
        }
    }
    
    public String getSelectedSize()
    {
        return selectedSize;
    }
    
    public void setSelectedSize(String selectedSize)
    {
        this.selectedSize = selectedSize;
    }
    
    void updateCircleSize(float diameterMM)
    {
        // Millimetres become pixels through the screen's horizontal dpi. A 16.5 mm diameter at 320
        // xdpi gives 16.5 × 320 / 25.4 ≈ 207.9, which is truncated to 207 px.
        float diameterPixels = UnitConverter.convert(
            TypedValue.COMPLEX_UNIT_MM, diameterMM, metrics);
        ViewGroup.LayoutParams params = circleView.getLayoutParams();
        // Width and height get the same value, making the view square at the ring's diameter.
        params.width = params.height = (int) diameterPixels;
        circleView.setLayoutParams(params);
    }
    
    void showSize(String size, String diameter)
    {
        sizeText.setText(size);
        diameterText.setText(diameter + "mm");
    }
    
    void saveSize(String size)
    {
        Map<String, String> params =
            new HashMap<String, String>();

        // Posts the field name in info_t and its value under info[rsize], and saveListener
        // (SaveResponseListener) handles the reply.
        params.put("info_t", "rsize");
        params.put("info[rsize]", size);

        AsyncHttpRequest.onPostRequestWithoutCache(this, Buy5Interface.USERS_UPDATE_INFO_URL,
                params, saveListener, Buy5Result.class);
    }
    
    void loadSavedSize()
    {
        // -1 means no saved size was found, and it fails the range check below.
        int userSizeIndex = -1;
        // 登录
        if (AccountUtil.isLoggedIn(this))
        {
            AccountResult account = AccountUtil.getAccountResult(this);
            if (account != null)
            {
                MyInfo info = account.getInfo();
                if (info != null)
                {
                    userSizeIndex = info.getRsize();
                }
            }
        }
        // Accepts 6 to 23, the range listed in sizes. Anything else, such as 0 or 24, falls back
        // to the default "10".
        if (userSizeIndex > 5 && userSizeIndex < 24)
        {
            setSelectedSize(String.valueOf(userSizeIndex));
        }
        else
        {
            setSelectedSize(defaultSize);
        }
    }
    
    void showToast(String info)
    {
        ToastUtils.show(this, info);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return resumes an action, so a cancelled login leaves the screen as it
        // was.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 1011:
                    openCustomerService();
                    break;
                case 1007:
                    saveSize(getSelectedSize());
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
        // Page end and session pause pair with the start and resume calls in onResume.
        MobclickAgent.onPageEnd("量手寸页");
        MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("量手寸页");
        MobclickAgent.onResume(this);
    }
}
