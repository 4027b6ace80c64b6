/*
 * Shows a web page whose title and address come from the launching Intent, with a progress bar and
 * an order button. onCreate reads the extras, binds the views, configures the WebView, may append
 * a routeId or roleActivityId query to the address, loads it, and points the button at
 * AddOrderActivity. Load progress reaches the bar through mHandler, which hides the bar 800 ms
 * after progress reaches 100.
 */
package com.elredex.youtu.view.impl.activitty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.title)
    TextView title1;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.btn_pay)
    LinearLayout btnPay;
    /**
     * Message codes for mHandler: a progress update that carries the percentage in arg1, and a
     * request to hide the bar.
     */
    public static final int MSG_PROGRESS = 0x01;
    public static final int MSG_PROGRESS_GONE = 0x02;
    /**
     * Set from the "isplay" extra, false when absent, and read by the pay button to choose which
     * id to forward.
     */
    private boolean flag = false;
    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity,
     * the main thread; progress callbacks post here, and the bar is touched only in handleMessage.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    int progress = msg.arg1;
                    progressbar.setProgress(progress);
                    if (progressbar.getVisibility() != View.VISIBLE)
                        progressbar.setVisibility(View.VISIBLE);
                    break;
                case MSG_PROGRESS_GONE:
                    progressbar.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        flag = intent.getBooleanExtra("isplay",false);
        final String routeId = intent.getStringExtra("routeId");
        final String roleActivityId = intent.getStringExtra("roleActivityId");
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        title1.setText(title);

        //设置能够解析Javascript
        webview.requestFocusFromTouch();
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Pages are always fetched fresh rather than served from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // An empty WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient() {
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mHandler.obtainMessage(MSG_PROGRESS, newProgress, 0).sendToTarget();
                if (newProgress == 100) {
                    // The update for 100 is still posted first, so a finished load shows a full
                    // bar for 800 ms before it is hidden.
                    mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_GONE, 800);
                }
            }
        });

        // Example: routeId "12" with roleActivityId "0" loads url?routeId=12 and shows the pay
        // button; routeId "0" with roleActivityId "7" loads url?roleActivityId=7; both "0" hides
        // the button and leaves url as given. routeId wins when both are non-zero.
        if (!TextUtils.isEmpty(routeId) || !TextUtils.isEmpty(roleActivityId)) {
            if (routeId.equals("0") && roleActivityId.equals("0")) {
                btnPay.setVisibility(View.GONE);
            } else {
                btnPay.setVisibility(View.VISIBLE);
                if (!routeId.equals("0")){
                    url = url+"?routeId=" + routeId;
                }else{
                    url = url+"?roleActivityId=" + roleActivityId;
                }
            }
        }
        System.out.println(url);
        webview.loadUrl(url);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isplay set, roleActivityId is sent under the "routeid" key together with
                // isplay=true; otherwise routeId is sent under that key. Both are the values
                // captured in onCreate.
                if (flag){
                    Intent intent1 = new Intent(WebViewActivity.this,AddOrderActivity.class);
                    intent1.putExtra("routeid",roleActivityId);
                    intent1.putExtra("isplay",true);
                    startActivity(intent1);
                }else{
                    Intent intent1 = new Intent(WebViewActivity.this,AddOrderActivity.class);
                    intent1.putExtra("routeid",routeId);
                    startActivity(intent1);
                }
            }
        });
    }

    @OnClick(R.id.nav_back)
    public void onViewClicked() {
        finish();
    }
}
