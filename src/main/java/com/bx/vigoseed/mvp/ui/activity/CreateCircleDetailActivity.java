/*
 * Runs the screen for creating a circle. The user picks a cover image from the album or the
 * camera, types a name and an introduction, and chooses a province, city and county from three
 * linked wheels loaded from bundled JSON. initClick wires the text counters, builds the
 * image-source dialog and parses the region lists once. The cover path flows from onActivityResult
 * through addImage into cover_path. Tapping go_on checks all four inputs, encodes the cover as
 * Base64 and passes it with the text fields to the presenter, whose uploadSuccess callback sets
 * result 200 and closes the screen.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.bean.ShengBean;
import com.bx.vigoseed.mvp.bean.ShiBean;
import com.bx.vigoseed.mvp.bean.XianBean;
import com.bx.vigoseed.mvp.presenter.CreateCircleDetailPresenter;
import com.bx.vigoseed.mvp.presenter.imp.CreateCircleDetailImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.LoadingUtil;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.PermissionUtils;
import com.bx.vigoseed.utils.PhotoAlbumUtils;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.bx.vigoseed.widget.datepicker.ArrayWheelAdapter;
import com.bx.vigoseed.widget.datepicker.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateCircleDetailActivity extends BaseMVPActivity<CreateCircleDetailPresenter>
        implements CreateCircleDetailImp.View, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.go_on)
    TextView go_on;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.name_edit)
    EditText name_edit;

    @BindView(R.id.introduce_edit)
    EditText introduce_edit;

    @BindView(R.id.name_count)
    TextView name_count;

    @BindView(R.id.introduce_count)
    TextView introduce_count;

    @BindView(R.id.cover_layout)
    RelativeLayout cover_layout;

    @BindView(R.id.cover_image)
    ImageView cover_image;

    /**
     * Both camera and storage permission must be held before the image-source dialog opens; if
     * either is missing, a permission request is made instead.
     */
    private String [] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes that onActivityResult uses to tell a camera capture apart from an album pick.
     */
    private static final int PHOTO = 0x16;
    private static final int ALBUM = 0x251;

    /**
     * Set in goCamera and read back in onActivityResult, so it must survive until the camera
     * returns: onSaveInstanceState keeps both and initData restores them.
     */
    private File cameraSavePath;//拍照照片路径
    /**
     * The Uri handed to the camera as EXTRA_OUTPUT; below Android N its encoded path is also what
     * onActivityResult uses as the image path.
     */
    private Uri cameraUri;

    private AlertDialog alertDialog;

    /**
     * Local file path of the chosen cover, set only in addImage. While empty it blocks submission
     * in go_on; once set, further taps on the cover area do nothing.
     */
    private String cover_path;

    //省市区数据
    private List<ShengBean> shengBeanList = new ArrayList<>();
    /**
     * The full city and county lists parsed in initCityData. The wheels never show them whole
     * after the first narrowing; initShiAdapter and initXianAdapter filter them by parent_id.
     */
    private List<ShiBean> shiBeanList = new ArrayList<>();
    private List<XianBean> xianBeanList = new ArrayList<>();
    
    /**
     * Adapters are recreated from the full lists each time showSelectAddress opens the dialog; the
     * city and county adapters then have their items replaced whenever a higher wheel changes.
     */
    private ArrayWheelAdapter<ShengBean> shengAdapter;
    private ArrayWheelAdapter<ShiBean> shiAdapter;
    private ArrayWheelAdapter<XianBean> xianAdapter;

    /**
     * Kept as fields, unlike the province wheel, because initShiAdapter and initXianAdapter reset
     * their current item from outside the dialog method.
     */
    private WheelView shi;
    private WheelView xian;

    @Override
    protected CreateCircleDetailPresenter bindPresenter() {
        return new CreateCircleDetailPresenter();
    }

    @Override
    public void showError(String msg) {
        // Loading is hidden here too, so a failed request does not leave the loading indicator on
        // screen.
        ToastUtils.show(msg);
        LoadingUtil.hide();
    }

    @Override
    public void showLoading() {
        LoadingUtil.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingUtil.hide();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 相机在前台时本界面可能被系统重建, 取回拍照路径
        if (savedInstanceState != null) {
            cameraSavePath = (File) savedInstanceState.getSerializable("cameraSavePath");
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("cameraSavePath", cameraSavePath);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void initClick() {
        super.initClick();

        name_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the length after every edit, e.g. typing "abc" shows 3/8; this code only
                // displays the count and does not cut the text.
                name_count.setText(s.length() + "/8");
            }
        });

        introduce_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter scheme as the name field, against 100.
                introduce_count.setText(s.length() + "/100");
            }
        });

        // The image dialog and region data are prepared once here, so later clicks only show or
        // filter them.
        initDialog();

        initCityData();
    }

    private void initCityData(){
        // The TypeToken keeps the generic element type, so Gson builds ShengBean objects rather
        // than plain maps; the same pattern follows for cities and counties.
        Type shengType = new TypeToken<List<ShengBean>>(){}.getType();
        shengBeanList = new Gson().fromJson(FileUtils.getJson(this, "sheng.json"), shengType);

        Type shiType = new TypeToken<List<ShiBean>>(){}.getType();
        shiBeanList = new Gson().fromJson(FileUtils.getJson(this, "shi.json"), shiType);

        Type xianType = new TypeToken<List<XianBean>>(){}.getType();
        xianBeanList = new Gson().fromJson(FileUtils.getJson(this, "xian.json"), xianType);
    }

    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The item index selects the action in the switch below: 0 opens the album, 1 opens the
        // camera.
        String[] list = {"相册", "相机"};
        builder.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        goAlbum();
                        break;
                    case 1:
                        goCamera();
                        break;
                }
            }
        });

        alertDialog = builder.create();
    }

    private void goAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // ACTION_PICK limited to images; the picked content Uri comes back in data and is resolved
        // to a file path in onActivityResult.
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM);
    }

    private void goCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A millisecond timestamp in the name gives each capture a new file, and the field is read
        // back when the camera returns.
        cameraSavePath = FileUtils.getFile(FileUtils.getCameraPath() + System.currentTimeMillis() + ".jpg"); //文件夹目录+文件名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            /** 7.0以上要通过FileProvider将File转化为Uri */
            cameraUri = FileProvider.getUriForFile(this, "com.bx.vigoseed.fileProvider", cameraSavePath);

            /**Android 7.0(包括) 以上使用该方法 去启动相机*/
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            /** 7.0以下将File转化为Uri */
            cameraUri = Uri.fromFile(cameraSavePath);
        }
        // With EXTRA_OUTPUT the camera writes the full image to cameraUri instead of returning it
        // in data, which is why the PHOTO branch reads the stored fields rather than the result
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //来自相机的图片
        if (requestCode == PHOTO && resultCode == RESULT_OK) {
            String selImg;
            // On N and above cameraUri is a content Uri whose path is not a file path, so the File
            // itself is used; below N the file Uri's encoded path is the file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                selImg = cameraSavePath + "";
            }else {
                selImg = cameraUri.getEncodedPath();
            }
            addImage(selImg);
        } else if (requestCode == ALBUM && resultCode == RESULT_OK) {
            // The album result carries the picked image's Uri in data, which is converted to a
            // local path before display.
            addImage(PhotoAlbumUtils.getRealPathFromUri(this, data.getData()));
        }
    }

    private void addImage(String image){
        // The image is compressed before its path is stored and shown; the same path is later read
        // by imageToBase64ByLocal on submit.
        FileUtils.compressImage(image);
        cover_path = image;
        Glide.with(this).load(image)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10))))
                .into(cover_image);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //必须加入回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Both callbacks are empty, so after granting, the user has to tap the cover area again to
     * open the image dialog.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        go_on.setText("创建圈子");
    }

    @OnClick({R.id.go_on, R.id.select_address, R.id.cover_layout})
    @Override
    public void onClick(View v) {
        // The go_on branch checks cover, name, introduction and address in that order; the first
        // empty one shows its toast and returns, so only one message appears per tap.
        switch (v.getId()){
            case R.id.go_on:
                if (StringUtils.isEmpty(cover_path)){
                    ToastUtils.show("封面不能为空");
                    return;
                }
                if (StringUtils.isEmpty(name_edit.getText().toString())){
                    ToastUtils.show("圈子名称不能为空");
                    return;
                }
                if (StringUtils.isEmpty(introduce_edit.getText().toString())){
                    ToastUtils.show("圈子介绍不能为空");
                    return;
                }
                if (StringUtils.isEmpty(address.getText().toString())){
                    ToastUtils.show("地址不能为空");
                    return;
                }
                // Request fields for the upload; address is the concatenated province, city and
                // county text set by the picker dialog.
                Map<String, String> keyMap = new HashMap<>();
                keyMap.put("uid", LoginUtil.getUserIDString());
                keyMap.put("circlename", name_edit.getText().toString());
                keyMap.put("content", introduce_edit.getText().toString());
                keyMap.put("address", address.getText().toString());

                // The cover is sent as the Base64 content of the local file, not as its path.
                mPresenter.upload(FileUtils.imageToBase64ByLocal(cover_path), keyMap);
                break;
            case R.id.cover_layout:
                // Once a cover is chosen, taps on this area are ignored, so the cover cannot be
                // replaced from this screen.
                if (StringUtils.isNotEmpty(cover_path)){
                    return;
                }
                if (!EasyPermissions.hasPermissions(this, permissions)) {
                    //没有权限
                    PermissionUtils.requestPermissions(this,
                            "需要获取您的相册、照相使用权限",
                            1, permissions);
                }else {
                    alertDialog.show();
                }
                break;
            case R.id.select_address:
                showSelectAddress();
                break;
        }
    }

    /**
     * Builds a new full-width, bottom-aligned dialog on every call; the adapters are rebuilt too,
     * so earlier wheel selections are not kept between openings.
     */
    private void showSelectAddress() {
        View view = LayoutInflater.from(this).inflate(R.layout.address_select_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        // AlertDialog installs its own layout when first shown, so the custom view is set after
        // show() to replace it.
        dialog.show();

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);//可设置dialog的位置
            window.setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg)); //设置window背景，默认的背景会有Padding值
        }

        WheelView sheng = view.findViewById(R.id.sheng);
        shi = view.findViewById(R.id.shi);
        xian = view.findViewById(R.id.xian);
        shengAdapter = new ArrayWheelAdapter<>(this, shengBeanList
                .toArray(new ShengBean[shengBeanList.size()]));
        sheng.setViewAdapter(shengAdapter);
        // Order matters: the city wheel is refilled for the new province first, so
        // shiAdapter.getId(0) then reads the first city of that province, whose counties fill the
        // third wheel.
        sheng.addChangingListener((wheel, oldValue, newValue) -> {
            initShiAdapter(shengAdapter.getId(newValue));
            initXianAdapter(shiAdapter.getId(0));
        });
        shiAdapter = new ArrayWheelAdapter<>(this, shiBeanList
                .toArray(new ShiBean[shiBeanList.size()]));
        shi.setViewAdapter(shiAdapter);
        // A city change refills only the county wheel, with children of the newly selected city.
        shi.addChangingListener((wheel, oldValue, newValue) -> {
            initXianAdapter(shiAdapter.getId(newValue));
        });
        xianAdapter = new ArrayWheelAdapter<>(this, xianBeanList
                .toArray(new XianBean[xianBeanList.size()]));
        xian.setViewAdapter(xianAdapter);

        // Before any scrolling, the city and county wheels are narrowed by these fixed parent ids,
        // not by the first province's id.
        initShiAdapter(2);
        initXianAdapter(3409);

        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            // The three item texts are joined with no separator; this string is what go_on later
            // checks and sends as the address.
            address.setText(shengAdapter.getItemText(sheng.getCurrentItem()).toString()
                    + shiAdapter.getItemText(shi.getCurrentItem()).toString()
                    + xianAdapter.getItemText(xian.getCurrentItem()).toString());
            dialog.dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * A linear scan keeps the cities whose parent_id equals id; when none match, the wheel is left
     * with an empty item array.
     */
    private void initShiAdapter(int id){
        List<ShiBean> temp = new ArrayList<>();
        for (ShiBean s: shiBeanList){
            if (s.getParent_id() == id){
                temp.add(s);
            }
        }
        // Resetting to index 0 keeps the old selection from pointing past the end of a shorter
        // list.
        shi.setCurrentItem(0);
        shiAdapter.setItems(temp.toArray(new ShiBean[temp.size()]));
    }

    private void initXianAdapter(int id){
        List<XianBean> temp = new ArrayList<>();
        for (XianBean s: xianBeanList){
            if (s.getParent_id() == id){
                temp.add(s);
            }
        }
        // Reset for the same reason as in initShiAdapter, before the filtered counties replace the
        // old items.
        xian.setCurrentItem(0);
        xianAdapter.setItems(temp.toArray(new XianBean[temp.size()]));
    }

    @Override
    public void uploadSuccess() {
        // The caller receives result code 200 and no result Intent data.
        this.setResult(200);
        this.finish();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_create_circle_detail;
    }


}
