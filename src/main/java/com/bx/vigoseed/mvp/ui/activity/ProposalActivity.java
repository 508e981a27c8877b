/*
 * Collects feedback text and local images, then hands them to ProposalPresenter, which answers
 * through the View callbacks. The grid adapter always ends with one empty-string entry that acts
 * as the add button. getImages strips that entry and addImage puts it back after the new path. A
 * submit sets a busy flag that only uploadSuccess clears. Permission results pass through
 * EasyPermissions back into photoPicker, and picked images return through onActivityResult.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.PublishImageAdapter;
import com.bx.vigoseed.mvp.presenter.ProposalPresenter;
import com.bx.vigoseed.mvp.presenter.imp.ProposalImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.PhotoPicker;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈: 文字和图片 (最多 9 张). 有图片时先上传, 图片地址随反馈一起提交.
 */
public class ProposalActivity extends BaseMVPActivity<ProposalPresenter> implements ProposalImp.View, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.image_list)
    RecyclerView image_list;

    private static final int MAX_IMAGE = 9;

    /**
     * It is created when the field is initialised, so it already exists when the grid's add button
     * calls pick.
     */
    private PhotoPicker photoPicker = new PhotoPicker(this);
    private LoadingDialog loadingDialog;

    /**
     * 图片列表, 最后一项是添加按钮
     */
    private PublishImageAdapter publishImageAdapter;
    /**
     * 上传或提交进行中, 防止重复提交
     */
    private boolean submitting;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ProposalActivity.class));
    }

    @Override
    protected ProposalPresenter bindPresenter() {
        return new ProposalPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_proposal;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // With three columns, images and the add button wrap every three cells.
        image_list.setLayoutManager(new GridLayoutManager(this, 3));
        publishImageAdapter = new PublishImageAdapter();
        image_list.setAdapter(publishImageAdapter);
        // Seeding the list with one empty entry starts the rule getImages depends on: the last
        // item is always the add button and never an image.
        List<String> addItem = new ArrayList<>();
        addItem.add("");
        publishImageAdapter.refreshItems(addItem);
        publishImageAdapter.setOnItemClickListener((view, position) -> {
            // Only the trailing add button reacts; tapping an image does nothing.
            if (position != publishImageAdapter.getItemCount() - 1) {
                return;
            }
            // The limit counts images only. With nine images the adapter holds ten items, and a
            // tap on item ten shows the toast instead of opening the picker.
            if (getImages().size() >= MAX_IMAGE) {
                ToastUtils.show("最多只能上传9张图片");
                return;
            }
            photoPicker.pick();
        });
    }

    /**
     * 已选图片的本地路径 (不含最后的添加按钮)
     */
    private List<String> getImages() {
        List<String> items = publishImageAdapter.getItems();
        // For items ["a.jpg","b.jpg",""] this returns ["a.jpg","b.jpg"]. An empty adapter list
        // would make subList throw, so the add entry must never be removed. Returning a new
        // ArrayList lets callers add to it without changing the adapter's list.
        return new ArrayList<>(items.subList(0, items.size() - 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here; it is passed to photoPicker.getPath, and addImage
        // ignores a null path.
        addImage(photoPicker.getPath(requestCode, resultCode, data));
    }

    /**
     * 新图片插在添加按钮之前
     */
    private void addImage(String image) {
        if (image == null) {
            return;
        }
        // compressImage runs once per pick, before the path is listed, rather than at each submit.
        FileUtils.compressImage(image);
        List<String> items = getImages();
        items.add(image);
        // Re-appending "" keeps the add button last. For example, ["a.jpg",""] plus "b.jpg"
        // becomes ["a.jpg","b.jpg",""].
        items.add("");
        publishImageAdapter.refreshItems(items);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The grant is handed back to photoPicker, which requested it.
        photoPicker.onPermissionsGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.show("没有相册、照相使用权限");
    }

    @OnClick(R.id.submit)
    @Override
    public void onClick(View v) {
        // The id check keeps any other view wired to this listener from submitting.
        if (v.getId() == R.id.submit) {
            // Taps are ignored while an upload or submit is pending; only uploadSuccess clears the
            // flag.
            if (submitting) {
                return;
            }
            // Whitespace-only text counts as empty. The busy flag is not set yet, so the user can
            // correct the text and tap again.
            if (StringUtils.isTrimEmpty(content.getText().toString())) {
                ToastUtils.show("请输入反馈内容");
                return;
            }
            submitting = true;
            Map<String, String> map = new HashMap<>();
            map.put("uid", LoginUtil.getUserIDString());
            map.put("content", content.getText().toString());
            List<String> images = getImages();
            // Without images the map goes straight to proposal. With images, upload receives the
            // joined Base64 together with the same map.
            if (images.isEmpty()) {
                mPresenter.proposal(map);
            } else {
                // 多张图片的 Base64 以 "vigoseed" 连接, 一次上传
                StringBuilder sb = new StringBuilder();
                for (String image : images) {
                    // The separator goes only between entries. Two images give base64(a) +
                    // "vigoseed" + base64(b); one image gives no separator.
                    if (sb.length() > 0) {
                        sb.append("vigoseed");
                    }
                    sb.append(FileUtils.imageToBase64ByLocal(image));
                }
                mPresenter.upload(sb.toString(), map);
            }
        }
    }

    /**
     * 上传或提交结束 (成功或失败)
     */
    @Override
    public void uploadSuccess() {
        submitting = false;
    }

    @Override
    public void proposalSuc() {
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, "玩命加载中...");
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
