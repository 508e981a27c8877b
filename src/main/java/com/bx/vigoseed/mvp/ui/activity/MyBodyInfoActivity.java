/*
 * Shows the user's body profile (target, height, weight, birth date, BMI) and lets each field be
 * edited. initWidget builds a popup menu from the body_info string array, then asks the presenter
 * for data, which comes back through getData. Picking a menu row opens either a date picker (row
 * 3) or a text-input dialog. Each sends a uid/type/info map to the presenter's update.
 * updateSuccess requests the data again, so getData repaints the views after every successful
 * edit.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.mvp.adapter.BodyInfoListAdapter;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.presenter.MyBodyInfoPresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyBodyInfoImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.widget.SelectDateDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class MyBodyInfoActivity extends BaseMVPActivity<MyBodyInfoPresenter> implements MyBodyInfoImp.View,
        View.OnClickListener {

    /**
     * Popup menu anchored under the add icon; built once in init and reused on every tap, so init
     * must run before onClick can show it.
     */
    private PopupWindow addWindow;

    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.explain_text)
    TextView explain_text;

    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.bmi)
    TextView bmi;
    @BindView(R.id.bmi_icon)
    ImageView bmi_icon;

    /**
     * Created on the first showLoading call and reused afterwards; hideLoading relies on it
     * already existing.
     */
    private LoadingDialog loadingDialog;
    private AlertDialog bodyInfoDialog;

    @Override
    protected MyBodyInfoPresenter bindPresenter() {
        return new MyBodyInfoPresenter();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showLoading() {
        // One dialog is reused, and show is skipped when it is already visible, so repeated
        // loading calls do not stack spinners.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        // The popup has to exist before the first data request so the add icon works as soon as
        // the screen is shown.
        init();
        mPresenter.requestData();
    }

    /**
     * 初始化弹窗
     */
    private void init() {
        //窗口
        View contentView = LayoutInflater.from(this).inflate(R.layout.body_info_window, null);
        RecyclerView list = contentView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        BodyInfoListAdapter bodyInfoListAdapter = new BodyInfoListAdapter();
        list.setAdapter(bodyInfoListAdapter);
        // Row order of the body_info array defines the position mapping used in initInfoDialog: 0
        // target, 1 height, 2 weight, 3 birth date.
        bodyInfoListAdapter.addItems(StringUtils.getStringArray(R.array.body_info));
        bodyInfoListAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the editor for the tapped row, then closes the menu.
                initInfoDialog(position);
                addWindow.dismiss();
            }
        });
        // WRAP_CONTENT in both directions sizes the popup to its list.
        addWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //窗口外部可点击
        addWindow.setOutsideTouchable(true);
    }

    /**
     * 根据位置初始化对应的弹窗
     */
    private void initInfoDialog(int position) {
        // Row 3 (birth date) is picked from a date dialog instead of typed, and is sent directly
        // with type "4" without building the text dialog.
        if (position == 3) {
            new SelectDateDialog(this).showDialog(time -> {
                Map<String, String> map = new HashMap<>();
                map.put("uid", "" + LoginUtil.getUserID());
                map.put("type", "4");
                map.put("info", time);
                mPresenter.update(map);
            }, true);
            return;
        }
        // A new dialog is built per tap and replaces the field, so the cancel and save handlers
        // dismiss the one currently shown.
        bodyInfoDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.body_info_dialog, null);
        TextView input_sign = view.findViewById(R.id.input_sign);
        TextView unit = view.findViewById(R.id.unit);
        EditText info = view.findViewById(R.id.info);

        // Only the label suffix and the unit change per row; row 0 (target) gets no unit.
        switch (position) {
            case 0:
                input_sign.append("目标");
                break;
            case 1:
                input_sign.append("身高");
                unit.setText("cm");
                break;
            case 2:
                input_sign.append("体重");
                unit.setText("kg");
                break;
            default:
                break;
        }
        // show runs before setContentView and the window settings below, so the custom layout is
        // installed into an already created dialog window.
        bodyInfoDialog.show();
        bodyInfoDialog.setContentView(view);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyInfoDialog.dismiss();
            }
        });

        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast and leaves the dialog open for another try.
                if (StringUtils.isEmpty(info.getText().toString())) {
                    ToastUtils.show("请输入内容");
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("uid", "" + LoginUtil.getUserID());
                // type is position + 1: row 0 sends "1", row 1 sends "2", row 2 sends "3",
                // continuing into the "4" used for the birth date row.
                map.put("type", "" + (position + 1));
                map.put("info", info.getText().toString());
                mPresenter.update(map);
                // The dialog closes as soon as the map is handed over; the screen refreshes later,
                // in updateSuccess.
                bodyInfoDialog.dismiss();
            }
        });
        Window window = bodyInfoDialog.getWindow();
        if (null != window) {
            // Full-screen window with the alert_bg background, content centered.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
            window.setGravity(Gravity.CENTER);
            //设置弹出软键盘可修改输入框
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    @Override
    @OnClick({R.id.add, R.id.explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Drops the menu directly below the add icon with no offset.
                addWindow.showAsDropDown(add, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.explain:
                // Reveals the explanation text and BMI icon; nothing in this class hides them
                // again.
                explain_text.setVisibility(View.VISIBLE);
                bmi_icon.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @Override
    public void getData(MyInfoBean myInfoBean) {
        target.setText(myInfoBean.getTarget());
        // Units are appended to the raw values, e.g. height 170 is shown as "170cm".
        height.setText(myInfoBean.getHeight() + "cm");
        weight.setText(myInfoBean.getWeight() + "kg");
        birth.setText(myInfoBean.getBirth());
        // Concatenating with "" turns the BMI into a String whatever its type.
        bmi.setText("" + myInfoBean.getBmi());
    }

    @Override
    public void updateSuccess() {
        // Fetches again after any successful update so the displayed values match what was saved.
        mPresenter.requestData();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_body_info;
    }
}
