/*
 * Settings screen that shows the cache size and app version and routes taps on seven rows through
 * one onClick switch. Clearing the cache and logging out each ask for confirmation in a
 * MyAlertDialog before acting. Logout signs out of the IM session and the local login, then
 * returns to MainActivity.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseActivity;
import com.bx.vigoseed.rongyun.IMManager;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.MyAlertDialog;
import com.gyf.immersionbar.ImmersionBar;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cache_size)
    TextView cache_size;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.version_name)
    TextView version_name;

    @Override
    protected int getContentId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        try {
            // If measuring the cache throws, the stack trace is printed and the label keeps its
            // layout text.
            cache_size.setText("(" + FileUtils.getTotalCacheSize() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The version name is shown with a leading "V".
        version_name.setText("V" + ScreenUtils.getVersionName(this));
    }

    @OnClick({R.id.score, R.id.clear_cache, R.id.about, R.id.logout, R.id.person_info, R.id.language_set, R.id.privacy_protocol})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about:
                startActivity(AboutActivity.class);
                break;
            case R.id.clear_cache:
                MyAlertDialog.create(this, "提示", "确定清除缓存", "确认", v1 -> {
                    if (FileUtils.clearAllCache()) {
                        // The label is reset only when clearAllCache reports success; otherwise
                        // the old size stays.
                        cache_size.setText("0.0k");
                    }
                }, "取消", null, true, false, false).show();
                break;
            case R.id.language_set:
                startActivity(LanguageSetActivity.class);
                break;
            case R.id.logout:
                MyAlertDialog.create(this, "提示", "确定退出登录", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The IM logout runs before LoginUtil.logout, and both finish before the
                        // screen is left.
                        IMManager.getInstance().logout();
                        LoginUtil.logout();
                        Intent intent = new Intent(SetActivity.this, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                        // MainActivity in the task, and finish() then closes this one as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }, "取消", null, true, false, false).show();
                break;
            case R.id.person_info:
                startActivity(PersonalSetActivity.class);
                break;
            case R.id.privacy_protocol:
                startActivity(PrivacyProtocolActivity.class);
                break;
            case R.id.score:
                // The score row only shows a toast with the sign string.
                ToastUtils.show(StringUtils.getString(R.string.sign));
                break;
        }
    }
}
