/*
 * Lets the user write a post, attach local images and pick friends to remind, then submits through
 * PublishPresenter. type and circleId come from the launching Intent, and initWidget uses type for
 * the title. The publishing flag is set on the first publish tap and cleared only by
 * publishFinish, so upload and publish run as one guarded sequence. uploadSuccess feeds the
 * returned URLs into publish, and publishSuc closes the screen. The image grid keeps a trailing
 * empty entry as its add button, which getImages strips and addImage restores.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.adapter.PublishImageAdapter;
import com.bx.vigoseed.mvp.adapter.SelectHeadAdapter;
import com.bx.vigoseed.mvp.bean.MyFansBean;
import com.bx.vigoseed.mvp.presenter.PublishPresenter;
import com.bx.vigoseed.mvp.presenter.imp.PublishImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.PhotoPicker;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布动态: 文字、相册或相机的图片 (最多 9 张)、提醒好友 (RemindSelectActivity 选择, 最多 10 位).
 * type 1 发布动态 (/api/issue), type 2 发布圈子动态 (/api/addissue, 带圈子 id).
 * 有图片时先上传图片, 拿到图片地址后再发布.
 */
public class PublishActivity extends BaseMVPActivity<PublishPresenter> implements PublishImp.View, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.publish_list)
    RecyclerView publish_list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.remind_layout)
    LinearLayout remind_layout;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * This request code marks results from RemindSelectActivity; any other code reaching
     * onActivityResult is passed to photoPicker.
     */
    private static final int REMIND = 0x31;
    private static final int MAX_IMAGE = 9;

    private PhotoPicker photoPicker = new PhotoPicker(this);
    private LoadingDialog loadingDialog;

    /**
     * 图片列表, 最后一项是添加按钮
     */
    private PublishImageAdapter publishImageAdapter;
    private SelectHeadAdapter selectHeadAdapter;
    /**
     * type defaults to 1 and circleId to -1 when the Intent lacks them.
     */
    private int type, circleId;
    /**
     * 上传或发布进行中, 防止重复提交
     */
    private boolean publishing;

    /**
     * circleId is not put here, so initData reads -1 for it.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, int type, int circleId) {
        Intent intent = new Intent(context, PublishActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }

    @Override
    protected PublishPresenter bindPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        type = getIntent().getIntExtra("type", 1);
        // circleId is sent as circle_id only when type is 2.
        circleId = getIntent().getIntExtra("circleId", -1);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Any type other than 2, including the default 1, is treated as a plain post here and in
        // publish.
        title.setText(type == 2 ? "发布圈子动态" : "发布动态");

        publish_list.setLayoutManager(new GridLayoutManager(this, 3));
        publishImageAdapter = new PublishImageAdapter();
        publish_list.setAdapter(publishImageAdapter);
        List<String> addItem = new ArrayList<>();
        addItem.add("");
        // One empty entry starts the rule that the last item is always the add button.
        publishImageAdapter.refreshItems(addItem);
        publishImageAdapter.setOnItemClickListener((view, position) -> {
            // Only the trailing add button opens the picker; tapping an image does nothing.
            if (position != publishImageAdapter.getItemCount() - 1) {
                return;
            }
            // The limit counts images only. Nine images mean ten items, and the next tap on the
            // add button shows the toast.
            if (getImages().size() >= MAX_IMAGE) {
                ToastUtils.show("最多只能上传9张图片");
                return;
            }
            photoPicker.pick();
        });

        // This horizontal row holds the reminded friends; publish reads the MyFansBean items back
        // from its adapter.
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectHeadAdapter = new SelectHeadAdapter();
        list.setAdapter(selectHeadAdapter);
    }

    /**
     * 已选图片的本地路径 (不含最后的添加按钮)
     */
    private List<String> getImages() {
        List<String> items = publishImageAdapter.getItems();
        // For items ["a.jpg",""] this returns ["a.jpg"]. The copy can be changed without touching
        // the adapter's list. An empty adapter list would make subList throw.
        return new ArrayList<>(items.subList(0, items.size() - 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or remind selection is dropped here, so the images and friends stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REMIND && data != null) {
            // RemindSelectActivity 以 "data" 带回所选好友的 JSON
            List<MyFansBean> friends = new Gson().fromJson(data.getStringExtra("data"),
                    new TypeToken<List<MyFansBean>>() {
                    }.getType());
            selectHeadAdapter.refreshItems(friends);
        } else {
            addImage(photoPicker.getPath(requestCode, resultCode, data));
        }
    }

    /**
     * 新图片插在添加按钮之前
     */
    private void addImage(String image) {
        if (image == null) {
            return;
        }
        // compressImage runs once per pick, before the path joins the list.
        FileUtils.compressImage(image);
        List<String> items = getImages();
        items.add(image);
        // The add entry is re-appended after the new image. For example, ["a.jpg",""] plus "b.jpg"
        // becomes ["a.jpg","b.jpg",""].
        items.add("");
        publishImageAdapter.refreshItems(items);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        photoPicker.onPermissionsGranted();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.show("没有相册、照相使用权限");
    }

    @OnClick({R.id.remind_layout, R.id.cancel, R.id.publish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remind_layout:
                // The selection comes back through onActivityResult under REMIND.
                startActivityForResult(new Intent(this, RemindSelectActivity.class), REMIND);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.publish:
                if (publishing) {
                    return;
                }
                // The flag is set before branching, so a tap during the upload or the publish
                // request returns early. Empty content is not checked here.
                publishing = true;
                List<String> images = getImages();
                if (images.isEmpty()) {
                    // An empty list makes cover an empty string in publish.
                    publish(new ArrayList<>());
                } else {
                    // 多张图片的 Base64 以 "vigoseed" 连接, 一次上传
                    StringBuilder sb = new StringBuilder();
                    for (String image : images) {
                        // The separator goes only between entries. Two images give base64(a) +
                        // "vigoseed" + base64(b).
                        if (sb.length() > 0) {
                            sb.append("vigoseed");
                        }
                        sb.append(FileUtils.imageToBase64ByLocal(image));
                    }
                    mPresenter.upload(sb.toString());
                }
                break;
        }
    }

    /**
     * 发布: 图片地址以 "vigoseed" 连接, 提醒的好友 id 以 "," 连接
     */
    private void publish(List<String> urls) {
        // Every URL, the last included, is followed by the separator. ["u1","u2"] gives
        // "u1vigoseedu2vigoseed", and an empty list gives "".
        StringBuilder cover = new StringBuilder();
        for (String url : urls) {
            cover.append(url).append("vigoseed");
        }
        StringBuilder remind = new StringBuilder();
        for (MyFansBean bean : selectHeadAdapter.getItems()) {
            // Commas go only between ids. Pids 3 and 7 give "3,7", and no friends gives "".
            if (remind.length() > 0) {
                remind.append(",");
            }
            remind.append(bean.getPid());
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUtil.getUserIDString());
        map.put("content", content.getText().toString());
        map.put("cover", cover.toString());
        map.put("remind", remind.toString());
        if (type == 2) {
            // circleId + "" turns the int into its decimal text, so 42 is sent as "42".
            map.put("circle_id", circleId + "");
        }
        // The boolean tells the presenter to use the circle request, matching the circle_id added
        // above.
        mPresenter.publish(map, type == 2);
    }

    @Override
    public void uploadSuccess(List<String> urls) {
        // The URLs returned for the uploaded images become the cover field.
        publish(urls);
    }

    @Override
    public void publishFinish() {
        publishing = false;
    }

    @Override
    public void publishSuc() {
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
