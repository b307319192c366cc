/*
 * Lists the user's bank cards and lets the user add, edit or delete one, or pick one in pick mode.
 * initView reads two intent extras: "type" decides whether rows get swipe menus with edit and
 * delete, and a non-empty "user_blank_card_id" turns on edit mode, in which tapping a card returns
 * its bank name and number to the caller. Cards are fetched by loadCards through CardListCallback.
 * The add/edit form lives in a ViewStub that initImportPanel inflates on first use and shows again
 * on later calls. The fields isUpdating, cardId and position carry the card being edited from the
 * menu click, through initImportPanel, to submitCard, which posts to either the add URL or the
 * update URL.
 */
package com.briletra.a.Store.ActivityWallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.service.Buy5HttpService;
import com.android.ui.swipemenulistview.SwipeMenu;
import com.android.ui.swipemenulistview.SwipeMenuListView;
import com.android.util.ToastUtils;
import com.briletra.a.Store.adapter.CardAdapter;
import com.briletra.a.bean.Card;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.Buy5Result;
import com.briletra.a.result.CardResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 */
public class AddBankActivity extends BaseActivity {
    /**
     * Form inputs, looked up again by initImportPanel each time the panel opens.
     */
    EditText nameEdit, numberEdit;
    TextView titleView;
    SwipeMenuListView cardListView;
    CardAdapter cardAdapter;
    /**
     * Backing list shared with cardAdapter; list positions index straight into it.
     */
    List<Card> cards;
    LinearLayout importPanel;
    Button submitButton;
    /**
     * firstInflate guards the one-time stub inflate, and isUpdating selects edit or add for both
     * the form and the submit request.
     */
    boolean isEditMode,firstInflate = true,isUpdating = false,showSwipeMenu = true;
    String cardId, editCardId;
    /**
     * Index of the card being edited; it is set only by the swipe menu's edit item.
     */
    int position;

