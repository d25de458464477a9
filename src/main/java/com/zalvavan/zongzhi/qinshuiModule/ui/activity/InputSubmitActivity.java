/*
 * Collects one piece of text from the user and hands it back to the calling screen as an activity
 * result. init reads the title and hint extras from the launching intent into the toolbar and the
 * input field. It also reveals a name row only when the title equals one specific literal. Tapping
 * submit returns non-empty text and closes the screen; empty input shows a toast and leaves the
 * screen open. startActivity builds the intent with matching keys, including a url and a params
 * map that submit reads back.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.HashMap;

public class InputSubmitActivity extends CommonWithToolbarActivity {
    /**
     * Intent extra keys; startActivity writes them and init and submit read them, so both sides
     * must keep the same strings.
     */
    private static final String PARAMS_PARAMS = "params";
    private static final String PARAMS_URL = "url";
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_HINT = "hint";

   @BindView(R.id.input_submit_input)
    EditText inputView;

    @BindView(R.id.linear_grid_people)
    LinearLayout linearGridPeople;

    @BindView(R.id.txtName)
    TextView txtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_submit);
        ButterKnife.bind(this);
        // Blanks the toolbar text first; init then sets it from the title extra, which may be
        // null.
        setCenterText("");
        init();
    }

    private void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(PARAMS_TITLE);
        setCenterText(title);
        String hint = intent.getStringExtra(PARAMS_HINT);
        inputView.setHint(hint);
        // Read under a literal key with no constant; it is shown only when the title check below
        // passes.
        String name = intent.getStringExtra("name");
        // The literal goes on the left so a null title just fails the check; for any other title
        // the name row keeps its layout visibility.
        if("网格员审核".equals(title)){
            linearGridPeople.setVisibility(View.VISIBLE);
            txtName.setText(name);
        }
    }

    @OnClick(R.id.input_submit_submit)
    public void onSubmitClick() {
        // Only emptiness is checked, so input made only of spaces still counts as content.
        if (!TextUtils.isEmpty(inputView.getText().toString())){
            Intent intent = new Intent();
            intent.putExtra("content",inputView.getText().toString());
            // The caller gets result code 1 and finds the text under the "content" extra.
            setResult(1,intent);
            finish();
        }else {
            ToastUtil.showToast(this,"请输入内容!");
        }
    }

    private void submit() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(PARAMS_URL);
        // The cast works only because startActivity stores the map as a HashMap.
        HashMap<String, Object> params = (HashMap<String, Object>) intent.getSerializableExtra(PARAMS_PARAMS);


    }

    /**
     * params must be a HashMap so it can be put as a Serializable extra and cast back in submit.
     */
    public static void startActivity(Context context, String title, String hint, String url, HashMap<String, Object> params) {
        Intent intent = new Intent(context, InputSubmitActivity.class);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_HINT, hint);
        intent.putExtra(PARAMS_URL, url);
        intent.putExtra(PARAMS_PARAMS, params);
        context.startActivity(intent);
    }
}
