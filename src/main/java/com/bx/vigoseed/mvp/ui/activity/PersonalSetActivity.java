/*
 * Edits the signed-in user's profile one field at a time. initWidget and onRestart ask the
 * presenter for data, which arrives in getData. Each row's click opens a dialog, the photo picker
 * or another screen. Every profile change made here goes through update as a uid plus one key. A
 * new avatar takes the longer route through onActivityResult, uploadImage, uploadSuccess and
 * update. Permission results reach the picker through EasyPermissions, and showLoading and
 * hideLoading share one lazily built dialog.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.presenter.PersonalSetPresenter;
import com.bx.vigoseed.mvp.presenter.imp.PersonalSetImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.PhotoPicker;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.bx.vigoseed.widget.SelectDateDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人资料: 显示 /api/my 的资料；头像先上传再保存，昵称、签名、性别、生日逐项保存到
 * /api/updatedata，保存后重新加载。手机号和密码分别进入 UpdatePhoneActivity、UpdatePasswordActivity。
 */
public class PersonalSetActivity extends BaseMVPActivity<PersonalSetPresenter> implements PersonalSetImp.View,
        View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.phone)
    TextView phone;

    /**
     * The field initializer passes this before onCreate; the picker's results come back through
     * onActivityResult and onPermissionsGranted below.
     */
    private PhotoPicker photoPicker = new PhotoPicker(this);
    /**
     * Path of the last picked image; overwritten on every activity result and null when nothing
     * was picked.
     */
    private String imagePath;
    private LoadingDialog loadingDialog;
    /**
     * 当前绑定的手机号，0 表示没有绑定
     */
    private long phoneNumber;

    @Override
    protected int getContentId() {
        return R.layout.activity_personal_set;
    }

    @Override
    protected PersonalSetPresenter bindPresenter() {
        return new PersonalSetPresenter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();
        mPresenter.requestData();
    }

    /**
     * 从修改手机号、修改密码等页面回来时重新加载资料
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.requestData();
    }

    @Override
    @OnClick({R.id.head_layout, R.id.name_layout, R.id.signature_layout, R.id.sex_layout, R.id.birth_layout,
            R.id.phone_layout, R.id.password_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_layout:
                photoPicker.pick();
                break;
            case R.id.name_layout:
                // Prefills the dialog with the text currently shown, so saving unchanged text
                // still sends a request.
                showInputDialog("修改昵称", "nickname", name.getText().toString());
                break;
            case R.id.signature_layout:
                showInputDialog("修改个性签名", "signature", signature.getText().toString());
                break;
            case R.id.sex_layout:
                String[] sexList = getResources().getStringArray(R.array.guide_sex_list);
                // The chosen label text itself is sent as the sex value, not its index.
                new AlertDialog.Builder(this).setItems(sexList, (dialog, which) -> update("sex", sexList[which])).show();
                break;
            case R.id.birth_layout:
                // The date dialog's string is passed on unchanged as birth.
                new SelectDateDialog(this).showDialog(time -> update("birth", time), true);
                break;
            case R.id.phone_layout:
                // Passes 0 when no phone is bound, as set in getData.
                UpdatePhoneActivity.startActivity(this, phoneNumber);
                break;
            case R.id.password_layout:
                startActivity(UpdatePasswordActivity.class);
                break;
        }
    }

    private void showInputDialog(String title, String key, String text) {
        EditText input = new EditText(this);
        input.setText(text);
        // Puts the cursor after the prefilled text.
        input.setSelection(input.getText().length());
        // Cancel just closes the dialog; Save sends whatever is typed, an empty string included,
        // with no check here.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> update(key, input.getText().toString()))
                .show();
    }

    private void update(String key, String value) {
        Map<String, String> map = new HashMap<>();
        // The user id is sent as a string; each request carries only uid and the one changed key,
        // e.g. {uid: "42", nickname: "abc"}.
        map.put("uid", "" + LoginUtil.getUserID());
        map.put(key, value);
        mPresenter.updateInfo(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes through the picker, whatever its request code; a null path means this
        // result was not a finished pick, and nothing is uploaded.
        imagePath = photoPicker.getPath(requestCode, resultCode, data);
        if (imagePath != null) {
            uploadImage();
        }
    }

    private void uploadImage() {
        // The same path is encoded right after, so any compression has to act on that file before
        // the base64 step.
        FileUtils.compressImage(imagePath);
        mPresenter.upload(FileUtils.imageToBase64ByLocal(imagePath));
    }

    @Override
    public void getData(MyInfoBean bean) {
        // The placeholder shows until the image loads; CircleCrop renders it round.
        Glide.with(this).load(bean.getHeadimgurl()).placeholder(R.drawable.default_head)
                .apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(bean.getNickname());
        signature.setText(bean.getSignature());
        sex.setText(bean.getSex());
        birth.setText(bean.getBirth());
        city.setText(bean.getCity());
        // An empty phone maps to 0 and the unbound label. Otherwise the text must parse as a long:
        // "12345" gives 12345, and a value with non-digits throws NumberFormatException.
        if (StringUtils.isEmpty(bean.getPhone())) {
            phoneNumber = 0;
            phone.setText("未绑定");
        } else {
            phoneNumber = Long.parseLong(bean.getPhone());
            phone.setText(bean.getPhone());
        }
    }

    /**
     * 头像上传成功后，把返回的第一个路径作为 headimgurl 保存
     */
    @Override
    public void uploadSuccess(List<String> urls) {
        // An empty list would throw on get(0).
        update("headimgurl", urls.get(0));
    }

    @Override
    public void updateSuccess() {
        // Only the loading dialog is closed here.
        hideLoading();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Lets the picker continue the pick it started once permission is granted.
        photoPicker.onPermissionsGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        // One dialog is built lazily and reused; the isShowing check keeps overlapping requests
        // from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