    void initView() {
        titleView.setText("我的银行卡");
        // getBooleanExtra returns the default true when the extra is absent, so menus show unless
        // a caller passes false.
        showSwipeMenu = getIntent().getBooleanExtra("type", true);
        editCardId = getIntent().getStringExtra("user_blank_card_id");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra leaves edit mode off.
        if (!TextUtils.isEmpty(editCardId)) {
            isEditMode = true;
        }
        cards = new ArrayList<Card>();
        // The adapter receives the edit mode when it is constructed, so isEditMode must already be
        // settled here.
        cardAdapter = new CardAdapter(this, isEditMode);
        // Starts empty; the loadCards callback fills the same list later.
        cardAdapter.setData(cards);
        cardListView.setAdapter(cardAdapter);
        loadCards();

        // 尾部添加view
        View footView = View.inflate(this, R.layout.select_fare_foot, null);
        TextView footText = (TextView) footView.findViewById(R.id.tv_mid);
        footText.setText("+添加新的银行卡");
        // The footer adds one row after the cards, so the position equal to cards.size() is the
        // footer, not a card.
        cardListView.addFooterView(footView);
        footText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any edit state so the shared form opens blank as an add form.
                isUpdating = false;
                initImportPanel();
            }
        });

        if (showSwipeMenu) {
            // set creator
            BankMenuCreator creator = new BankMenuCreator(this);
            cardListView.setMenuCreator(creator);
            // listener item click event
            cardListView.setOnMenuItemClickListener(new com.android.ui.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    Card card = cards.get(position);
                    cardId = card.getUser_blank_card_id();
                    // Menu item index 0 edits and index 1 deletes; any other index only records
                    // cardId.
                    switch (index) {
                        case 0:
                            // edit
                            isUpdating = true;
                            // Stored before initImportPanel, which reads cards.get(position) to
                            // prefill the form.
                            AddBankActivity.this.position = position;
                            initImportPanel();
                            break;
                        case 1:
                            //delete
                            deleteCard(cardId, position);
                            break;
                    }
                    return false;
                }
            });
        }

        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: with 3 cards, tapping the footer gives i = 3, which fails i < 3 and is
                // ignored. Outside edit mode, taps do nothing.
                if (isEditMode && i < cards.size()) {
                    Card card = cards.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("bankName", card.getBlank_name());
                    intent.putExtra("bankNumber", card.getBlank_id());
                    // The caller gets the bank name under "bankName" and the card number under
                    // "bankNumber".
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    final void loadCards() {
        // Posts with no parameters; CardListCallback handles the CardResult.
        Buy5HttpService.onPost(this, Buy5Interface.PURSES_CARDS_URL, null, null, new CardListCallback(this), CardResult.class);
    }

    void iv_top_back() {
        finish();
    }

    final void deleteCard(String cardId, int position) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("user_blank_card_id", cardId);
        // The row index goes to DeleteCardCallback together with the request.
        Buy5HttpService.onPost(this, Buy5Interface.PURSES_CARD_DEL_URL, null, paramsMap, new DeleteCardCallback(this, position), Buy5Result.class);
    }

    final void initImportPanel() {
        // ViewStub.inflate replaces the stub in its parent, so the stub is only used on the first
        // pass; later calls reuse importPanel.
        ViewStub stub = (ViewStub) findViewById(R.id.stub_import);
        if (firstInflate) {
            stub.inflate();
            stub.setVisibility(View.VISIBLE);
            firstInflate = false;
        } else {
            importPanel.setVisibility(View.VISIBLE);
        }

        // panel_import exists only after the stub has been inflated, so this lookup has to follow
        // the inflate.
        if (importPanel == null)
            importPanel = (LinearLayout) findViewById(R.id.panel_import);

        TextView headView, textName, textNumber;
        headView = (TextView) findViewById(R.id.tv_head);
        textName = (TextView) findViewById(R.id.tv_name);
        textNumber = (TextView) findViewById(R.id.tv_number);
        submitButton = (Button) findViewById(R.id.btn_add);
        nameEdit = (EditText) findViewById(R.id.et_fare_name);
        numberEdit = (EditText) findViewById(R.id.et_fare_price);

        if (isUpdating) {
            headView.setText("修改的银行卡");
            textName.setText("开户银行");
            textNumber.setText("银行卡号码");
            submitButton.setText("确定");

            // Relies on the card list not having changed since the menu click set position.
            Card card = cards.get(position);
            nameEdit.setText(card.getBlank_name());
            numberEdit.setText(card.getBlank_id());
        } else {
            headView.setText("添加新的银行卡");
            textName.setText("开户银行");
            textNumber.setText("银行卡号码");
            submitButton.setText("添加");

            nameEdit.setText("");
            numberEdit.setText("");
        }
        //隐藏
        findViewById(R.id.ibtn_hide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                importPanel.setVisibility(View.GONE);
            }
        });

        // 添加事件
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCard();
            }
        });
    }

    final void submitCard() {
        // Disabled to block repeated taps; each validation failure below turns it back on.
        submitButton.setClickable(false);
        String name = nameEdit.getText().toString();
        String number = numberEdit.getText().toString();
        // Only empty text is rejected; text made only of spaces passes both checks.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "开户银行不能为空");
            submitButton.setClickable(true);
        } else if (TextUtils.isEmpty(number)) {
            ToastUtils.show(this, "银行卡号码不能为空");
            submitButton.setClickable(true);
        } else {
            Map<String, String> paramsMap = new HashMap<String, String>();
            String requestUrl = Buy5Interface.PURSES_CARD_ADD_URL;
            // An edit sends the cardId recorded at the menu click and goes to the update URL; an
            // add sends no id and uses the add URL.
            if (isUpdating) {
                paramsMap.put("user_blank_card_id", cardId);
                requestUrl = Buy5Interface.PURSES_CARD_UPDATE_URL;
            }
            paramsMap.put("blank_name", name);
            paramsMap.put("blank_id", number);
            // The callback receives the submitted name and number along with the request.
            Buy5HttpService.onPost(this, requestUrl, paramsMap, new SubmitCallback(this, name, number), Buy5Result.class);
        }
    }
}
